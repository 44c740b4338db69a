/*
 * Provides an abstract base activity whose onCreate does the shared setup. It sets the window
 * animation and the no-title feature, makes the status bar translucent with dark text, and reads
 * the saved login token, user id and nickname from the GOLDLIVING preferences. It then registers a
 * network-change observer and finally calls the setDatas and addListener hooks. Subclasses
 * override those hooks, the network callbacks and handleMessageImpl instead of repeating the
 * setup. Rx requests passed to addSubscription share one CompositeSubscription, and onDestroy
 * undoes the setup: it unbinds views, removes the observer, cancels the subscriptions, clears
 * handler messages, closes the dialog and unregisters the activity.
 */
package com.li.newhuangjinbo.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Unbinder;

import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.SystemBarTintManager;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.net.ApiStores;
import com.li.newhuangjinbo.store.common.LoadingDialog;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.StatusBarUtil;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 统一Activity类，统一做一些操作
 * 预留初始化和设置监听器方法
 */
public abstract class BaseActivityNoToobarEdit extends AppCompatActivity {
    /**
     * mContext and _context are both set to this activity at the start of onCreate, so they are
     * only null before onCreate runs.
     */
    public Context mContext;

    CustomDialog customDialog;
    /**
     * Opened in onCreate and used once there to fill token, userId and userName.
     */
    public SharedPreferences goldliving;

    public Context _context;
    /**
     * Read only once in onCreate. A missing key gives an empty token, uid 0 or an empty userName.
     * Later changes to the preferences are not seen until the activity is created again.
     */
    public String token;
    public long userId;
    public String userName;
    private LoadingDialog progressDialog;
    /**
     * Replaces SafeHandler's handleMessage and forwards every message to handleMessageImpl, which
     * subclasses override. onDestroy drops all pending messages.
     */
    protected Handler handler = new SafeHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            handleMessageImpl(msg);
        }
    };

    /**
     * 注入视图控制器
     */
    public Unbinder binder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _context = this;
        this.getWindow().setWindowAnimations(R.style.activityAnimation);
        // A window feature must be requested before any content view is set. That is why this runs
        // here, ahead of the setDatas hook where subclasses may set their layout.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        // Registers the activity with the application instance; onDestroy unregisters it.
        GoldLivingApp.getAppInstance().registerActivity(this);

        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep their default
        // status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil.StatusBarLightMode(this); // 状态栏文字黑色

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource( 0);
        goldliving = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);
        userName = goldliving.getString("user_nicename", "");
        // A failure while registering is only printed, so the activity still finishes onCreate and
        // the hooks still run.
        try {
            mNetChangeObserver = new NetChangeObserver() {
                @Override
                public void onNetConnected(NetUtils.NetType type) {
                    BaseActivityNoToobarEdit.this.onNetworkConnected(type);
                }

                @Override
                public void onNetDisConnect() {
                    BaseActivityNoToobarEdit.this.onNetworkDisConnected();
                }
            };

            NetStateReceiver.registerObserver(mNetChangeObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }



        // The hooks run last, after the preferences and the observer are ready, so subclasses can
        // use token, userId and the network callbacks inside them.
        setDatas();
        addListener();
    }

    /**
     * Set in onCreate. It forwards connectivity changes from NetStateReceiver to
     * onNetworkConnected and onNetworkDisConnected, whose defaults only log.
     */
    protected NetChangeObserver mNetChangeObserver = null;

    protected void onNetworkConnected(NetUtils.NetType type) {
        Log.i("nets", "onNetworkConnected: " );
    }

    protected void onNetworkDisConnected() {
        Log.i("nets", "onNetworkDisConnected: " );
    }
    /**
     * 透明状态栏
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 初始化监听事件
     */
    protected void addListener() {

    }

    /**
     * 具体的操作方法
     *
     */
    protected void setDatas() {

    }

    /**
     * Handler 消息监听
     *
     */
    protected void handleMessageImpl(Message msg) {
    }

    /**
     * 中心弹出Toast
     */
    public void t(String msg) {
        // A null message is shown as an empty string. Any exception from the toast factory is
        // printed and swallowed, so callers never see it.
        try {
            if(msg == null)
                msg = "";

            ToastFactory.getInstance(this.getApplicationContext(),"center").makeTextShow(msg,0,"center");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep the
     * activity reachable. Its own handleMessage returns early once the activity is gone and
     * otherwise does nothing.
     */
    static class SafeHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        public SafeHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
        }
    }

    /**
     * The msg argument is not used; this shows the same CustomDialog as showCustomDiaolog.
     */
    public void showProgressDialog(String msg) {
        showCustomDiaolog();
    }
    public void dissProgressDialog() {

        dismissCustomDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(binder != null) {
            binder.unbind();
        }

        // Pairs with the registration in onCreate, so the receiver stops calling back into this
        // activity.
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        onUnsubscribe();
        // Passing null removes every pending callback and message, so handleMessageImpl cannot run
        // after this point.
        handler.removeCallbacksAndMessages(null);
        dismissCustomDialog();
        //从栈中移除该Activity
        GoldLivingApp.getAppInstance().unregisterActivity(this);
    }

    /**
     * Builds a new ApiStores proxy from ApiClient's Retrofit instance on each call.
     */
    public ApiStores apiStores(){
        return ApiClient.retrofit().create(ApiStores.class);
    }

    private CompositeSubscription mCompositeSubscription;
    /**
     * The observable does its work on the io scheduler and delivers results on the main thread.
     * The composite is created lazily on the first call and collects every subscription, so
     * onUnsubscribe can cancel them all together.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }



    /**
     * Cancels everything collected so far. An RxJava CompositeSubscription stays unsubscribed
     * afterwards, and anything added later is unsubscribed at once, so this belongs in teardown.
     */
    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void openkeybord(){
         /*调出软键盘*/
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // two calls in a row return to the starting state.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }
    public void hiddenKeyBoard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, because hiding the keyboard needs a window token.
        if(getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * ACTION_DOWN goes through the normal Activity dispatch. Every other action goes straight to
     * the window's view hierarchy. If no view consumes it, the method returns false without
     * falling back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //首先判断是否为down事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            return super.dispatchTouchEvent(ev);
        }

        //必不可少,否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return false;
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call builds a new dialog and overwrites the reference to the earlier one, so
     * dismissCustomDialog can only close the latest one.
     */
    public void showCustomDiaolog() {
        customDialog = new CustomDialog(this, R.style.loaddialog);
        customDialog.show();
    }

    public void dismissCustomDialog() {
        // Does nothing when no dialog was created or it is already closed. This lets onDestroy
        // call it without any check.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }
}
