package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyBackImageBean;

/**
 * Callbacks for homepage background-image work: a storage token, a delete-image result, an error
 * message and two callbacks that each take a ModifyBackImageBean.
 */
public interface IHomepageBgImgView extends BaseView {
    /**
     * Takes the same bean type as modifyBackImage, so an implementer must handle both entry
     * points.
     */
    void onSuccess(ModifyBackImageBean data);

    void getStorageToken(QiniuTokenBean data);

    void onError(String msg);

    void deleteImage(DelImageBean msg);

    /**
     * 修改主页背景
     */
    void modifyBackImage(ModifyBackImageBean data);
}
