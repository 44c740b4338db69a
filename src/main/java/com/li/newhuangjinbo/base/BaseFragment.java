/*
 * Provides an abstract base fragment that inflates its layout from getLayoutResId once and reuses
 * that view on later onCreateView calls. Each time the view is created it binds views, hooks any
 * CommonTitle found by id to this fragment's title-bar callbacks, reads the login token and user
 * id, and creates the presenter if needed. It then runs the setData and addListeners hooks and
 * registers a network-change observer. It also offers navigation, dialog, keyboard and toast
 * helpers. onDestroyView removes the observer, and onDestroy closes the loading dialog, clears
 * handler messages and detaches the presenter.
 */
package com.li.newhuangjinbo.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.store.common.CommonTitle;
import com.li.newhuangjinbo.store.common.LoadingDialog;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.Tools;

import java.lang.ref.WeakReference;

/**
 * Fragment 基类
 * 封装的一些常用的方法
 *
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements CommonTitle.CommonTitleCallBackListener {
    private Unbinder bind;
    /**
     * a shortcut for owner activity
     */
    public Context mContext;

    public SharedPreferences goldliving;
    public boolean isVisible;
    /**
     * Set to true in init each time the view is created.
     */
    public boolean isPrepared;
    /**
     * Created through getPresenter only while still null, so it outlives view recreation.
     * onDestroy detaches it.
     */
    public P mPresenter;
    /**
     * Null when the layout has no view with the id mCommonTitle; the title-bar callbacks are then
     * never wired.
     */
    CommonTitle mCommonTitle;
    public ProgressDialog progressDialog;
    public String token;
    public long userId;
    public boolean isFirst = true;

    protected LoadingDialog loadingDialog;

    protected Handler handler = new SafeHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {

        }
    };


    /**
     * Keeps only a WeakReference to the activity and returns early once it has been collected;
     * otherwise its handleMessage does nothing.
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


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Holds the attaching context until init replaces it with getActivity().
        this.mContext = context;
    }

    /**
     * Must run after thisView exists, because it looks up the title bar inside it. It must also
     * run before setData, so subclasses already see mContext, token, userId and mPresenter.
     */
    private void init() {
        isPrepared = true;
        mContext = getActivity();
        ButterKnife.bind(thisView);
        mCommonTitle = (CommonTitle)thisView.findViewById(R.id.mCommonTitle);
        if(mCommonTitle != null) {
            mCommonTitle.setCommonTitleCallBackListener(this);
        }
        // A missing key gives an empty token or a user id of 0.
        goldliving = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);

        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
    }

    protected View thisView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in thisView, so a fragment whose view is created again reuses
        // the same view tree instead of inflating a new one.
        if (thisView == null) {
            thisView = inflater.inflate(getLayoutResId(), container, false);
        }
        ButterKnife.bind(this, thisView);
        // Order matters here, because setData and addListeners rely on the context, preferences
        // and presenter that init fills in.
        init();
        setData();
        addListeners();
        // A failure while registering the observer is only printed, and the view is still
        // returned.
        try {
            mNetChangeObserver = new NetChangeObserver() {
                @Override
                public void onNetConnected(NetUtils.NetType type) {
                    BaseFragment.this.onNetworkConnected(type);
                }

                @Override
                public void onNetDisConnect() {
                    BaseFragment.this.onNetworkDisConnected();
                }
            };

            NetStateReceiver.registerObserver(mNetChangeObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return thisView;
    }

    /**
     * Empty defaults for the CommonTitle callbacks; subclasses override the buttons they use.
     */
    @Override
    public void btnBackOnClick() {
    }

    @Override
    public void btnTitleOnClick() {

    }

    @Override
    public void btnConfirmOnClick() {

    }

    @Override
    public void btnScanOnClick() {

    }

    /**
     * Every enterPage overload ends in enterPageForResult with request code 0, which starts the
     * activity without waiting for a result. A null class is ignored.
     */
    public void enterPage(Class<?> cls) {
        if (cls == null) {
            return;
        }
        enterPage(cls, null);
    }

    public void enterPage(Class<?> cls, Bundle bun) {
        if (cls == null) {
            return;
        }
        enterPageForResult(cls, bun, 0);
    }

    public void enterPageForResult(Class<?> cls, int requestCode) {
        if (cls == null) {
            return;
        }
        enterPageForResult(cls, null, requestCode);
    }

    public void enterPageForResult(Class<?> cls, Bundle bun, int requestCode) {
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(mContext, cls);
        if (bun != null) {
            intent.putExtras(bun);
        }
        // Only a positive code uses startActivityForResult. With 0 or a negative code the activity
        // is started normally, so enterPageForResult(cls, 0) behaves like enterPage(cls).
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    protected abstract int getLayoutResId();

    public  abstract P getPresenter();

    protected abstract void setData();

    protected abstract void addListeners();

    /**
     * The LoadingDialog is built only once, on the first call that has a non-null mContext, so the
     * cancelable value passed to later calls has no effect. Showing is skipped while the dialog is
     * visible, and exceptions are printed rather than thrown.
     */
    public void showLoadingDialog(boolean cancelable) {
        try {
            if (loadingDialog == null) {
                if (mContext != null) {
                    loadingDialog = new LoadingDialog(mContext, cancelable);
                }
            }

            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the dialog was never built or is hidden; onDestroy relies on this.
     */
    public void closeLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //调出键盘
    public void openkeybord(){
        // getActivity() is used directly, so the fragment must be attached when this is called.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void hiddenKeyBoard(){
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each view creation gets one matching
        // removal.
        if (mNetChangeObserver != null) {
            NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeLoadingDialog();

        // Passing null clears every pending message and callback.
        handler.removeCallbacksAndMessages(null);
        if(mPresenter != null) {
            mPresenter.detachView();
        }
        Tools.release(getActivity(),0);

    }

    /**
     * 中心弹出Toast
     */
    public void t(String msg) {
        // A null message becomes empty text. Exceptions are printed and swallowed, including the
        // one thrown when getActivity() returns null after the fragment is detached.
        try {
            if(msg == null)
                msg = "";

            ToastFactory.getInstance(getActivity().getApplicationContext(),"center").makeTextShow(msg,0,"center");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    CustomDialog customDialog;
    /**
     * Each call creates a new dialog and overwrites the reference, so dismissCustomDialog closes
     * only the latest one.
     */
    public void showCustomDiaolog() {
        customDialog = new CustomDialog(getContext(), R.style.loaddialog);
        customDialog.show();

    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();

        }
    }


    protected NetChangeObserver mNetChangeObserver = null;

    /**
     * Default connectivity callbacks: the connected one does nothing and the disconnected one only
     * logs.
     */
    public void onNetworkConnected(NetUtils.NetType type) {

    }

    public void onNetworkDisConnected() {
        Log.i("nets", "onNetworkDisConnected: " );
    }
}
