/*
 * VisionDetailBean, RedPackageBean and VisionCommentMoudle arrive as whole beans. Refreshed and
 * loaded-more comments arrive instead as the inner CommentBean list. All remaining callbacks take
 * no arguments.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.RedPackageBean;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;

import java.util.List;

public interface INewVisionDetail extends BaseView {


    void addData(VisionDetailBean bean);

    void afterPushComment();

    void getRedPackage(RedPackageBean bean);

    void getCommentList(VisionCommentMoudle bean);

    void afterRefresh(List<VisionCommentMoudle.DataBean.CommentBean> result);

    void afterLoadMore(List<VisionCommentMoudle.DataBean.CommentBean> result);

    void dismissLoadingDialog();

    void afterSave();

    void afterCancleSave();

    void afterLoveVision();

    void cancleLoveVision();

    void afterAttention();

    void afterWriteBack();
}
