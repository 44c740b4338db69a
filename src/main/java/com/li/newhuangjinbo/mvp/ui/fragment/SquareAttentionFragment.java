/*
 * Shows an AttentionAdapter list in a vertical XRecyclerView, with a floating button that scrolls
 * back to the top. Its view fields are filled by SquareAttentionFragment_ViewBinding, and
 * onViewCreated already relies on them. No presenter is created, and the loading, empty, error and
 * no-network callbacks do nothing.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ISquareAttention;
import com.li.newhuangjinbo.mvp.adapter.AttentionAdapter;
import com.li.newhuangjinbo.mvp.presenter.SquareAttentionFragmentPresenter;
import com.li.newhuangjinbo.util.UiUtils;

/**
 * 直播关注
 */
public class SquareAttentionFragment extends LazyLoadFragment<SquareAttentionFragmentPresenter> implements ISquareAttention, View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_floating)
    ImageView ivFloating;
    @BindView(R.id.statusview)
    MultipleStatusView statusview;

    /**
     * ivFloating is used here, so its binding must already be in place; its background comes from
     * UiUtils.toTop().
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivFloating.setBackgroundDrawable(UiUtils.toTop());
        initRecycerView();
    }


    /**
     * The adapter gets only a context; no data is passed to it here.
     */
    private void initRecycerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        AttentionAdapter attentionAdapter = new AttentionAdapter(mContext);
        recyclerview.setAdapter(attentionAdapter);
    }

    /**
     * Returns null, so this fragment has no presenter.
     */
    @Override
    public SquareAttentionFragmentPresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.square_attention_fragment;
    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public void showNoNetView() {

    }


    /**
     * Reached through the binding's click listener on iv_floating; smooth-scrolls the list back to
     * its first position.
     */
    @OnClick(R.id.iv_floating)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_floating:
                recyclerview.smoothScrollToPosition(0);
                break;
        }
    }
}
