/*
 * A WebView that applies its settings in the constructor, so every instance, built in code or from
 * a layout, starts with them.
 */
package com.li.newhuangjinbo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's web view, set up for the H5 pages: JavaScript, DOM storage, zoom to fit.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Together with the next line, the page gets its viewport width and is zoomed out to fit
        // the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        // The default mode uses cached content as the HTTP cache headers allow.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
