/*
 * Wraps a WebView, inflated from a layout into this LinearLayout, and configures it on each load.
 * loadUrl turns null into an empty string and hands off to initWebview. That method registers this
 * object as a JavaScript interface, applies zoom, layout, storage and cache settings, starts the
 * load and installs a client that keeps link navigation inside the view. The url field set through
 * setUrl is separate, and loadUrl does not read it.
 */
package com.li.newhuangjinbo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.li.newhuangjinbo.R;

public class ProgressWebView extends LinearLayout {
    private String url;

   WebView mWebView;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public WebView getWebView() {
        return this.mWebView;
    }

    private void initView(Context context) {
        // Inflation attaches the layout to this view, so findViewById searches the inflated tree
        // for the WebView.
        this.mWebView = (WebView) View.inflate(context,R.layout.view_web_progress, this).findViewById(R.id.web_view);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void loadUrl(String basewebUrl) {
        this.initWebview(basewebUrl == null ? "" : basewebUrl);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebview(String url) {
        //用addJavascriptInterface方法的第二个参数进行命名，这样就可以在js中利用命名进行调用我们自定义的函数了，
        mWebView.addJavascriptInterface(this, "android");


        WebSettings webSettings = this.mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);                             //使WebView支持JavaScript

        webSettings.setAllowFileAccess(true);

        //支持缩放，不显示内置缩放控件
        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setDefaultFontSize(14);
        mWebView.loadUrl(url);                                                    //WebView加载url网页

        this.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        // Remote debugging of the page is turned on only when the application carries the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setAppCacheEnabled(true);

        this.mWebView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps clicked links in this WebView instead
            // of handing them to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
