/*
 * Callbacks for a video playback screen built around VideoPlayAdapter, where many methods take a
 * VideoPlayAdapter.ViewHolder so that a result can be applied to the list item it belongs to.
 * Video lists arrive in a separate bean type for each source: publish, square, personal, new
 * square, attention and search. Several init methods hand over a created Dialog or AlertDialog
 * together with its child widgets as separate arguments. Red-package, share, QR code and comment
 * flows each have their own group of callbacks.
 */
package com.li.newhuangjinbo.mvp.Iview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.entity.NewAttenVideoBean;
import com.li.newhuangjinbo.entity.NewVideoBean;
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter;
import com.li.newhuangjinbo.mvp.moudle.MusicListBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.mvp.moudle.PersonalVedioBean;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.widget.GradientTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.feeeei.circleseekbar.CircleSeekBar;

import java.util.List;

/**
 * 视频播放界面 接口
 */
public interface IVideoplayView  extends BaseView {

    void onError(String message);

    /**
     * Pairs the VisionDetailBean with the holder of the row it was fetched for.
     */
    void getVideoData(VisionDetailBean visionDetailBean, VideoPlayAdapter.ViewHolder holder);

    /**
     * Progress comes with its url, so progress for different urls can be told apart.
     */
    void showProgress(int progress,String url);

    /**
     * The ViewHolder, videoId and the int pageNum come with the bean, which ties the result to one
     * list item.
     */
    void getCommentListData(VideoPlayAdapter.ViewHolder holder, VisionCommentMoudle visionCommentMoudle, long videoId, int pageNum);

    void subCommentInDialog();

    void getVideoListForPublish(MyMicViewBean myMicViewBean);

    void getVideoListForSquare(WeiShiBean weiShi);

    void getVideoDownLoadUrl(String mp4Url);

    void copyShareUrl();

    /**
     * Both arguments are Strings, so the image-then-filePath order must hold, because a swap still
     * compiles.
     */
    void addImgCache(String image,String filePath);

    void shareMineFriend();

    void clickQcode();

    /**
     * isLove is a boxed Boolean and may be null.
     */
    void clickLove(VideoPlayAdapter.ViewHolder holder, Boolean isLove);

    void followActor(VideoPlayAdapter.ViewHolder holder);

    /**
     * isSave is a boxed Boolean and may be null.
     */
    void clickSave(VideoPlayAdapter.ViewHolder holder, Boolean isSave);

    void jumpToStore();

    void saveQcode();

    void reportUser();
    void downLoadVideo();
    void closeAct();

    /**
     * isReply is a primitive boolean and cannot be null, unlike isDialogSub.
     */
    void subComment(VideoPlayAdapter.ViewHolder holder, Boolean isDialogSub, boolean isReply);

    void grabRedPackage();

    /**
     * The grab outcome comes as a bare int rather than a bean.
     */
    void getGrabRedResult(int result);

    void shareVideo(int type);

    /**
     * isLiving is a boxed Boolean and may be null. The many same-typed String and int arguments
     * must keep this order, because a swap still compiles.
     */
    void showShareDialog(VideoPlayAdapter.ViewHolder holder, String shareUrl, String userName, Boolean isLiving, String downLoadUrl, int videoId, String videoName, int videoUserId, String portrait);

    void getVideoForPersonal(PersonalVedioBean pVedioBean);

    void initGoldGifDialog(Dialog goldInfoDialog);

    void showShareRedDialog();

    void initGrabFilDialog(Dialog dialog);

    /**
     * The three TextViews share a type, so the name, count and low-count order must hold.
     */
    void initGrabRedSucDialog(Dialog dialog, ImageView ivPortrait, TextView tvName, TextView tvCount, TextView tvLowCount, ImageView ivToShop);

    /**
     * The int status is paired with the holder of the affected row.
     */
    void getRedPackageState(int status, VideoPlayAdapter.ViewHolder holder);

    void showGrabFailDialog(VideoPlayAdapter.ViewHolder holder);

    /**
     * Hands over the comment dialog with its list, count label, refresh layout, input field and
     * submit button.
     */
    void initCommentDialog(AlertDialog dialog, RecyclerView recyclerView, TextView tvCommentNum, SmartRefreshLayout smartRefreshLayout, EditText inputET, TextView subBtn);

    void initRedPackageDialog(Dialog dialog, TextView tvName, TextView tvRedDes, ImageView ivPortrait);

    /**
     * tvName is typed as a GradientTextView, not a plain TextView.
     */
    void initQCodeDialog(AlertDialog dialog, GradientTextView tvName, TextView tvTitle, ImageView ivCode);

    /**
     * The share dialog arrives with a CircleSeekBar, a percent label and the layout that holds the
     * seek bar.
     */
    void initShareDialog(Dialog dialog, CircleSeekBar circleSeekBar, TextView tvPercent, RelativeLayout rlSeekBar);

    /**
     * Receives the inner microViewBean list rather than the whole MusicListBean.
     */
    void getMusicListBack(List<MusicListBean.microview.microViewBean> data);

    void getNewSquareVideoData(NewVideoBean newVideoBean);
    /**
     * isStore is a boxed Boolean and may be null.
     */
    void showRedPackageDialog(VideoPlayAdapter.ViewHolder holder, int redPackageId, String redPackageDes, String portrait, String userName, int videoId, int storeId, Boolean isStore, String videoPlayUrl);
    /**
     * Each feed source has its own bean type, which is why attention and search get separate
     * callbacks.
     */
    void getNewAttenSquareVideoData(NewAttenVideoBean videoBean);

    void getNewSearchVideoData(NewSearchBean videoBean);
}
