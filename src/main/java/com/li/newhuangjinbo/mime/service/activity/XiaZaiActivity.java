/*
 * Shows the invite screen. onCreate reads the login values from the GOLDLIVING preferences and
 * asks the presenter for invite data, and shareLoad fills the income and invite count and builds
 * the MobShareUtil. setData writes the level rules and builds a bottom share sheet whose five
 * buttons all go through btnlistener. Tapping the invite text opens that sheet, so sharing needs
 * both the sheet from setData and the MobShareUtil from shareLoad.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mime.service.entity.ShareDownLoadBean;
import com.li.newhuangjinbo.mime.service.presenter.XiaZaiPresenter;
import com.li.newhuangjinbo.mime.service.view.IXiaZaiView;
import com.li.newhuangjinbo.util.MobShareUtil;

public class XiaZaiActivity extends MvpBaseActivity<XiaZaiPresenter> implements View.OnClickListener, IXiaZaiView {


    @BindView(R.id.tv_inviate)
    TextView tvInviate;
    @BindView(R.id.tv_invite_list)
    TextView tvInviteList;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_scripte)
    TextView tv_scripte;

    SharedPreferences goldliving;
    private SharedPreferences.Editor editor;
    private String token;
    /**
     * Read with a default of 0, so a missing uid is sent to the presenter as 0.
     */
    private long userId;

    /**
     * onCreate sends its request through this instance, which is separate from the one
     * creatPresenter returns.
     */
    private XiaZaiPresenter mPresenter = new XiaZaiPresenter(this);
    //邀请码
    private String invitationCode;
    private int income;//预计收入
    private int invitationCount;
    private String headImage;
    /**
     * Built in setData and shown by onClick; it stays null until setData runs, which onDestroy
     * checks for.
     */
    private Dialog bottomDialog;

    MobShareUtil mobShareUtil;

    // 分享
    private View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each share target calls the matching MobShareUtil method, then closes the sheet.
            // mobShareUtil is assigned only in shareLoad, so a tap before the data arrives throws
            // and is caught here; the sheet then closes and a failure toast is shown.
            switch (v.getId()) {
                case R.id.tv_wechat:        //微信好友
                    try {
                        mobShareUtil.Wechte();
                        bottomDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        bottomDialog.dismiss();
                        t("分享失败");
                    }

                    break;
                case R.id.tv_friend:        //微信朋友圈
                    try {
                        mobShareUtil.WechreMa();
                        bottomDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        bottomDialog.dismiss();
                        t("分享失败");
                    }
                    break;
                case R.id.tv_zqone:         //QQ空间
                    try {
                        mobShareUtil.QZ();
                        bottomDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        bottomDialog.dismiss();
                        t("分享失败");
                    }
                    break;
                case R.id.tv_sina:     //新浪微博
                    try {
                        mobShareUtil.SinaShare();
                        bottomDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        bottomDialog.dismiss();
                        t("分享失败");
                    }
                    break;
                case R.id.tv_qq:     //QQ
                    try {
                        mobShareUtil.QQ();
                        bottomDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        bottomDialog.dismiss();
                        t("分享失败");
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Token and head image fall back to empty strings, so a missing login still issues the
        // request, with empty values.
        goldliving = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        editor = goldliving.edit();
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);
        headImage = goldliving.getString("user_headimage", "");
        // The reply arrives through shareLoad or onError; until then the share sheet can open but
        // has no MobShareUtil to share with.
        mPresenter.shareDownLoad(token, userId);
    }

    /**
     * Only tv_inviate is bound to this handler, so the switch has one case; it shows the sheet
     * built in setData.
     */
    @OnClick(R.id.tv_inviate)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_inviate:
                bottomDialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xia_zai;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }


    @Override
    protected void setData() {
        initToolbar("邀请好友");
        // Fixed text for three levels: beginner up to 16 s, more than 10 invites up to 26 s, more
        // than 30 invites up to 66 s; the invite count never changes it.
        tv_scripte.setText("" +
                "邀请更多好友可获取发布更长时长小视频权限哦！！！\n" +

                "1.初级\t可发布16.0s及以内小视频\n" +

                "2.大V(邀请人数超过10人)\t可发布26.0s及以内短视频\n" +

                "3.超V(邀请人数超过30人)\t可发布66.0s及以内精彩视频\n");
        //底部分享弹窗
        bottomDialog = new Dialog(this, R.style.xiazai_dialog);
        // Inflated with no parent, so the view has no layout params until setContentView attaches
        // it to the dialog's window.
        View mShangkuanView = LayoutInflater.from(this).inflate(R.layout.layout_share_control, null);
        mShangkuanView.findViewById(R.id.tv_friend).setOnClickListener(btnlistener);
        mShangkuanView.findViewById(R.id.tv_wechat).setOnClickListener(btnlistener);
        mShangkuanView.findViewById(R.id.tv_zqone).setOnClickListener(btnlistener);
        mShangkuanView.findViewById(R.id.tv_sina).setOnClickListener(btnlistener);
        mShangkuanView.findViewById(R.id.tv_qq).setOnClickListener(btnlistener);

        bottomDialog.setContentView(mShangkuanView);
        bottomDialog.setCanceledOnTouchOutside(true);

        // Read only after setContentView, because before that the view had no params and this call
        // would return null.
        ViewGroup.LayoutParams layoutParams = mShangkuanView.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels, such as 1080 on a
        // 1080-pixel-wide display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        mShangkuanView.setLayoutParams(layoutParams);

        Window dialogWindow = bottomDialog.getWindow();
        // Anchors the dialog window to the bottom edge and applies the BottomDialog_Animation
        // style when it shows and hides.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public XiaZaiPresenter creatPresenter() {
        return new XiaZaiPresenter(this);
    }

    @Override
    public void onError(String ss) {
        t(ss);
    }

    @Override
    public void shareLoad(ShareDownLoadBean bean) {

        // Every value goes through bean.getData(), so if that returns null the first line throws
        // before any view changes.
        income = bean.getData().getIncome();
        invitationCode = bean.getData().getInvitationCode();
        invitationCount = bean.getData().getInvitationCount();

        // The empty-string concatenation matters: the int alone would select the setText overload
        // that takes a resource id. Income 120 shows as "120".
        tvIncome.setText(income + "");
        tvInviteList.setText(invitationCount + "");

        // The share link carries the invitation code as its code query parameter, so code ABC123
        // ends the link with code=ABC123.
        String url = "http://app.invite.example:9000/page/downLoad/downLoad?" +
                "code=" + invitationCode;
        String text = "填写邀请码和我一起赚金豆";
        mobShareUtil = new MobShareUtil(XiaZaiActivity.this, url, headImage, invitationCode, text);  //要分享链接
        //分享回调
        mobShareUtil.setOnSharedListener(new MobShareUtil.OnSharedListener() {
            @Override
            public void onShareComplete() {
                t("分享成功");
            }

            @Override
            public void onShareCancel() {

            }

            @Override
            public void onShareError() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a still-showing sheet so its window does not outlive the activity; the null check
        // covers destruction before setData built it.
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
        }
    }
}
