package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;

import java.util.List;

/**
 * Callbacks for a paged list of MicVedioBean data rows: the initial fetch, the refresh and
 * load-more each pass a list, while error carries a message.
 */
public interface ICollectDramaView extends com.li.newhuangjinbo.base.BaseView {
    void getDramaData(List<MicVedioBean.DataBean> data);

    void afterRefresh(List<MicVedioBean.DataBean> data);

    void afterLoadMore(List<MicVedioBean.DataBean> data);

    void error(String msg);
}
