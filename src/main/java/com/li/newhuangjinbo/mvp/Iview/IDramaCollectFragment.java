/*
 * Follows the same callback shape as IDramaFragment, but over MicVedioBean.DataBean lists from the
 * mime service entity package. error receives only a message string.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;

import java.util.List;

public interface IDramaCollectFragment extends BaseView {
    void getDramaData(List<MicVedioBean.DataBean> result);

    void afterRefresh(List<MicVedioBean.DataBean> result);

    void afterLoadMore(List<MicVedioBean.DataBean> result);

    void error(String msg);
}
