/*
 * Shows a store's H5 page in a WebView, with a collect/uncollect toggle in the title bar. onCreate
 * reads the store id, source and store type from the intent, attaches an IStoreCollectView
 * callback to StoreCollectPresenter and requests the collect status. Only when that status arrives
 * does onStatusSuccess set the toggle text and call setData to load the returned store URL.
 * Clicking tvRight calls deleteStore or collectStore depending on isCol, and onSuccess flips isCol
 * afterwards. For live or short-video sources, leaving also dismisses the floating LiveDialog and
 * MiExToast, and any ShopEvent on the EventBus closes the screen.
 */
package com.li.newhuangjinbo.store.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.entity.LoadMoreEvent;
import com.li.newhuangjinbo.mvp.moudle.ShopEvent;
import com.li.newhuangjinbo.store.bean.CollectStoreBean;
import com.li.newhuangjinbo.store.bean.StoreCollectStatusBean;
import com.li.newhuangjinbo.store.iview.IStoreCollectView;
import com.li.newhuangjinbo.store.presenter.StoreCollectPresenter;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.widget.LiveDialog;
import com.li.newhuangjinbo.widget.MiExToast;

import ezy.assist.compat.SettingsCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>店铺H5页面</p>
 */
public class StoreH5Activity extends MvpBaseActivityNoToolbar implements View.OnClickListener {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.web_store)
    WebView webview;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    private MiExToast miToast;//system window
    private LiveDialog liveDialog;//自定义弹出框
    private String type = "general";
    private AlertDialog checkCompatDialog;//权限
    /**
     * Stays empty unless the source is "live" or "micvideo"; it is the path handed to LiveDialog.
     */
    private String mVideoPath = "";
    private boolean isCollect;
    private int storeId;
    private int storeType = 0;
    StoreCollectPresenter storeCollectPresenter;
    /**
     * Drives the tvRight click: it is set from the status response, then inverted after each
     * successful collect or uncollect.
     */
    boolean isCol;//是否收藏
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_h5);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; needed for closeAct to receive ShopEvent.
        EventBus.getDefault().register(StoreH5Activity.this);
        Intent intent = getIntent();
        storeCollectPresenter = new StoreCollectPresenter(this);
        isCollect = intent.getBooleanExtra("isCollect",false);
        storeId = intent.getIntExtra("storeId",0);
        // Null when the caller sends no "source" extra; the equals call below then throws, the
        // catch absorbs it, and mVideoPath keeps "".
        type = intent.getStringExtra("source");
        storeType = intent.getIntExtra("storeType",0);
        try {
            if (type.equals("live")||type.equals("micvideo")){
                mVideoPath = getIntent().getStringExtra("mVideoPath");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTitle.setText("店铺详情");
        // Only storeType 0 shows the collect toggle; the status request below is still sent for
        // every type, since it also supplies the page URL.
        if (storeType == 0) {
            tvRight.setVisibility(View.VISIBLE);
        }else {
            tvRight.setVisibility(View.GONE);
        }
        // The view is attached before getStatus is issued because onStatusSuccess is the only
        // place the page gets loaded.
        storeCollectPresenter.onCreate();
        storeCollectPresenter.attachView(iStoreCollectView);
        storeCollectPresenter.getStatus(token,userId,storeId);

    }

    /**
     * Returns no base presenter; the collect presenter is created and attached by hand in onCreate
     * instead.
     */
    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    /**
     * 配置WebView并加载店铺页面
     *
     * @param url 店铺页面地址
     */
    private void setData(String url) {
        webview.setHorizontalScrollBarEnabled(false);//不显示水平滚动条
        webview.setVerticalScrollBarEnabled(false); // 不显示垂直滚动条

        WebSettings webSettings = webview.getSettings();
        //支持缩放
        webSettings.setUseWideViewPort(true);
        // With the wide viewport above, the page opens zoomed out so its full width fits the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        //扩大比例的缩放
        webSettings.setSupportZoom(true);
        // Pinch zoom stays enabled, but no on-screen zoom buttons are drawn.
        webSettings.setDisplayZoomControls(false);
        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webview.requestFocusFromTouch();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级

        webSettings.setSupportMultipleWindows(true);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启Application Cache功能
        webSettings.setAppCacheEnabled(true);
        //载入网页
        webview.loadUrl(url);
        // The loading dialog is closed by onPageFinished, or by onPause if the user leaves first.
        try {
            showCustomDiaolog();//webview显示时弹出loading等待，webview加载完毕时取消loading
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The client is set after loadUrl, and it handles every navigation the page triggers from
        // then on.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //webview加载完毕，取消loading
                dismissCustomDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {//拦截显示网页
                String[] strArr = s.split("://");
                if (strArr.length > 0) {
                    // 得到scheme
                    String scheme = strArr[0].toLowerCase();
                    if (scheme.startsWith("http") || scheme.startsWith("https")) {
                        // 给自己的WebView加载界面
                        webView.loadUrl(s);
                    }
                }
                // Returning true for every URL means the WebView never navigates by itself, so any
                // non-http link does nothing.
                return true;//返回true，webView不再被执行
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // The default WebViewClient behaviour cancels the load when the certificate fails.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvRight})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back first walks the web history; the activity only closes once there is nothing
                // to go back to.
                if (webview.canGoBack()) {
                    webview.goBack();//使用回退功能
                } else {
                    if ("live".equals(type) || "micvideo".equals(type)) {
                        // On Coolpad devices, result code 11 is also returned to the caller.
                        if (GoldLivingApp.getAppInstance().brand.equals("Coolpad")) {
                            setResult(11);
                        }
                        disMissDialog();
                    }

                    finish();
                }
                break;
            case R.id.tvRight:
                LogUtil.e("TAGD","isCol" + isCol);
                // Chooses the request from the current isCol; the label and flag change only in
                // onSuccess.
                if (isCol) {
                    storeCollectPresenter.deleteStore(token,userId,storeId);
                }else {
                    storeCollectPresenter.collectStore(token,userId,storeId);
                }
                break;

        }
    }

    /**
     * Without overlay permission, OPPO devices get a hint toast and others get the permission
     * alert; with it, the floating LiveDialog is shown.
     */
    private void checkShowDialog() {
        if (!SettingsCompat.canDrawOverlays(this)) {
            if (GoldLivingApp.getAppInstance().brand.equals("OPPO")) {
                t("为了更好的体验，请前往手机管家->应用隐私打开悬浮窗权限");
            } else {
                checkCompatAlert();
            }
        } else {
            showLiveDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 关闭弹窗
     */
    private void disMissDialog() {
            // Both are null-checked, so this can run from back, click and onDestroy even when no
            // dialog was ever created.
            if (liveDialog != null) {
                liveDialog.dismissDialog();
                liveDialog.dismiss();
            }
            if (miToast != null) {
                miToast.hide();
            }
    }

    private void checkCompatAlert() {
        // Built once and reused on later calls.
        if (checkCompatDialog == null) {
            checkCompatDialog = new AlertDialog.Builder(this).setTitle("小波提示").setMessage("打开悬浮窗权限，获取更好的体验？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsCompat.manageDrawOverlays(StoreH5Activity.this);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkCompatDialog.cancel();
                        }
                    })
                    .create();
            checkCompatDialog.setCanceledOnTouchOutside(true);
        }
        checkCompatDialog.show();
    }

    private void showLiveDialog() {
        // Creates the dialog only on the first call; while liveDialog is set, later calls do
        // nothing.
        if (mVideoPath != null && liveDialog == null) {
            liveDialog = new LiveDialog(this, mVideoPath, type);
            liveDialog.setPlayer();
            liveDialog.show();
        }
    }

    public int getSystemBuild() {
        // API 19 to 24 inclusive gets TYPE_TOAST, e.g. 23 gives TYPE_TOAST; 18 or 26 gives
        // TYPE_PHONE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
                ? WindowManager.LayoutParams.TYPE_TOAST
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same cleanup as the back button, for when there is no web history.
        if ("live".equals(type) || "micvideo".equals(type)) {
            if (GoldLivingApp.getAppInstance().brand.equals("Coolpad")) {
                setResult(11);
            }
            disMissDialog();
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disMissDialog();
        EventBus.getDefault().unregister(StoreH5Activity.this);
    }

    /**
     * Delivered on the main thread; any ShopEvent closes this page, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeAct(ShopEvent messageEvent) {

        finish();
    }

    IStoreCollectView iStoreCollectView = new IStoreCollectView() {
        @Override
        public void onSuccess(CollectStoreBean bean) {
            // Any non-zero errCode leaves the label and isCol unchanged.
            if (bean.getErrCode() == 0) {
                if (isCol) {
                    StoreH5Activity.this.t("取消收藏成功");
                    tvRight.setText("收藏");
                    // LoadMoreEvent(5, storeId) is posted only when a collect is removed.
                    EventBus.getDefault().post(new LoadMoreEvent(5,storeId));
                }else {
                    StoreH5Activity.this.t("收藏成功");
                    tvRight.setText("取消收藏");
                }
                // Inverted after the label update, so isCol now matches the server state.
                isCol  =  !(isCol);
            }
        }

        @Override
        public void onStatusSuccess(StoreCollectStatusBean bean) {
            if (bean.getErrCode() == 0) {
                if (bean.getData().isIsAtten()) {
                    isCol = true;
                    tvRight.setText("取消收藏");
                }else {
                    isCol = false;
                    tvRight.setText("收藏");
                    // LoadMoreEvent(3, storeId) is posted only when the store is reported as not
                    // collected.
                    EventBus.getDefault().post(new LoadMoreEvent(3,storeId));
                }

                // The page loads only after a successful status; a non-zero errCode or onError
                // leaves the WebView blank.
                setData(bean.getData().getStoreUrl());


            }
        }

        @Override
        public void onError(String e) {

        }


    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the presenter's onCreate in onCreate.
        dismissCustomDialog();//dismiss loading
        storeCollectPresenter.onStop();
    }
}
