package com.li.newhuangjinbo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.toast.ToastFactory;

/**
 * 带标题栏的 MVP Activity 基类：标题栏 + 状态视图里放子类的布局，
 * 依次 绑定视图、创建Presenter、setData()、addListeners()
 */
public abstract class MvpBaseActivity<P extends BasePresenter> extends AppCompatActivity {

    public P mPresenter;
    public Context mContext;
    public Toolbar toolbar;
    /**
     * 标题栏右侧的文字按钮，initToolbarWithCom 时显示
     */
    public TextView tv_com;
    public MultipleStatusView multipleStatusView;

    private TextView toolbarTitle;
    private ImageView toolbarMenuIcon;
    private CustomDialog customDialog;
    protected NetChangeObserver mNetChangeObserver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().setWindowAnimations(R.style.activityAnimation);
        GoldLivingApp.getAppInstance().registerActivity(this);

        super.setContentView(R.layout.activity_base_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        tv_com = (TextView) findViewById(R.id.tv_com);
        toolbarMenuIcon = (ImageView) findViewById(R.id.toolbar_menu_icon);
        multipleStatusView = (MultipleStatusView) findViewById(R.id.base_status_view);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(this).inflate(layoutId, (ViewGroup) findViewById(R.id.base_content), true);
        }
        ButterKnife.bind(this);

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
        setData();
        addListeners();
    }

    /**
     * 子类的布局；为 0 时内容区为空（子类自己 setContentView）
     */
    public int getLayoutId() {
        return 0;
    }

    protected abstract void setData();

    protected abstract void addListeners();

    public abstract P creatPresenter();

    /**
     * 标题 + 返回键
     */
    public void initToolbar(String title) {
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.core_back);
        toolbar.setNavigationContentDescription("返回");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 标题 + 返回键 + 右侧文字按钮 tv_com（默认“保存”，点击由子类设置）
     */
    public void initToolbarWithCom(String title) {
        initToolbar(title);
        tv_com.setText("保存");
        tv_com.setVisibility(View.VISIBLE);
    }

    /**
     * 标题 + 返回键 + 右侧菜单：type 0 为文字 menuText，type 1 为图标 iconRes；点击调用 clickMemu()
     */
    public void initToolbarWithTitleOrIcon(String title, String menuText, int iconRes, int type) {
        initToolbar(title);
        View.OnClickListener menuClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMemu();
            }
        };
        if (type == 1 && iconRes != -1) {
            toolbarMenuIcon.setImageResource(iconRes);
            toolbarMenuIcon.setContentDescription(menuText);
            toolbarMenuIcon.setVisibility(View.VISIBLE);
            toolbarMenuIcon.setOnClickListener(menuClick);
        } else {
            tv_com.setText(menuText);
            tv_com.setVisibility(View.VISIBLE);
            tv_com.setOnClickListener(menuClick);
        }
    }

    /**
     * 标题栏右侧菜单被点击
     */
    public void clickMemu() {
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

    /**
     * 顶部弹出的自定义Toast（view_toast 布局）
     */
    public void toast(String msg) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.view_toast, null);
        ((TextView) toastRoot.findViewById(R.id.toast_notice)).setText(msg);
        try {
            ToastFactory.getInstance(this.getApplicationContext(), "top").makeTextTopShow(toastRoot, 0, "top");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissCustomDialog();
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        GoldLivingApp.getAppInstance().unregisterActivity(this);
    }
}
