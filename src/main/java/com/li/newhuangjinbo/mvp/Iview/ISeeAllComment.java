/*
 * Comment-list contract: refresh and load-more each deliver a DataBean list, while addData
 * receives the whole ShowAllReplyBean; delete, reply, love and cancel-love each report back
 * through their own callbacks.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.ShowAllReplyBean;

import java.util.List;

/**
 * 微视评论列表 接口
 */
public interface ISeeAllComment extends BaseView {

    void refreshComplete(List<ShowAllReplyBean.DataBean> data);

    void onError(String msg);

    void addData(ShowAllReplyBean replyBeans);

    void loadMoreComplete(List<ShowAllReplyBean.DataBean> data);

    //删除评论的回调
    void deleteSuccess(BaseBean result);

    void afterPushReply();

    void loveComment();

    void cancleLoveComment();
}
