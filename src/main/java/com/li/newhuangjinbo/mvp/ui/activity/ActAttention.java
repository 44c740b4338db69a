/*
 * Shows the user's followed channels in a two-column grid and falls back to a recommendation list
 * when nothing is followed. onCreate sends the first getAttention2 request, and the answer arrives
 * in addAttenData. That method either installs an AttentionAdapter or, on an empty list, clears
 * isHaveAttention and requests recommendations, which arrive in addData. The refresh and load-more
 * listener later picks the request from isHaveAttention. pageNum, isRefresh and isLoadMore are
 * shared state sent with every request, and the after* callbacks reuse whichever adapter the first
 * answer created.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IActAttention;
import com.li.newhuangjinbo.mvp.adapter.AttentionAdapter;
import com.li.newhuangjinbo.mvp.adapter.NoAttentionAdapter;
import com.li.newhuangjinbo.mvp.moudle.AttenLiveBean;
import com.li.newhuangjinbo.mvp.moudle.NewAttentionBean;
import com.li.newhuangjinbo.mvp.presenter.ActAttentionPresenter;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ActAttention extends MvpBaseActivity<ActAttentionPresenter> implements IActAttention,View.OnClickListener{

    @BindView(R.id.activity_act_attention)
    RelativeLayout activityActAttention;
    @BindView(R.id.has_attention_recyclerview)
    RecyclerView hasAttentionRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_love)
    TextView tv_attention;


    private NoAttentionAdapter noAttentionAdapter;
    private AttentionAdapter  attentionAdapter1;
    /**
     * Page index sent with each request and also handed to the adapters' setData together with the
     * list. It is reset to 1 on refresh and increased by one on load-more.
     */
    private int pageNum=1;
    private int pageSize=10;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Set only in addAttenData and read by the refresh listener to choose between the followed
     * list and the recommendation list. It stays false until the first followed-list answer
     * arrives.
     */
    private boolean isHaveAttention;

    @Override
    public ActAttentionPresenter creatPresenter() {
        return new ActAttentionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_attention;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setData() {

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
    public void showEmptyView() {

    }

    @Override
    protected void addListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("关注");
        initHaveAttention();
        multipleStatusView.showLoading();
        hasAttentionRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 1px gap left, right and below each cell, so the two-column grid shows
                // thin separators.
                outRect.set(1,0,1,1);
            }
        });
        // The first request goes out with page 1 and with isRefresh and isLoadMore both still
        // false.
        mPresenter.getAttention2(pageSize, pageNum, isRefresh, isLoadMore);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh=true;
                isLoadMore=false;
                // A refresh restarts from page 1 and clears the load-more flag before choosing
                // which list to request.
                pageNum=1;
                if (isHaveAttention) {
                    mPresenter.getAttention2(pageSize, pageNum, isRefresh, isLoadMore);
                }else {
                    mPresenter.getRecommendAttention(UiUtils.getToken(), UiUtils.getUserId(), pageNum, pageSize, isRefresh, isLoadMore);
                }
            }
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore=true;
                isRefresh=false;
                // Load-more advances the page before the request, for example from 1 to 2, and
                // sends the new number.
                pageNum++;
                if (isHaveAttention) {
                    mPresenter.getAttention2(pageSize, pageNum, isRefresh, isLoadMore);
                }else{
                    mPresenter.getRecommendAttention(UiUtils.getToken(), UiUtils.getUserId(),pageNum,pageSize,isRefresh,isLoadMore);
                }
            }
        });
    }

    private void initHaveAttention() {
        hasAttentionRecyclerview.setLayoutManager(new GridLayoutManager(mContext,2));
    }

    @Override
    public void addData(List<AttenLiveBean.DataBean.LivingBean> list) {
        if (multipleStatusView!=null) multipleStatusView.showContent();
        tv_attention.setVisibility(View.VISIBLE);
         // A new NoAttentionAdapter is created on each call. afterRefresh and afterLoadMore reuse
         // noAttentionAdapter, so they rely on addData having run first.
         noAttentionAdapter = new NoAttentionAdapter(mContext);
         noAttentionAdapter.setData(list,pageNum);
         hasAttentionRecyclerview.setAdapter(noAttentionAdapter);
    }

    @Override
    public void afterRefresh(List<AttenLiveBean.DataBean.LivingBean> list) {
            refreshLayout.finishRefresh();
            noAttentionAdapter.setData(list,pageNum);
            noAttentionAdapter.notifyDataSetChanged();
    }


    @Override
    public void afterLoadMore(List<AttenLiveBean.DataBean.LivingBean> list) {
            refreshLayout.finishLoadmore();
            noAttentionAdapter.setData(list,pageNum);
            noAttentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void addAttenData(ArrayList<NewAttentionBean.Attention> list) {
            // An empty followed list switches the screen to recommendations and sends the same
            // page and flags. The loading view stays up until addData shows the content.
            if (list.size()!=0) {
                if (multipleStatusView != null) multipleStatusView.showContent();
                attentionAdapter1 = new AttentionAdapter(mContext);
                attentionAdapter1.setData(list,pageNum);
                hasAttentionRecyclerview.setAdapter(attentionAdapter1);
                isHaveAttention=true;
            }else {
                //关注为空
                isHaveAttention=false;
                mPresenter.getRecommendAttention(UiUtils.getToken(),UiUtils.getUserId(),pageNum,pageSize,isRefresh,isLoadMore);
            }
    }

    @Override
    public void afterAttenRefresh(ArrayList<NewAttentionBean.Attention> list) {
            refreshLayout.finishRefresh();
            // attentionAdapter1 exists only after addAttenData has received a non-empty list.
            attentionAdapter1.setData(list,pageNum);
            attentionAdapter1.notifyDataSetChanged();
    }

    @Override
    public void afterAttenLoadMore(ArrayList<NewAttentionBean.Attention> list) {
            refreshLayout.finishLoadmore();
            attentionAdapter1.setData(list,pageNum);
            attentionAdapter1.notifyDataSetChanged();
    }
}
