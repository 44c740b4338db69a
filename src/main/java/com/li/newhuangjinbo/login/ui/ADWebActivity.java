/*
 * Shows a page named by the intent extras "webUrl" and "webTitle" in an X5WebView, and adds a
 * userId query parameter whenever the stored user id is positive. The WebViewClient keeps links on
 * the same host inside the view, again with userId added. It hands non-http schemes to ACTION_VIEW
 * and sends .apk files and other hosts to the browser. A JavaScript bridge named "js" posts
 * numbered Messages to a Handler, which opens shop, store, live or download screens on the main
 * thread. Leaving the page finishes the activity; when the title is "平台推荐" it first opens the main
 * or login screen, chosen by the stored uid.
 */
package com.li.newhuangjinbo.login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.activity.XiaZaiActivity;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.util.JsonUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.WebUtils;
import com.li.newhuangjinbo.views.shop.ShopPayActivity;
import com.li.newhuangjinbo.views.shop.ThirdShopActivity;
import com.li.newhuangjinbo.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.util.Map;

public class ADWebActivity extends MvpBaseActivityNoToolbar {
    private static final String TAG = "ADWEBACTIVITY";
    @BindView(R.id.adweb_lay)
    RelativeLayout adweb_lay;

    @BindView(R.id.adweb_title)
    TextView adweb_title;

    @BindView(R.id.ad_web)
    X5WebView webView;

    /**
     * Host of this URL decides which followed links stay in the view; appending userId later does
     * not change it.
     */
    private String webUrl;
    private String webTitle;

    /**
     * Preferences file "GOLDLIVING"; its "uid" entry, defaulting to 0, marks whether a user is
     * stored.
     */
    private SharedPreferences goldliving;
    private long uid;
    /**
     * Built once in onCreate and used only by onBackPressed to pick where to go after the page
     * closes.
     */
    private Intent loginintent;
    private Intent mainintent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adweb);

        ButterKnife.bind(this);

       goldliving = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
       uid = goldliving.getLong("uid", 0);
       mainintent=new Intent(this,MainActivity.class);
       loginintent=new Intent(this, LoginActivity.class);

        webUrl = getIntent().getStringExtra("webUrl");
        webTitle = getIntent().getStringExtra("webTitle");
        adweb_title.setText(webTitle);

        // With no URL, returns before any client, setting or bridge is installed, so the view
        // stays blank.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        // Pages whose URL contains "red_package.html" hide the adweb_lay container.
        if (webUrl.contains("red_package.html")) {
            adweb_lay.setVisibility(View.GONE);
        }


        // Example with user id 42: "a.html" becomes "a.html?userId=42", and "a.html?x=1" becomes
        // "a.html?x=1&userId=42".
        if (UiUtils.getUserId() > 0) {
            if (webUrl.contains("?")) {
                webUrl += ("&userId=" + UiUtils.getUserId());
            } else {
                webUrl += ("?userId=" + UiUtils.getUserId());
            }
        }
        webView.loadUrl(webUrl);
        // The loading dialog stays up until onPageFinished dismisses it.
        showCustomDiaolog();
        webView.setWebViewClient(new WebViewClient(){
            //页面开始
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissCustomDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //如果非curl开始http https等标识符打头的系统应用识别不了的链接需要特殊处理
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                //如果结尾是apk  交给系统下载

                if (url.endsWith(".apk")) {
                    downloadByBrowser(url);
                    return true;
                }
                //其他站点的页面交给系统浏览器打开
                String host = Uri.parse(url).getHost();
                if (host == null || !host.equalsIgnoreCase(Uri.parse(webUrl).getHost())) {
                    downloadByBrowser(url);
                    return true;
                }
                // Same-host links get userId appended, are loaded here by hand, and return true so
                // the WebView does not also load the unmodified URL.
                if (UiUtils.getUserId() > 0) {
                    if (url.contains("?")) {
                        url += ("&userId=" + UiUtils.getUserId());
                    } else {
                        url += ("?userId=" + UiUtils.getUserId());
                    }
                }
                view.loadUrl(url);

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            // A full-screen view and its callback; when one is set, hiding it restores the web
            // view into the same parent.
            private View myView = null;
            private IX5WebChromeClient.CustomViewCallback myCallback = null;

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                long curThreadID = Thread.currentThread().getId();

                if (myView != null) {
                    if (myCallback != null) {
                        myCallback.onCustomViewHidden();
                        myCallback = null;
                    }
                    ViewGroup parent = (ViewGroup) myView.getParent();
                    parent.removeView(myView);
                    parent.addView(webView);

                    myView = null;

                }
            }

        });

        // JavaScript must be on for the "js" bridge to work; the wide viewport and overview mode
        // fit the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Pages call these methods as window.js.back(), window.js.purchaseGoods(json), and so on.
        webView.addJavascriptInterface(new Js(),"js");
    }

    @OnClick(R.id.adweb_back)
    public void click() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Opens the URL in whatever app handles browsable VIEW intents.
     */
    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        // Cache clearing and destroy are wrapped so that an exception cannot skip super.onDestroy.
        try {
            webView.clearCache(true);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        // Pauses the web view's timers and media before the activity pauses; onResume resumes them
        // after the activity resumes.
        webView.onPause();
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        // Only the "平台推荐" page redirects: a non-zero uid opens MainActivity, zero opens
        // LoginActivity; every path then finishes.
        if (webTitle.equals("平台推荐")) {
            if (uid != 0L) {
                startActivity(mainintent);

            } else {
                startActivity(loginintent);
            }
        }
        finish();

    }
    /**
     * Bridge methods run on a WebView worker thread, not the UI thread, so each only posts a
     * Message whose what code picks the action: 1 live, 2 purchase, 3 more shops, 4 pay, 5 single
     * shop, 6 pay back, 7 invitation.
     */
    public class Js {
        @JavascriptInterface
        public void back() {
            ADWebActivity.this.onBackPressed();
        }
        @JavascriptInterface
        public void purchaseGoods(String json) {
            Message message = new Message();
            message.what = 2;
            message.obj = json;
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void enterLiveWithInfoAndGoodsId(String json) {
            Message message = new Message();
            message.what = 1;
            message.obj = json;
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void moreThirdShop() {
            Message message = new Message();
            message.what = 3;
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void goToPay() {
            Message message = new Message();
            message.what = 4;
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void thirdShop(String json) {
            Message message = new Message();
            message.what = 5;
            message.obj = json;
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void payBack() {
            Message message = new Message();
            message.what = 6;
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void invitation(){
            Message message=new Message();
            message.what=7;
            handler.sendMessage(message);
        }
    }
    /**
     * Created with the activity's looper, so the switch below runs on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            int type = msg.what;
            // Messages without a payload, such as codes 3, 4, 6 and 7, get an empty string.
            String obj = msg.obj==null?"":msg.obj.toString();
            Log.e("WebUtils", obj);
            Intent intent = new Intent();
            switch (type) {
                case 1:
                    new WebUtils(ADWebActivity.this).new Js().enterLiveWithInfoAndGoodsId(obj); // 直播间：同 WebUtils，LiveBean 粘性发出后进 RootActivity
                    break;
                case 2:
                    intent.setClass(mContext, ShopPayActivity.class);
                    intent.putExtra("json", obj);
                    mContext.startActivity(intent);
                    break;
                case 3:
                    intent.setClass(mContext, ThirdShopActivity.class);
                    mContext.startActivity(intent);
                    break;
                // Codes 4 and 6 are received but start nothing.
                case 4:
                    break;
                case 5:
                    intent.setClass(mContext, StoreH5Activity.class);
                    // Without an "id" key a toast is shown and nothing opens.
                    Map data = JsonUtils.getBeanFromJson(obj, Map.class);
                    if (!data.containsKey("id")) {
                        ToastUtils.s(mContext, "参数不对");
                        return;
                    }
                    // Parsing through Double accepts "12" and "12.0" alike; both give store id 12.
                    intent.putExtra("storeId", Double.valueOf(data.get("id").toString()).intValue());
                    intent.putExtra("source", "");
                    mContext.startActivity(intent);
                    break;
                case 6:

                    break;
                case 7:
                    intent.setClass(mContext, XiaZaiActivity.class);
                    mContext.startActivity(intent);
                    break;
                default:
            }


        }
    };
    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

}
