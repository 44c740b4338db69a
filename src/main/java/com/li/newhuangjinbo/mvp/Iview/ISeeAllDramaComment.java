/*
 * Comment-list contract for DramaReplyBean in the same shape as the ShowAllReplyBean one, except
 * that addData and notifyData take a DataBean list rather than the whole bean.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.DramaReplyBean;

import java.util.List;

/**
 * 微剧评论列表 接口
 */
public interface ISeeAllDramaComment extends BaseView {
    void refreshComplete(List<DramaReplyBean.DataBean> data);

    void notifyData(List<DramaReplyBean.DataBean> data);

    void onError(String msg);

    void addData(List<DramaReplyBean.DataBean> data);

    void loadMoreComplete(List<DramaReplyBean.DataBean> data);

    //删除评论的回调
    void deleteSuccess(BaseBean result);

    void afterReply();

    void loveComment();

    void cancleLoveComment();
}
