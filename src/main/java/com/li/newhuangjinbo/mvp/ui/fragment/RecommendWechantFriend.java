/*
 * Shows a vertical list with dividers, backed by a new RecommendFriendAdapter. onViewCreated calls
 * init to set up the list, while lazeLoad does nothing. The adapter is kept only in a local
 * variable, and this class gives it no data.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IRecommendWechant;
import com.li.newhuangjinbo.mvp.adapter.RecommendFriendAdapter;
import com.li.newhuangjinbo.mvp.presenter.RecommendWechantPresenter;
import com.li.newhuangjinbo.widget.DividerItemDecoration;

public class RecommendWechantFriend extends LazyLoadFragment<RecommendWechantPresenter> implements IRecommendWechant {


    /**
     * An XRecyclerView, filled in by RecommendWechantFriend_ViewBinding.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_wechant;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    @Override
    public void lazeLoad() {

    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Reaching this adapter later requires recyclerview.getAdapter, because no field keeps it.
        RecommendFriendAdapter recommendFriendAdapter = new RecommendFriendAdapter(mContext);
        recyclerview.setAdapter(recommendFriendAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public RecommendWechantPresenter getPresenter() {
        return null;
    }

}
