/*
 * Shows the store as a web page inside an X5WebView, with a payment panel the user can dismiss or
 * confirm. setData builds the page address from the token and userId values and hands the web
 * view, progress bar and payment panel to a new WebUtils. The fragment forwards resume, pause and
 * destroy to the web view, and back lets a host route back presses into the page history.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.util.WebUtils;
import com.li.newhuangjinbo.widget.X5WebView;

public class StoreWebViewFragment extends BaseFragment {
    @BindView(R.id.store_webview)
    X5WebView storeWebview;
    @BindView(R.id.store_pro)
    ProgressBar storePro;
    @BindView(R.id.shop_web_pay_lay)
    LinearLayout shopWebPayLay;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_web_view;
    }

    @Override
    protected void addListeners() {
    }

    private WebUtils webUtils;

    @Override
    protected void setData() {
        String url = "https://h5.store.example/try/H5/h5_mall/staice/index/index.html?token=" + token + "&userId=" + userId;
        webUtils = new WebUtils(getActivity());
        webUtils.setView(storeWebview, url, storePro);
        webUtils.setPayBackView(shopWebPayLay);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        storeWebview.onResume();
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment's own pause, and resumed only after
        // super.onResume.
        storeWebview.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Errors from clearing or destroying the web view are caught so that super.onDestroy still
        // runs.
        try {
            storeWebview.clearCache(true);
            storeWebview.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick({R.id.shop_web_pay_cancel, R.id.shop_web_pay_finish})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.shop_web_pay_cancel:
                shopWebPayLay.setVisibility(View.GONE);
                break;
            case R.id.shop_web_pay_finish:
                shopWebPayLay.setVisibility(View.GONE);
                // Reloads the store page and clears the history once it has loaded, so back
                // navigation does not return to earlier pages.
                setData();
                // Must come after setData, because setData replaces webUtils and the flag has to
                // reach the new instance.
                webUtils.clearHistoryOnFinish = true;
                break;
        }
    }

    /**
     * Returns true when the page went back one step and so consumed the press, false when there is
     * no history or the view is not bound.
     */
    public boolean back() {
        if (storeWebview != null && storeWebview.canGoBack()) {
            storeWebview.goBack();
            return true;
        }
        return false;
    }
}
