/*
 * Shows a vertical XRecyclerView with a floating button that scrolls the list back to its top. The
 * view-state and data callbacks of ISquareMicroDrama are all empty, and getPresenter returns null.
 * As a result nothing in this class fills the list; it only sets up the layout manager and the
 * button. Clicks on the button reach onClick through the @OnClick binding.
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
import com.li.newhuangjinbo.mvp.Iview.ISquareMicroDrama;
import com.li.newhuangjinbo.mvp.moudle.WeiJuBean;
import com.li.newhuangjinbo.mvp.presenter.SquareMicroDramaPresenter;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class SquareMicroDramaFragment extends LazyLoadFragment<SquareMicroDramaPresenter> implements ISquareMicroDrama , View.OnClickListener {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_floating)
    ImageView ivFloating;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.square_microdrama_fragment;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public void addData(WeiJuBean weiJuBean) {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public SquareMicroDramaPresenter getPresenter() {
        return null;
    }

    @Override
    public void refreshComplete(List<WeiJuBean.DataBean.ListBean> listBean) {

    }

    @Override
    public void loadMoreComplete(List<WeiJuBean.DataBean.ListBean> listBean) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The floating button's drawable comes from UiUtils.toTop and is set as the background.
        ivFloating.setBackgroundDrawable(UiUtils.toTop());
        initRecyclerView();
    }

    private void initRecyclerView() {

        // Vertical and not reversed, so position 0 is the top item that the floating button
        // scrolls to.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    }

    @OnClick({ R.id.iv_floating})
    @Override
    public void onClick(View v) {
        // Dispatches by view id; iv_floating is the only case handled.
        switch (v.getId()) {
            case R.id.iv_floating:
                // A smooth scroll animates to the first item instead of jumping there.
                recyclerview.smoothScrollToPosition(0);
        }
    }
}
