/*
 * Callbacks for a flow with two results, an actor-auth bean and a storage token bean, plus one
 * error message callback shared by both.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.entity.ActorAuthBean;

public interface IApplyLiveView extends com.li.newhuangjinbo.base.BaseView {
    void applyAuth(ActorAuthBean actorAuthBean);
    void onError(String msg);
    /**
     * Receives the Qiniu token bean from the live module's model package, the same type used by
     * the other upload-related views here.
     */
    void getStorageToken(QiniuTokenBean qiniuTokenBean);
}
