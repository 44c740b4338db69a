package com.li.newhuangjinbo.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.Unbinder;

import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.SystemBarTintManager;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.StatusBarUtil;

import java.lang.ref.WeakReference;

/**
 * 无标题栏的 MVP Activity 基类（透明状态栏）。子类在 super.onCreate 之后自己 setContentView 和绑定视图；
 * 这里先创建 Presenter，再调用 setDatas()、addListener()
 */
public abstract class MvpBaseActivityNoToolbar<P extends BasePresenter> extends AppCompatActivity {

    public Context mContext;
    public Context _context;
    public P mPresenter;
    public SharedPreferences goldliving;
    public String token;
    public long userId;
    public String userName;
    /**
     * 注入视图控制器，子类绑定后保存在这里，onDestroy 时解绑
     */
    public Unbinder binder;

    private CustomDialog customDialog;
    protected NetChangeObserver mNetChangeObserver = null;

    /**
     * 子类通过 handleMessageImpl 在主线程处理消息
     */
    protected Handler handler = new SafeHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            handleMessageImpl(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        _context = this;
        getWindow().setWindowAnimations(R.style.activityAnimation);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        GoldLivingApp.getAppInstance().registerActivity(this);

        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.StatusBarLightMode(this); // 状态栏文字黑色
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(0);

        goldliving = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);
        userName = goldliving.getString("user_nicename", "");

        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
        NetStateReceiver.registerObserver(mNetChangeObserver);

        mPresenter = creatPresenter();
        setDatas();
        addListener();
    }

    public abstract P creatPresenter();

    /**
     * 具体的操作方法（在子类 setContentView 之前调用）
     */
    protected void setDatas() {
    }

    /**
     * 初始化监听事件
     */
    protected void addListener() {
    }

    /**
     * Handler 消息监听
     */
    protected void handleMessageImpl(Message msg) {
    }

    protected void onNetworkConnected(NetUtils.NetType type) {
        Log.i("nets", "onNetworkConnected: " + type);
    }

    protected void onNetworkDisConnected() {
        Log.i("nets", "onNetworkDisConnected: ");
    }

    /**
     * 中心弹出Toast
     */
    public void t(String msg) {
        try {
            if (msg == null) {
                msg = "";
            }
            ToastFactory.getInstance(this.getApplicationContext(), "center").makeTextShow(msg, 0, "center");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCustomDiaolog() {
        dismissCustomDialog();
        customDialog = new CustomDialog(this, R.style.loaddialog);
        customDialog.show();
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    /**
     * msg 不显示，只弹出加载框
     */
    public void showProgressDialog(String msg) {
        showCustomDiaolog();
    }

    public void dissProgressDialog() {
        dismissCustomDialog();
    }

    public void openkeybord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hiddenKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissCustomDialog();
        handler.removeCallbacksAndMessages(null);
        if (binder != null) {
            try {
                binder.unbind();
            } catch (IllegalStateException e) {
                // 已解绑
            }
        }
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        GoldLivingApp.getAppInstance().unregisterActivity(this);
    }

    /**
     * 弱引用持有Activity，排队的消息不会让已销毁的Activity留在内存里
     */
    static class SafeHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        SafeHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
        }
    }
}
