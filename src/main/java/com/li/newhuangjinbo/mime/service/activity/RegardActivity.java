/*
 * About screen that shows the app version and opens agreement and policy pages in ADWebActivity.
 * It supplies its layout, presenter and initial data through the MvpBaseActivity overrides:
 * getLayoutId, creatPresenter and setData. setData sets the toolbar title, reads the stored token
 * and user id, and fills the version label. Each of the six clickable rows starts ADWebActivity
 * with a page address and a title as extras.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.mime.service.presenter.RegardPresenter;
import com.li.newhuangjinbo.mime.service.view.IRegardView;
import com.li.newhuangjinbo.util.Tools;

/**
 * 关于页面
 */
public class RegardActivity extends MvpBaseActivity<RegardPresenter> implements IRegardView {
    @BindView(R.id.tv_version_name_regard)
    TextView tv_versionName;
    /**
     * Address of the page most recently opened. Each click overwrites it before it goes into the
     * Intent.
     */
    private String url;
    private String token;
    /**
     * Stored user id read in setData, together with token.
     */
    private long userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setData() {
        initToolbar("关于星河");
        // Reads from the private GOLDLIVING preferences. Missing keys fall back to the defaults
        // passed in these calls.
        SharedPreferences sp = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        userId = sp.getLong("uid", 0L);
        // The version text comes from Tools.getVersionName with this activity as context, shown
        // after a fixed label.
        tv_versionName.setText("当前版本号:" + Tools.getVersionName(this));
    }


    @Override
    protected void addListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regard;
    }

    @Override
    public RegardPresenter creatPresenter() {
        // The presenter is given this activity as its IRegardView.
        return new RegardPresenter(this);
    }

    /**
     * The IRegardView state callbacks have empty bodies, so calling them changes nothing on this
     * screen.
     */
    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    /**
     * All six row ids share this handler, and each one has its own case below.
     */
    @OnClick({R.id.user_agreement, R.id.serve_clause, R.id.privacy, R.id.relation_we, R.id.rl_disclaimer, R.id.rl_yszc})
    public void onViewClicked(View view) {
        // One Intent is built before the switch. Every case sets the webUrl and webTitle extras on
        // it before starting it.
        Intent intent = new Intent(RegardActivity.this, ADWebActivity.class);
        switch (view.getId()) {
            case R.id.user_agreement://平台服务协议
                url = "http://app.platform.example:9000/page/agreement/service";
                intent.putExtra("webUrl", url);
                intent.putExtra("webTitle", "平台服务协议");
                startActivity(intent);
                break;
            case R.id.serve_clause://平台主播协议
                url = "http://app.platform.example:9000/page/agreement/actor";
                intent.putExtra("webUrl", url);
                intent.putExtra("webTitle", "平台主播协议");
                startActivity(intent);
                break;
            case R.id.privacy://文明公约
                url = "http://app.platform.example:9000/page/agreement/convention";
                intent.putExtra("webUrl", url);
                intent.putExtra("webTitle", "星河平台文明公约");
                startActivity(intent);
                break;
            case R.id.relation_we://发布小视频说明
                url = "http://app.platform.example:9000/page/agreement/publishMicroView";
                intent.putExtra("webUrl", url);
                intent.putExtra("webTitle", "发布小视频说明");
                startActivity(intent);
                break;
            case R.id.rl_disclaimer://免责声明
                url = "http://app.platform.example:9000/page/agreement/disclaimer";
                intent.putExtra("webUrl", url);
                intent.putExtra("webTitle", "免责声明");
                startActivity(intent);
                break;
            case R.id.rl_yszc://隐私政策
                url = "http://h5.platform.example/try/hjbzc.html";
                intent.putExtra("webUrl", url);
                intent.putExtra("webTitle", "隐私政策");
                startActivity(intent);
                break;
        }
    }
}
