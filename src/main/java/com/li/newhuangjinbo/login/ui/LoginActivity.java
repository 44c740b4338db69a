/*
 * Runs the login screen: a phone-and-password form, three third-party authorization buttons and a
 * backdrop that is either a looping video or an image. Both login paths show the progress dialog
 * and call the presenter. The getLogin and getOauthLogin callbacks then dismiss it, write the
 * session into goldliving and replace this screen with MainActivity, while onError dismisses it
 * and shows the message. The backdrop is drawn first from the cached URL, and getLoginGif saves
 * and shows any non-empty newer one.
 */
package com.li.newhuangjinbo.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.login.mvp.model.DoLoginBean;
import com.li.newhuangjinbo.login.mvp.model.OauthBean;
import com.li.newhuangjinbo.login.mvp.presenter.impl.LoginPresenterImpl;
import com.li.newhuangjinbo.login.mvp.view.ILoginView;
import com.li.newhuangjinbo.mime.service.entity.LoginGifBean;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 登录页：手机号 + 密码登录，成功后保存会话（prefs "GOLDLIVING"）并进首页；
 * 也可用微信、QQ、微博授权登录；可去注册、找回密码。背景为后台配置的登录页动图或视频（"login_gif"）
 */
public class LoginActivity extends MvpBaseActivityNoToolbar<LoginPresenterImpl> implements ILoginView {

    private static final long DELAYTIME = 3 * 1000; //防止短时间内重复点登录
    /**
     * Time of the last accepted login request; at 0 the first tap always passes, since
     * currentTimeMillis minus 0 far exceeds the 3000 ms gap.
     */
    private long lastTime = 0;

    private ImageView ivLoginBg;
    private PLVideoTextureView videoLoginBg;
    private EditText etLoginPhone;
    private EditText etLoginPwd;
    private Button btnLogin;
    private TextView tvRegister;
    private TextView tvForgetPwd;
    /**
     * URL now on screen; showBackground compares against it, so receiving the same URL again does
     * not restart the video or reload the image.
     */
    private String shownBg;

    @Override
    public LoginPresenterImpl creatPresenter() {
        return new LoginPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ivLoginBg = (ImageView) findViewById(R.id.iv_login_bg);
        videoLoginBg = (PLVideoTextureView) findViewById(R.id.video_login_bg);
        etLoginPhone = (EditText) findViewById(R.id.et_login_phone);
        etLoginPwd = (EditText) findViewById(R.id.et_login_pwd);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvRegister = (TextView) findViewById(R.id.tv_login_register);
        tvForgetPwd = (TextView) findViewById(R.id.tv_login_forget);

        // Prefills the phone field from the "registerPhone" extra; a missing or empty extra leaves
        // the field blank.
        String registerPhone = getIntent().getStringExtra("registerPhone");
        if (!TextUtils.isEmpty(registerPhone)) {
            etLoginPhone.setText(registerPhone);
        }
        // Draws the cached backdrop before any network answer; an empty cache makes showBackground
        // return without drawing.
        showBackground(goldliving.getString("login_gif", ""));
        // Passes the cached backdrop id and update time, which are 0 and an empty string until a
        // backdrop has been saved.
        mPresenter.getLoginGif(goldliving.getLong("login_gif_id", 0), goldliving.getString("login_gif_time", ""));

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ModifyPwdFirActivity.class));
            }
        });
        findViewById(R.id.tv_login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize(Wechat.NAME);
            }
        });
        findViewById(R.id.tv_login_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize(QQ.NAME);
            }
        });
        findViewById(R.id.tv_login_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize(SinaWeibo.NAME);
            }
        });
    }

    /**
     * 第三方授权：拿到平台账号后用它登录（loginType 为平台名，openid/unionid 为平台用户 id）
     */
    private void authorize(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set before authorize() so that the result callbacks have somewhere to
        // go; on success the account data comes from the platform's PlatformDb.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                PlatformDb db = platform.getDb();
                showCustomDiaolog();
                // Sends the same platform user id twice, then the user name and access token, and
                // an empty final argument; getOauthLogin or onError closes the dialog opened just
                // above.
                mPresenter.oauth(platform.getName(), db.getUserId(), db.getUserId(), db.getUserName(), db.getToken(), "");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // No dialog is open on error or cancel, because showCustomDiaolog runs only in
                // onComplete, so a toast is enough.
                t("授权失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                t("已取消授权");
            }
        });
        platform.authorize();
    }

    private void login() {
        // Both fields are trimmed, so a password made only of spaces counts as empty.
        String phone = etLoginPhone.getText().toString().trim();
        String pwd = etLoginPwd.getText().toString().trim();
        if (phone.length() == 0) {
            t("请输入手机号");
            return;
        }
        // Only the length is checked, so any trimmed 11-character entry is passed on.
        if (phone.length() != 11) {
            t("手机号格式不正确");
            return;
        }
        if (pwd.length() == 0) {
            t("请输入密码");
            return;
        }
        // Taps within 3000 ms of the last accepted request are dropped silently: lastTime 10000
        // and a tap at 12500 give 2500 < 3000, so nothing happens. lastTime is recorded only after
        // validation passes, so a rejected form never delays the next try.
        if (System.currentTimeMillis() - lastTime < DELAYTIME) {
            return;
        }
        lastTime = System.currentTimeMillis();
        hiddenKeyBoard();
        showCustomDiaolog();
        mPresenter.doLogin(phone, pwd);
    }

    @Override
    public void getLogin(DoLoginBean doLoginBean) {
        dismissCustomDialog();
        // Expects a reply that carries data, because loginSuccess reads every field of it.
        loginSuccess(doLoginBean.getData());
    }

    @Override
    public void getOauthLogin(OauthBean oauthBean) {
        dismissCustomDialog();
        loginSuccess(oauthBean.getData());
    }

    /**
     * 保存会话（uid、token、融云token、手机号、邀请码、昵称、头像、等级、直播间号、金豆余额）后进首页
     */
    private void loginSuccess(DoLoginBean.DataBean data) {
        // commit() blocks until written, unlike the apply() used for the backdrop below, so the
        // session is persisted before this activity finishes.
        goldliving.edit()
                .putLong("uid", data.getUserId())
                .putString("token", data.getToken())
                .putString("rongCloudToken", data.getRongCloudToken())
                .putString("user_phone", data.getMobile())
                .putString("userinviditecode", data.getInvitationCode())
                .putString("user_nicename", data.getNickName())
                .putString("user_headimage", data.getHeadImage())
                .putInt("userlevel", data.getLevel())
                .putString("userRoomId", data.getRoomId() + "")
                .putString("userGoldBean", data.getGoldBean() + "")
                .commit();
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the login screen, so pressing back in MainActivity does not return
        // here.
        finish();
    }

    /**
     * 登录页背景有更新时保存并换上
     */
    @Override
    public void getLoginGif(LoginGifBean loginGifBean) {
        LoginGifBean.DataBean data = loginGifBean.getData();
        // A missing data object or an empty URL keeps the current backdrop and leaves the cache
        // untouched.
        if (data == null || TextUtils.isEmpty(data.getUrl())) {
            return;
        }
        // The id and update time are saved with the URL, so the next onCreate passes them back to
        // the presenter.
        goldliving.edit()
                .putString("login_gif", data.getUrl())
                .putLong("login_gif_id", data.getBackgroundId())
                .putString("login_gif_time", data.getUpdateTime())
                .apply();
        showBackground(data.getUrl());
    }

    /**
     * 视频（.mp4）用播放器循环播放，图片和动图用 Glide
     */
    private void showBackground(String url) {
        // An empty URL keeps whatever is on screen, and a repeated URL keeps a running video from
        // restarting.
        if (TextUtils.isEmpty(url) || url.equals(shownBg)) {
            return;
        }
        shownBg = url;
        // Only the suffix decides: "bg.mp4" goes to the player, while "bg.gif", or an .mp4 URL
        // followed by a query string, goes to Glide.
        if (url.endsWith(".mp4")) {
            ivLoginBg.setVisibility(View.GONE);
            videoLoginBg.setVisibility(View.VISIBLE);
            // Options are built by the presenter from the cache directory path and are set before
            // the path and start().
            videoLoginBg.setAVOptions(mPresenter.createAVOptions(getCacheDir().getAbsolutePath()));
            videoLoginBg.setLooping(true);
            videoLoginBg.setVideoPath(url);
            videoLoginBg.start();
        } else {
            videoLoginBg.setVisibility(View.GONE);
            ivLoginBg.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(url).centerCrop().into(ivLoginBg);
        }
    }

    @Override
    public void onError(String eror) {
        dismissCustomDialog();
        t(eror);
    }

    @Override
    protected void onDestroy() {
        // Stops the player before teardown; this also runs when the backdrop was an image and the
        // player never started.
        videoLoginBg.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showNoNetView() {
    }
}
