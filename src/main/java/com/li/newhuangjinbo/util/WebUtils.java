/*
 * Wires an X5WebView to an Activity for in-app store pages. setView installs a client that routes
 * navigations: APK downloads, Alipay and WeChat payment schemes, web links and other schemes. It
 * also adds a chrome client that drives a progress bar, exposes a bridge named "js" to page
 * scripts, and loads the start URL. Bridge calls become Messages on handler, which runs on the
 * looper of the thread that built this object, so activity launches happen there rather than on
 * the bridge thread. url holds the start address and pageUrl the page now loading; ownPage
 * compares their hosts and gates back and every handler action.
 */
package com.li.newhuangjinbo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mime.service.activity.XiaZaiActivity;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.views.shop.ShopPayActivity;
import com.li.newhuangjinbo.views.shop.ThirdShopActivity;
import com.li.newhuangjinbo.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebUtils {

    /**
     * Activity used to start every outside intent and dialog, and the one back() finishes.
     */
    Activity mContext;

    X5WebView myWebView;

    /**
     * Start address given to setView. Message 6 reloads it, and its host is the reference ownPage
     * compares against.
     */
    String url = "";

    //当前页面的地址，页面开始加载时记下
    volatile String pageUrl = "";

    /**
     * One-shot flag: message 6 sets it, and the next onPageFinished consumes it to drop the back
     * stack.
     */
    public boolean clearHistoryOnFinish = false;

    public WebUtils(Activity context) {
        super();
        this.mContext = context;
    }

    /**
     * Until this runs, myWebView is null and ownPage returns true without checking. The progress
     * bar pro is captured by the chrome client and updated on every progress change.
     */
    public void setView(final X5WebView shopDialogWv, String url, final ProgressBar pro) {
        this.myWebView = shopDialogWv;
        this.url = url;
        // pageUrl is seeded with the start url so ownPage passes before the first onPageStarted.
        this.pageUrl = url;
        shopDialogWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView arg0, int arg1, String arg2, String arg3) {
                super.onReceivedError(arg0, arg1, arg2, arg3);
            }

            @Override
            public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                super.onPageStarted(arg0, arg1, arg2);
                // Records each page as it begins loading, so later bridge calls are judged against
                // the page now showing.
                pageUrl = arg1;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs once after a payBack reload so the back stack no longer holds the earlier
                // pages. The flag is cleared first so later loads keep their history.
                if (clearHistoryOnFinish) {
                    clearHistoryOnFinish = false;
                    view.clearHistory();//清除支付前界面的历史
                }
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is claimed (true is returned at the end), so the WebView never
                // loads a URL on its own: http(s) links are loaded explicitly and everything else
                // leaves the view. The tests run in order, so a link ending in .apk goes to the
                // browser even if it would also match a later test.
                if (url.endsWith(".apk")) {
                    downloadByBrowser(url);
                    return true;
                }
                // Only the WeChat tests use this lowercased copy; the Alipay prefixes and the http
                // test are case-sensitive on the original url.
                String substring = url.toLowerCase();
                if ((url.startsWith("alipays:") || url.startsWith("alipay"))) {
                    zfbWeb(url);
                } else if (substring.contains("weixin://wap/pay")) {//微信支付
                    startAlipayActivity(url);
                    if (payBackView != null) {
                        payBackView.setVisibility(View.VISIBLE);
                    }
                } else if (substring.contains("wx.tenpay.com")) {    // 拦截手机版微信支付
                    // The tenpay page stays in this view and is loaded with an added Referer
                    // header.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://pc.merchant.example");
                    view.loadUrl(url, extraHeaders);
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                } else {
                    // Any other scheme is handed to the system as ACTION_VIEW in a new task. If
                    // that throws, the stack trace is printed and the navigation is dropped.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        shopDialogWv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pro.setProgress(newProgress);
                // The bar is hidden only at exactly 100 and shown at any lower value, so each new
                // load shows it again.
                if (newProgress == 100) {
                    pro.setVisibility(View.GONE);
                } else {
                    pro.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Nothing is restored unless a custom view is held. Otherwise the callback is told
                // the view is hidden, and the web view is put back into the container the custom
                // view occupied.
                if (myView == null) {
                    return;
                }
                if (myCallback != null) {
                    myCallback.onCustomViewHidden();
                    myCallback = null;
                }
                // Remove the custom view from its container.
                ViewGroup parent = (ViewGroup) myView.getParent();

                parent.removeView(myView);
                parent.addView(shopDialogWv);
                myView = null;
            }

            private View myView = null;
            private IX5WebChromeClient.CustomViewCallback myCallback = null;
        });
        // Page scripts reach the Js methods through a global object named js.
        shopDialogWv.addJavascriptInterface(new Js(), "js");
        shopDialogWv.loadUrl(url);
    }


    /**
     * Opens an alipays:/alipay URL in an outside app. If that launch throws, a dialog offers the
     * Alipay download page. True is returned whether or not the URL matched.
     */
    public boolean zfbWeb(String url) {
        if ((url.startsWith("alipays:") || url.startsWith("alipay"))) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(mContext).setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
            }
            return true;
        }
        return true;
    }


    /**
     * Shape of the JSON sent with enterLiveWithInfoAndGoodsId; the ids arrive as strings and are
     * converted to int in handler case 1.
     */
    class Param {
        private String userId;//主播id
        private String livingId;//直播间
        private String imageUrl;//小图
        private String pullUrl;
        private String goodsId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLivingId() {
            return livingId;
        }

        public void setLivingId(String livingId) {
            this.livingId = livingId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }

    //桥只为本应用的页面做事：当前页面与打开的页面同一主机；没有网页时是应用自己在调用
    boolean ownPage() {
        // True while no web view is attached. Otherwise true only when the loading page's host
        // equals the start url's host, ignoring case, so hosts "Shop" and "shop" match. A page
        // whose URI has no host fails.
        String host = Uri.parse(pageUrl).getHost();
        return myWebView == null || host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Bridge methods are called on a WebView thread, not the main thread. Apart from back, each
     * one only packs an action code, plus the JSON string if there is one, into a Message that
     * handler carries out.
     */
    public class Js {
        //H5返回
        @JavascriptInterface
        public void back() {
            // back acts directly rather than through handler; the isFinishing check keeps a
            // repeated call from finishing the activity twice.
            if (ownPage() && !mContext.isFinishing()){
                mContext.finish();
            }
        }

        //商品下单支付
        @JavascriptInterface
        public void purchaseGoods(String jsonStr) {
            Message msg = new Message();
            // The codes sent by these methods (1 to 7) must match the cases in handler's switch.
            msg.what = 2;
            msg.obj = jsonStr;
            handler.sendMessage(msg);
        }

        //直播间
        @JavascriptInterface
        public void enterLiveWithInfoAndGoodsId(String jsonStr) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = jsonStr;
            handler.sendMessage(msg);
        }

        //更多第三方商城
        @JavascriptInterface
        public void moreThirdShop() {
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void goToPay() {
            Message msg = new Message();
            msg.what = 4;
            handler.sendMessage(msg);
        }

        //三方商店
        @JavascriptInterface
        public void thirdShop(String jsonStr) {
            Message msg = new Message();
            msg.what = 5;
            msg.obj = jsonStr;
            handler.sendMessage(msg);
        }

        //返回继续支付
        @JavascriptInterface
        public void payBack() {
            Message msg = new Message();
            msg.what = 6;
            handler.sendMessage(msg);
        }

        //邀请，打开下载页
        @JavascriptInterface
        public void invitation() {
            Message msg = new Message();
            msg.what = 7;
            handler.sendMessage(msg);
        }
    }

    Runnable runable = new Runnable() {
        @Override
        public void run() {
        }
    };
    /**
     * Made by the no-argument constructor while WebUtils is constructed, so it is bound to that
     * thread's looper. dispatchMessage runs the normal handling first, then checks ownPage against
     * the page loaded at dispatch time, not when the script called.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (!ownPage()) {
                return;
            }
            // obj is absent for codes 3, 4, 6 and 7, which leaves json empty.
            String json = "";
            int type = msg.what;
            if (msg.obj != null) {
                json = msg.obj.toString();
            }
            Log.e("WebUtils", json);
            Intent intent = new Intent();
            switch (type) {
                case 1:
                    // Code 1: ids are parsed with Integer.valueOf, so a missing or non-numeric
                    // userId or livingId throws. RootActivity is started first and the bean is
                    // posted sticky, so it stays available to a subscriber that registers once the
                    // activity comes up. isLive and type are fixed values for every such launch.
                    Param bean = JsonUtils.getBeanFromJson(json, Param.class);
                    LiveBean livebean = new LiveBean();
                    livebean.achorId = Integer.valueOf(bean.getUserId());
                    livebean.livingId = Integer.valueOf(bean.getLivingId());
                    livebean.coverLive = bean.getImageUrl();
                    livebean.pullUrl = bean.getPullUrl();
                    livebean.goodsId = bean.getGoodsId();
                    livebean.isLive = false;
                    livebean.type = 25;
                    intent.setClass(mContext, RootActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    EventBus.getDefault().postSticky(livebean);
                    break;
                case 2:
                    // Code 2 passes the raw JSON, unparsed, to ShopPayActivity under the extra
                    // "json".
                    intent.setClass(mContext, ShopPayActivity.class);
                    intent.putExtra("json", json);
                    mContext.startActivity(intent);
                    break;
                case 3:
                    intent.setClass(mContext, ThirdShopActivity.class);
                    mContext.startActivity(intent);
                    break;
                case 4:
                    break;
                case 5:
                    intent.setClass(mContext, StoreH5Activity.class);
                    // Code 5 needs an id key. Its value is read through its string form as a
                    // double and truncated, so 12 and 12.0 both give storeId 12. Without the key,
                    // only a toast is shown.
                    Map map = JsonUtils.getBeanFromJson(json, Map.class);
                    if (map.containsKey("id")) {
                        int id = Double.valueOf(map.get("id").toString()).intValue();
                        intent.putExtra("storeId", id);
                        intent.putExtra("source", "");
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.s(mContext, "参数不对");
                    }
                    break;
                case 6:
                    // Code 6 reloads the start url and flags the next finished page to clear
                    // history, so back cannot return to the pages seen before.
                    clearHistoryOnFinish = true;
                    myWebView.loadUrl(url);
                    break;
                case 7:
                    intent.setClass(mContext, XiaZaiActivity.class);
                    mContext.startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Optional view made visible when a WeChat pay link leaves the app; while null, nothing is
     * shown.
     */
    View payBackView;

    /**
     * Asks the Alipay SDK to take over url. Its callback may arrive off the main thread, so a
     * non-empty return URL is loaded through runOnUiThread. If not intercepted, the URL is loaded
     * in the view; true is returned either way.
     */
    public boolean zfb(WebView view, String url) {
        // 判断是否拦截
        boolean isIntercepted = false;
        PayTask task = new PayTask(mContext);
        final WebView finalWebView = view;
        isIntercepted = task.payInterceptorWithUrl(url, true,
                new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finalWebView.loadUrl(url);
                                }
                            });

                        }
                    }
                });

        if (isIntercepted == true) {
            return true;
        } else {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Parses an intent: URI, then clears its selector and component and adds BROWSABLE. It
     * therefore resolves only by action, data and categories to activities that accept browser
     * links. Parse or launch failures are printed and ignored.
     */
    private void startAlipayActivity(String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.setSelector(null);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands an .apk link to a browsable activity. Nothing catches here, so a device with none
     * throws ActivityNotFoundException.
     */
    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    public void setPayBackView(View v) {
        this.payBackView = v;
    }
}
