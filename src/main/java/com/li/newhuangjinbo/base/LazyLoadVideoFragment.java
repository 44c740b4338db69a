/*
 * Provides an abstract fragment that holds back lazeLoad until the fragment is visible to the user
 * and its view has been created. Visibility comes from setUserVisibleHint, usually sent by a
 * ViewPager or parent fragment, and readiness comes from onCreateView. Both call lazyLoad, so the
 * load starts on whichever arrives last. onDestroyView and onDetach clear the ready flag, and
 * onDestroyView also removes the network observer registered with the view. onDestroy unbinds
 * views and detaches the presenter.
 */
package com.li.newhuangjinbo.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.toast.ToastFactory;

/**
 * 懒加载fragment
 */

public abstract class LazyLoadVideoFragment<P extends BasePresenter> extends Fragment {


    private Unbinder bind;
    public Context mContext;
    public View creatView;
    public boolean isVisible = false;//fragment当前是否显示
    SharedPreferences goldliving ;
    public String token;
    public long userId;
    public ProgressDialog progressDialog;
    protected NetChangeObserver mNetChangeObserver = null;



    /**
     * 当前Fragment是否准备就绪
     */
    public boolean isPrepared = false;

    /**
     * 当前fragment是否加载过
     */
    public boolean hasLoaded = false;
    /**
     * Presenter
     */
    public P mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new presenter is obtained each time the view is created.
        mPresenter = getPresenter();
        // The layout is inflated with no parent, so the container's layout params are not applied
        // to the root view.
        creatView = View.inflate(getContext(), getLayoutId(), null);

        bind = ButterKnife.bind(this, creatView);

        // The view is marked ready before lazyLoad, so a page that was already made visible can
        // load here.
        isPrepared = true;
        onCreatSuccess();
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                LazyLoadVideoFragment.this.onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                LazyLoadVideoFragment.this.onNetworkDisConnected();
            }
        };

        NetStateReceiver.registerObserver(mNetChangeObserver);
        // Covers the case where visibility arrived first. Example: setUserVisibleHint(true) came
        // while isPrepared was false, so nothing ran then; this call finds the view ready and runs
        // lazeLoad.
        lazyLoad();
        return creatView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // token and userId are read here, after onCreateView, so on the first creation they are
        // still unset while lazeLoad runs from onCreateView.
        mContext = getContext();
        bind = ButterKnife.bind(this, view);


        goldliving = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);
    }


    /**
     * 视图创建成功
     */
    public void onCreatSuccess() {

    }

    /**
     * 填充视图的布局ID 用于后续注入 root view
     *
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * 获取Presenter
     *
     * @return Presenter
     */
    public abstract P getPresenter();

    /**
     * 懒加载
     */
    public abstract void lazeLoad();

    protected void stopLoad() {
    }

    /**
     * 确认 加载数据的条件
     */
    private void lazyLoad() {
        // Loads only when the fragment is visible, the view is ready and hasLoaded is false.
        // Either setUserVisibleHint or onCreateView can be the call that completes these
        // conditions.
        if (isVisible && !hasLoaded && isPrepared) {
            lazeLoad();
            hasLoaded = false;
        }
    }


    //用来在父fragment或者viewpager中设置是否显示该fragment
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { // 滑动到了，或者滑动离开了
        // The flag is stored before lazyLoad, so becoming visible can start a load, while becoming
        // hidden only records the change.
        isVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        isPrepared = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mNetChangeObserver != null) {
            NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
            mNetChangeObserver = null;
        }
        //防止切换页面 导致加载重复数据
        isPrepared = false;
        hasLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the stored Unbinder and detaches the presenter if one was created.
        if (bind != null) {
            bind.unbind();
        }

        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 中心弹出Toast
     */
    public void t(String msg) {
        // A null message becomes empty text. Exceptions, such as a null activity after detach, are
        // printed and not rethrown.
        try {
            if(msg == null)
                msg = "";

            ToastFactory.getInstance(getActivity().getApplicationContext(),"center").makeTextShow(msg,0,"center");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void toast(String msg) {

        // The custom layout is inflated outside the try block, so mContext must already be set
        // when this is called.
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.view_toast, null);
        ((TextView)toastRoot.findViewById(R.id.toast_notice)).setText(msg);
        try {
            ToastFactory.getInstance(getActivity().getApplicationContext(),"top").makeTextTopShow(toastRoot,0,"top");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private CustomDialog customDialog;
    public void showCustomDiaolog() {
        // Nothing is shown while the activity is finishing, because its window may already be
        // closing.
        if(!getActivity().isFinishing()) {
            customDialog = new CustomDialog(getContext(), R.style.loaddialog);
            customDialog.show();
        }

    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();

        }
    }


    public void onNetworkConnected(NetUtils.NetType type) {

        // Default callback that only logs the network type name.
        Log.i("nets", "onNetworkConnected: "+type.name() );
    }

    public void onNetworkDisConnected() {
        Log.i("nets", "onNetworkDisConnected: " );
    }
}
