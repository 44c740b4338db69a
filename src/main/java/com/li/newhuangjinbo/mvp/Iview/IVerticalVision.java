/*
 * BaseView contract for a vertical video screen, made up mostly of no-argument completion signals
 * sent after actions. Detail arrives through addData. Comments come both as a whole
 * VisionCommentMoudle and as CommentBean lists after refresh or load-more. Red-package data
 * arrives as RedPackageBean and PackageStateBean, and showProgress takes a bare int.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.PackageStateBean;
import com.li.newhuangjinbo.mvp.moudle.RedPackageBean;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;

import java.util.List;

/**
 * 微视 竖屏模式界面 接口
 */
public interface IVerticalVision extends BaseView {
    void dismissLoadingDialog();

    void onError(String msg);

    void showProgress(int progress);

    void addData(VisionDetailBean visionDetailBean);

    void getCommentList(VisionCommentMoudle visionCommentMoudle);

    void afterRefresh(List<VisionCommentMoudle.DataBean.CommentBean> data);

    void afterPushComment();

    void afterLoadMore(List<VisionCommentMoudle.DataBean.CommentBean> data);

    void afterLoveVision();

    void cancleLoveVision();

    void getRedPackage(RedPackageBean redPackageBean);

    void afterPackageState(PackageStateBean packageStateBean);

    void afterAttention();

    void afterSave();

    void afterCancleSave();

    void afterWriteBack();
}
