/*
 * Shows an order-list web page in an X5WebView. The page is chosen by the type intent extra and
 * authenticated with the inherited token. setData builds the URL and a new WebUtils that also
 * receives the pay layout. The cancel button hides that layout; finish hides it, reloads through
 * setData and sets clearHistoryOnFinish. Back presses walk the web history first, and the web view
 * follows the activity's pause, resume and destroy.
 */
package com.li.newhuangjinbo.views.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.util.WebUtils;
import com.li.newhuangjinbo.widget.X5WebView;

public class ShopWlStateActivity extends MvpNoToolbarBaseActivity {

    @BindView(R.id.shop_dialog_wv)
    X5WebView shopDialogWv;
    @BindView(R.id.shop_dialog_pro)
    ProgressBar shopDialogPro;
    @BindView(R.id.shop_web_pay_lay)
    LinearLayout shopWebPayLay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_view);
        ButterKnife.bind(this);
        setData();
    }

    private WebUtils utils;

    private void setData() {
        // A missing extra gives 0.
        int type=getIntent().getIntExtra("type",0);
        // token is inherited from MvpNoToolbarBaseActivity; type goes straight into num, e.g. type
        // 2 ends the URL with "&num=2".
        String url = "http://h5.mall.example/try/H5/h5_mall/staice/orderAndPay/myDingdan.html?app=1&token=" + token + "&num=" + type;
        utils = new WebUtils(this);
        utils.setView(shopDialogWv, url, shopDialogPro);
        utils.setPayBackView(shopWebPayLay);
    }

    @Override
    public void onResume() {
        super.onResume();
        shopDialogWv.onResume();
    }

    @OnClick({R.id.shop_web_pay_cancel, R.id.shop_web_pay_finish})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.shop_web_pay_cancel:
                shopWebPayLay.setVisibility(View.GONE);
                break;
            case R.id.shop_web_pay_finish:
                shopWebPayLay.setVisibility(View.GONE);
                setData();
                // Set after setData, because setData replaces utils with a new WebUtils.
                utils.clearHistoryOnFinish = true;
                break;
        }
    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void onPause() {
        shopDialogWv.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The catch lets super.onDestroy still run if web view teardown throws.
        try {
            shopDialogWv.clearCache(true);
            shopDialogWv.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the page has no history left to go back through.
        if (shopDialogWv.canGoBack()) {
            shopDialogWv.goBack();
        }else {
            super.onBackPressed();
        }
    }
}
