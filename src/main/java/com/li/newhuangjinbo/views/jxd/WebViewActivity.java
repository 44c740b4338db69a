/*
 * Shows a web page, taken from the launching Intent's "url" extra, in an X5WebView with a progress
 * bar and a payment-result layout, all handed to WebUtils. ButterKnife fills the view fields
 * inside setData, then setDatas builds the WebUtils. The pay layout's cancel and finish buttons
 * hide it, and finish also rebuilds WebUtils. The web view follows the activity's lifecycle, and
 * Back walks its history before closing.
 */
package com.li.newhuangjinbo.views.jxd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.util.WebUtils;
import com.li.newhuangjinbo.widget.X5WebView;

/**
 * @describe 金小贷WeViewActivity
 */

public class WebViewActivity extends MvpBaseActivity {
    @BindView(R.id.shop_dialog_wv)
    X5WebView shopDialogWv;
    @BindView(R.id.shop_dialog_pro)
    ProgressBar shopDialogPro;
    @BindView(R.id.shop_web_pay_lay)
    LinearLayout shopWebPayLay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_web_view;
    }

    @Override
    protected void setData() {
        // Must run before setDatas, which reads the bound view fields; until then they are null.
        ButterKnife.bind(this);
        initToolbar("金小贷");
        setDatas();

    }

    private WebUtils webUtils;

    private void setDatas() {
        // Prefixing with "" turns a missing extra into the text "null" rather than a null
        // reference.
        String url = "" + getIntent().getStringExtra("url");
        webUtils = new WebUtils(this);
        webUtils.setView(shopDialogWv, url, shopDialogPro);
        webUtils.setPayBackView(shopWebPayLay);
    }

    @OnClick({R.id.shop_web_pay_cancel, R.id.shop_web_pay_finish})
    public void onclick(View vew) {
        switch (vew.getId()) {
            case R.id.shop_web_pay_cancel:
                shopWebPayLay.setVisibility(View.GONE);
                break;
            case R.id.shop_web_pay_finish:
                shopWebPayLay.setVisibility(View.GONE);
                // Finish reloads the page through a fresh WebUtils, which clears history once it has
                // loaded so Back does not step into pages from before the reload.
                setDatas();
                webUtils.clearHistoryOnFinish = true;
                break;
        }
    }

    @Override
    protected void addListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        shopDialogWv.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause, mirroring onResume, which
        // resumes it after super.
        shopDialogWv.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Guarded so a failure while tearing down the web view still lets super.onDestroy run.
        try {
            shopDialogWv.clearCache(true);
            shopDialogWv.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first and only leaves the activity once the web view has
        // nowhere to go back to.
        if (shopDialogWv.canGoBack()) {
            shopDialogWv.goBack();
            return;
        }
        super.onBackPressed();
    }
}
