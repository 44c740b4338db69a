/*
 * Shows an anchor's gold-coin ranking, with the top three entries in the medal header views and
 * the rest in a paged ListView. setData reads the token and intent extras, and addListeners wires
 * the refresh layout and starts an automatic refresh. Each refresh or load-more asks the presenter
 * for one page, and the presenter answers through getGiftList. getGiftList merges that page into
 * the two lists and hands the full list back to the presenter together with the header views. When
 * the screen was opened with source "live", leaving it also dismisses liveDialog and hides
 * miToast.
 */
package com.li.newhuangjinbo.live.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.adapter.GoldListAdapter;
import com.li.newhuangjinbo.live.mvp.model.GoldListBean;
import com.li.newhuangjinbo.live.mvp.presenter.impl.GoldListPresenterImpl;
import com.li.newhuangjinbo.live.mvp.view.IGoldListView;
import com.li.newhuangjinbo.widget.LiveDialog;
import com.li.newhuangjinbo.widget.MiExToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import ezy.assist.compat.SettingsCompat;

import java.util.ArrayList;
import java.util.List;

public class GoldListActivity extends MvpBaseActivity<GoldListPresenterImpl> implements IGoldListView {
    @BindView(R.id.medal_silver1)
    ImageView medalSilver1;
    @BindView(R.id.medal_silver_name1)
    TextView medalSilverName1;
    @BindView(R.id.medal_silver_number1)
    TextView medalSilverNumber1;
    @BindView(R.id.medal_gold1)
    ImageView medalGold1;
    @BindView(R.id.medal_gold_name1)
    TextView medalGoldName1;
    @BindView(R.id.medal_gold_number1)
    TextView medalGoldNumber1;
    @BindView(R.id.medal_bronze1)
    ImageView medalBronze1;
    @BindView(R.id.medal_bronze_name1)
    TextView medalBronzeName1;
    @BindView(R.id.medal_bronze_number1)
    TextView medalBronzeNumber1;
    @BindView(R.id.contribute_fresh_iv)
    ListView contributeFreshIv;
    @BindView(R.id.refreshData)
    SmartRefreshLayout refreshData;
    private static final String TAG = "GOLDLISTACTIVITY";
    /**
     * Every page request and header update in this class goes through this instance.
     */
    private GoldListPresenterImpl mPresenter = new GoldListPresenterImpl(GoldListActivity.this);
    private long anchorId;
    private String token;
    /**
     * Every entry received so far, in ranking order, passed whole to initHeadData after each page.
     */
    private List<GoldListBean.DataBean> listDatas = new ArrayList<>();
    /**
     * Backing list of listAdapter: the same entries as listDatas minus the first three of page
     * one. The adapter holds this exact list object, so it is changed in place with clear, addAll
     * and remove and must never be reassigned.
     */
    private List<GoldListBean.DataBean> itemListDatas = new ArrayList<>();
    private GoldListAdapter listAdapter = new GoldListAdapter(itemListDatas, GoldListActivity.this);
    /**
     * Current page number, starting at 1; refresh resets it and load-more increments it before
     * requesting.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int perpage = 10;
    private String mVideoPath, source;
    private android.app.AlertDialog checkCompatDialog;
    private LiveDialog liveDialog;
    private MiExToast miToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setData() {
        initToolbar("金币排行");
        SharedPreferences sp = getSharedPreferences("GOLDLIVING", Activity.MODE_PRIVATE);
        token = sp.getString("token", "");
        // Defaults to 0 when the extra is absent, just as token defaults to an empty string when
        // nothing was saved.
        anchorId = getIntent().getLongExtra("anchorId", 0);
        contributeFreshIv.setAdapter(listAdapter);
        mVideoPath = getIntent().getStringExtra("mVideoPath");
        try {
            source = getIntent().getStringExtra("source");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Coming from the live screen (source equals "live"), the back arrow sets result code 11
        // for one device brand and dismisses the dialog and toast before finishing; from anywhere
        // else it only finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(source) && source.equals("live")) {
                    if (GoldLivingApp.getAppInstance().brand.equals("Coolpad")) {
                        setResult(11);
                    }
                    disMissDialog();
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void addListeners() {
        // Load-more fires automatically near the end of the list, and the content is locked while
        // a request runs, so taps cannot reach rows that are about to change.
        refreshData.setEnableAutoLoadmore(true);
        refreshData.setDisableContentWhenLoading(true);
        refreshData.setDisableContentWhenRefresh(true);
        refreshData.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advance first so the request asks for the next page; getGiftList then sees a
                // page above 1 and appends.
                page++;
                mPresenter.getGoldList(token, anchorId, perpage, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so getGiftList replaces both lists instead of appending.
                page = 1;
                mPresenter.getGoldList(token, anchorId, perpage, page);
            }
        });
        // Triggers onRefresh once on entry, which loads page 1.
        refreshData.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_list;
    }

    @Override
    public GoldListPresenterImpl creatPresenter() {
        return new GoldListPresenterImpl(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    /**
     * Receives one page from the presenter and uses the current page value to choose between
     * replacing and appending.
     */
    @Override
    public void getGiftList(GoldListBean info) {
        // Example with perpage 10: a first page of ten entries leaves listDatas with 10 and
        // itemListDatas with 7 (ranks 4 to 10), and a second page of ten gives 20 and 17. A first
        // page of three or fewer entries leaves the ListView empty.
        if (page == 1) {
            listDatas.clear();
            listDatas.addAll(info.getData());
            itemListDatas.clear();
            itemListDatas.addAll(info.getData());
            // the first three entries are shown in the header, not in the list
            if (itemListDatas.size() > 3) {
                // Removing index 0 three times drops the first three, because each removal shifts
                // the rest down.
                itemListDatas.remove(0);
                itemListDatas.remove(0);
                itemListDatas.remove(0);
            } else {
                itemListDatas.clear();
            }
            // finishRefresh and finishLoadmore end the matching indicator and unlock the content
            // again.
            refreshData.finishRefresh();
        } else {
            itemListDatas.addAll(info.getData());
            listDatas.addAll(info.getData());
            refreshData.finishLoadmore();
        }
        listAdapter.notifyDataSetChanged();
        // The full listDatas, not itemListDatas, goes to the presenter along with the nine medal
        // views.
        mPresenter.initHeadData(medalSilver1, medalSilverName1, medalSilverNumber1,
                medalGold1, medalGoldName1, medalGoldNumber1, medalBronze1, medalBronzeName1, medalBronzeNumber1, listDatas);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void checkShowDialog() {
        if (!SettingsCompat.canDrawOverlays(GoldListActivity.this)) {
            if (GoldLivingApp.getAppInstance().brand.equals("OPPO")) {
                t("为了更好的体验，请前往手机管家->应用隐私打开悬浮窗权限");
            } else {
                checkCompatAlert();
            }
        } else {
            showLiveDialog();
        }
    }

    /**
     * The null checks let this run whether or not the dialog or the toast was ever created.
     */
    private void disMissDialog() {
        if (liveDialog != null) {
            liveDialog.dismissDialog();
            liveDialog.dismiss();
        }
        if (miToast != null) {
            miToast.hide();
        }
    }

    private void checkCompatAlert() {
        if (checkCompatDialog == null) {
            checkCompatDialog = new android.app.AlertDialog.Builder(this).setTitle("小波提示").setMessage("打开悬浮窗权限，获取更好的体验？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsCompat.manageDrawOverlays(GoldListActivity.this);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkCompatDialog.cancel();
                        }
                    }).create();
            checkCompatDialog.setCanceledOnTouchOutside(true);
        }
        checkCompatDialog.show();
    }

    private void showLiveDialog() {
        if (mVideoPath == null) {
            return;
        }
        if (liveDialog == null) {
            liveDialog = new LiveDialog(this, mVideoPath, source);
            liveDialog.setPlayer();
            liveDialog.show();
        }
    }

    public int getSystemBuild() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    /**
     * Uses the same source-based exit as the toolbar back arrow set up in setData.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!TextUtils.isEmpty(source) && source.equals("live")) {
            if (GoldLivingApp.getAppInstance().brand.equals("Coolpad")) {
                setResult(11);
            }
            disMissDialog();
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onError(String msg) {

    }
}
