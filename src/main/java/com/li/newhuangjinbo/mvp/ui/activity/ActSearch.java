/*
 * Searches users by name or id and shows the results in a vertical list with dividers. Tapping
 * search stores the query, resets paging to page 1 and asks the presenter for results. The first
 * result list creates the adapter in addData. Pull-to-refresh and load-more reuse the stored query
 * with page 1 or the next page, and their completion callbacks notify the adapter and end the
 * refresh or load animation. onCreate inflates and binds its own layout, then sets up the search
 * field and the list before registering the listeners.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.CircularProgress;
import com.li.newhuangjinbo.mvp.Iview.IActSearch;
import com.li.newhuangjinbo.mvp.adapter.ActSearchAdapter;
import com.li.newhuangjinbo.mvp.moudle.SearchAchorBean;
import com.li.newhuangjinbo.mvp.presenter.ActSearchPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 搜索
 */
public class ActSearch extends MvpBaseActivityNoToolbar<ActSearchPresenter> implements IActSearch ,View.OnClickListener{

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading)
    CircularProgress progress;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.activity_act_search)
    LinearLayout activityActSearch;

    private ActSearchAdapter actSearchAdapter;
    private int pageSize = 10;
    private int pageNum = 1;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Last submitted query. It is empty until a search runs, so a refresh or load-more before that
     * sends an empty term.
     */
    private String nameOrId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_search);
        // Binding runs straight after setContentView, before initUI and initRecyclerView use the
        // bound views.
        binder = ButterKnife.bind(this);

        initUI();
        initRecyclerView();

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page advances before the request is sent. For example, from page 1 this asks
                // for page 2.
                pageNum++;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNum, isRefresh, isLoadMore, UiUtils.getUserId(), Utils.replaceSpc(nameOrId));

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                // A refresh starts again from the first page of the stored query.
                pageNum = 1;
                mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNum, isRefresh, isLoadMore, UiUtils.getUserId(), Utils.replaceSpc(nameOrId));

            }
        });
    }

    private void initUI() {
        // Sets the hint text, size and color on the search field.
        UiUtils.changeHint(etSearch,12,Color.parseColor("#CFCFCF"),"搜索用户名或用户ID");
        GradientDrawable background = UiUtils.setTextView(Color.WHITE, DimenUtils.dp2px(16));
        // The search box gets its background from UiUtils.setTextView, built from white and a 16dp
        // value.
        llSearch.setBackground(background);
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }

    @Override
    public ActSearchPresenter creatPresenter() {
        return new ActSearchPresenter(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:

                String query = etSearch.getText().toString();
                // An empty field only shows a message. Text made only of spaces still passes and
                // is sent through Utils.replaceSpc.
                if (TextUtils.isEmpty(query)) {
                    t("搜索内容不能为空");
                }else {
                    // The dialog opened here is closed in addData.
                    showCustomDiaolog();
                    // Stored so later refresh and load-more requests repeat the same search.
                    nameOrId = query;
                    pageNum = 1;
                    // Both flags false mark a new search, unlike refresh (true, false) and
                    // load-more (false, true).
                    isRefresh = false;
                    isLoadMore =false;
                    mPresenter.getDataFromNet(UiUtils.getToken(), pageSize, pageNum, isRefresh, isLoadMore, UiUtils.getUserId(), Utils.replaceSpc(nameOrId));

                }

                break;
        }
    }

    @Override
    public void showEmptyView() {
    }
    @Override
    public void showLoadingView() {
    }
    @Override
    public void showErrorView() {
    }
    @Override
    public void showNoNetView() {
    }

    @Override
    public void addData(List<SearchAchorBean.DataBean> searchAchorBeans) {

        // On the first result the adapter is created, given the list and attached to the
        // RecyclerView.
        if (actSearchAdapter == null) {
            actSearchAdapter = new ActSearchAdapter(mContext);
            actSearchAdapter.setData((List) searchAchorBeans);
            recyclerview.setAdapter(actSearchAdapter);
        } else {
            actSearchAdapter.notifyDataSetChanged();
        }

        // Closes the dialog opened when the search was submitted.
        dismissCustomDialog();
    }

    @Override
    public void searchResult(List<SearchAchorBean.DataBean> dataBeans) {

    }

    @Override
    public void onRefreshComplete(List<SearchAchorBean.DataBean> listBeans) {
        // Relies on addData having created the adapter, which is null until the first search
        // result arrives.
        actSearchAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();

    }
    @Override
    public void onLoadMoreComplete(List<SearchAchorBean.DataBean> listBeans) {
        actSearchAdapter.notifyDataSetChanged();
        // Ends the load-more animation that onLoadmore started.
        refreshLayout.finishLoadmore();
    }

}
