package com.li.newhuangjinbo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.mime.service.entity.LoginGifBean;
import com.li.newhuangjinbo.mime.service.entity.SplashBean;
import com.li.newhuangjinbo.mime.service.presenter.SplashPresenter;
import com.li.newhuangjinbo.mime.service.view.ISplashView;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;

/**
 * 启动页：显示闪屏广告和“跳过”倒计时，顺便取登录页背景；倒计时结束或点跳过后，
 * 已登录（保存了 uid）进首页，否则进登录页。点广告打开广告网页，返回时再按是否登录分流
 */
public class SplashActivity extends MvpBaseActivityNoToolbar<SplashPresenter> implements ISplashView {

    /**
     * 没有广告或广告没给时长时的倒计时（毫秒）
     */
    private static final int DEFAULT_TIME = 3000;

    private ImageView ivSplash;
    private Button btnSkip;
    private CountDownTimer countDownTimer;
    private SplashBean.DataBean splash;
    private boolean moved;

    @Override
    public SplashPresenter creatPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ivSplash = (ImageView) findViewById(R.id.iv_splash);
        btnSkip = (Button) findViewById(R.id.btn_skip);
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEnd();
            }
        });
        ivSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAd();
            }
        });
        countDownTimer = mPresenter.startCount(btnSkip, DEFAULT_TIME);
        mPresenter.getSplashScreen();
        mPresenter.getLoginGif(goldliving.getLong("login_gif_id", 0), goldliving.getString("login_gif_time", ""));
    }

    @Override
    public void countEnd() {
        if (moved) {
            return;
        }
        moved = true;
        countDownTimer.cancel();
        if (goldliving.getLong("uid", 0) != 0) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    public void getSplashScreen(SplashBean splashBean) {
        splash = splashBean.getData();
        if (splash == null || TextUtils.isEmpty(splash.getImageUrl()) || moved) {
            return;
        }
        GlideApp.with(this).load(splash.getImageUrl()).centerCrop().into(ivSplash);
        if (splash.getShowTime() > 0) {
            countDownTimer.cancel();
            countDownTimer = mPresenter.startCount(btnSkip, splash.getShowTime() * 1000);
        }
    }

    /**
     * 点广告：停止倒计时，打开广告网页（标题“平台推荐”，返回时由它进首页或登录页）
     */
    private void openAd() {
        if (splash == null || TextUtils.isEmpty(splash.getLinkUrl()) || moved) {
            return;
        }
        moved = true;
        countDownTimer.cancel();
        Intent intent = new Intent(this, ADWebActivity.class);
        intent.putExtra("webUrl", splash.getLinkUrl());
        intent.putExtra("webTitle", "平台推荐");
        startActivity(intent);
        finish();
    }

    /**
     * 登录页背景：地址保存在 "login_gif"（退出登录也保留），id 和更新时间下次请求时带上
     */
    @Override
    public void getLoginGif(LoginGifBean loginGifBean) {
        LoginGifBean.DataBean data = loginGifBean.getData();
        if (data == null) {
            return;
        }
        goldliving.edit()
                .putString("login_gif", data.getUrl())
                .putLong("login_gif_id", data.getBackgroundId())
                .putString("login_gif_time", data.getUpdateTime())
                .apply();
    }

    /**
     * 广告或背景取不到时不打扰用户，倒计时照常结束
     */
    @Override
    public void onError(String errorMsg) {
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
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
