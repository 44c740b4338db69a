/*
 * Shows a search screen with a vertical result list and three filter tabs, where each tab toggles
 * a full-screen popup dropped below the top bar. onClick reads one boolean flag per popup to
 * choose between show and dismiss, and a tab click that shows a popup also closes the other two.
 * Each popup window is built on its first show and kept in a field for reuse. The ranking and near
 * popups use the same two-list layout and adapter types, and onDestroy dismisses all three before
 * the base class tears down.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.INearSearch;
import com.li.newhuangjinbo.mvp.adapter.LvPopFirsrtAdapter;
import com.li.newhuangjinbo.mvp.adapter.LvPopNextAdapter;
import com.li.newhuangjinbo.mvp.adapter.NearAllAdapter;
import com.li.newhuangjinbo.mvp.presenter.NearSearchPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

public class ActNearSearch extends MvpBaseActivityNoToolbar<NearSearchPresenter> implements INearSearch,View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_all_ranking)
    LinearLayout llAllRanking;
    @BindView(R.id.ll_near)
    LinearLayout llNear;
    @BindView(R.id.ll_intelligent_sorting)
    LinearLayout llIntelligentSorting;
    private PopupWindow allRankingPop;
    /**
     * These flags follow each popup's last show or dismiss call. onClick tests them instead of
     * isShowing, so every show method must set its flag to true and every dismiss method must
     * clear it.
     */
    private boolean isAllRankingShow;
    private boolean isSortingShow;
    private PopupWindow sortPopwindow;
    private boolean isNearPopShow;
    private PopupWindow nearPop;
    /**
     * Anchor for all three popups. It is looked up in init rather than by binding, so init must
     * run before any show method, or showAsDropDown receives null.
     */
    private RelativeLayout rl_top;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_near_search);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout; the returned unbinder goes into the base class field binder.
        binder = ButterKnife.bind(this);
        init();
    }

    private void init() {
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        GradientDrawable drawable = UiUtils.setTextView(Color.WHITE, DimenUtils.dp2px(15));
        etSearch.setBackgroundDrawable(drawable);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The adapter is created from the context alone; nothing in this class passes it data.
        NearAllAdapter nearAllAdapter =new NearAllAdapter(mContext);
        recyclerView.setAdapter(nearAllAdapter);
    }

    @Override
    public NearSearchPresenter creatPresenter() {
        return null;
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    @OnClick({R.id.ll_all_ranking,R.id.ll_intelligent_sorting,R.id.ll_near})
    public void onClick(View v) {
        // Each tab toggles its own popup. Example: with ranking open, a tap on near finds
        // isNearPopShow false and shows the near popup; dismissAllRankingPop then closes ranking
        // and clears isAllRankingShow, and the sort dismiss does nothing.
        switch (v.getId()){
            case R.id.ll_all_ranking:
                if (isAllRankingShow) {
                    dismissAllRankingPop();
                } else {
                    showAllRankingPop();
                    // The new popup is shown before the others are closed. The dismiss calls are
                    // harmless when a popup was never created or is already hidden.
                    dismissNearPop();
                    dissmissIntelligenteSortPop();
                }
                break;
            case R.id.ll_intelligent_sorting:
                if (isSortingShow) {
                    dissmissIntelligenteSortPop();
                } else {
                    showIntelligenteSortingPop();
                    dismissNearPop();
                    dismissAllRankingPop();
                }
                break;
            case R.id.ll_near:
                if (isNearPopShow) {
                    dismissNearPop();
                } else {
                    showNearPop();
                    dismissAllRankingPop();
                    dissmissIntelligenteSortPop();
                }
                break;
            default:
                break;
        }
    }

    public void showIntelligenteSortingPop() {
        View view = View.inflate(mContext, R.layout.nearpop, null);
        // The window is created once with full width and height, and later calls reuse it.
        if (sortPopwindow == null) {
            sortPopwindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        sortPopwindow.setBackgroundDrawable(new BitmapDrawable());
        // The isShowing guard keeps a repeated show from calling showAsDropDown a second time.
        if (!sortPopwindow.isShowing()) {
            sortPopwindow.showAsDropDown(rl_top);
        }
        isSortingShow = true;
    }

    public void dissmissIntelligenteSortPop() {
        // The null check covers dismiss calls made before the first show, which happen when
        // another tab is opened first or the screen is destroyed.
        if (sortPopwindow != null) {
            if (sortPopwindow.isShowing()) {
                sortPopwindow.dismiss();
            }
        }
        // The flag is cleared even if nothing was open, so the next tap on this tab always shows
        // the popup.
        isSortingShow = false;
    }

    /**
     * 显示就近筛选popwindow
     */
    public void showNearPop() {

        View view = View.inflate(mContext, R.layout.all_ranking_pop, null);
        ListView lv_left = (ListView) view.findViewById(R.id.lv_all_ranking_first);
        ListView lv_right = (ListView) view.findViewById(R.id.lv_all_ranking_next);
        if (nearPop == null) {
            nearPop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        //设置背景
        nearPop.setBackgroundDrawable(new BitmapDrawable());
        if (!nearPop.isShowing()) {
            nearPop.showAsDropDown(rl_top);
        }
        isNearPopShow = true;
        // Fresh adapters built from the context are set on every show, after the window is
        // displayed.
        lv_left.setAdapter(new LvPopFirsrtAdapter(mContext));
        lv_right.setAdapter(new LvPopNextAdapter(mContext));
    }

    /**
     * 取消就近筛选popwindow
     */
    public void dismissNearPop() {
        if (nearPop != null) {
            if (nearPop.isShowing()) {
                nearPop.dismiss();
            }
        }
        isNearPopShow = false;
    }

    public void showAllRankingPop() {
        // Uses the same layout and adapter types as showNearPop but a separate window and flag, so
        // the two popups are tracked independently.
        View view = View.inflate(mContext, R.layout.all_ranking_pop, null);
        ListView lv_left = (ListView) view.findViewById(R.id.lv_all_ranking_first);
        ListView lv_right = (ListView) view.findViewById(R.id.lv_all_ranking_next);
        if (allRankingPop == null) {
            allRankingPop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        allRankingPop.setBackgroundDrawable(new BitmapDrawable());
        if (!allRankingPop.isShowing()) {
            allRankingPop.showAsDropDown(rl_top);
        }
        isAllRankingShow = true;
        lv_left.setAdapter(new LvPopFirsrtAdapter(mContext));
        lv_right.setAdapter(new LvPopNextAdapter(mContext));
    }

    /**
     * 隐藏全部排名popwindow
     */
    public void dismissAllRankingPop() {
        if (allRankingPop != null) {
            if (allRankingPop.isShowing()) {
                allRankingPop.dismiss();
            }
        }
        isAllRankingShow = false;
    }

    @Override
    public void onDestroy() {
        // All popups are dismissed before super.onDestroy so none stays attached once the activity
        // window goes away.
        dismissAllRankingPop();
        dismissNearPop();
        dissmissIntelligenteSortPop();
        super.onDestroy();
    }
}
