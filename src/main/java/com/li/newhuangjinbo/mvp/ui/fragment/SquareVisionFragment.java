/*
 * Shows a two-column grid in an XRecyclerView with a floating button that scrolls back to the top,
 * and switches a MultipleStatusView to its error or empty state when asked through ISquareVision.
 * All setup runs in onViewCreated, which dereferences the bound views, so binding must already
 * have filled them. Clicks on the floating button reach onClick through the generated binding
 * class.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ISquareVision;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.SquareVisionFragmentPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class SquareVisionFragment extends LazyLoadFragment<SquareVisionFragmentPresenter> implements ISquareVision, View.OnClickListener {


    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_floating)
    ImageView ivFloating;
    @BindView(R.id.statusview)
    MultipleStatusView statusview;
    Unbinder unbinder;
    Unbinder unbinder1;
    private GradientDrawable gradientDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.square_vision_fragment;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public SquareVisionFragmentPresenter getPresenter() {
        return null;
    }

    @Override
    public void addData(WeiShiBean weiShiBean) {

    }

    @Override
    public void refreshComplete(List<WeiShiBean.DataBean> data) {

    }

    @Override
    public void loadMoreComplete(List<WeiShiBean.DataBean> data) {

    }

    /**
     * statusview is set to null when the binding is unbound, so this check skips the state switch
     * instead of throwing; showEmptyView guards the same way.
     */
    @Override
    public void showErrorView() {
        if (statusview!=null){
            statusview.showError();
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {
        if (statusview!=null){
            statusview.showEmpty();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivFloating.setBackgroundDrawable(UiUtils.toTop());
        initDrawable();
        // The grid is configured after the floating button and drawable, so the layout manager and
        // spacing are in place before any adapter is attached.
        initRecyclerView();

    }

    private void initDrawable() {
        gradientDrawable = UiUtils.setTextView(getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(10));
    }

    /**
     * Two spans per row, with a decoration that spaces each cell by its layout position.
     */
    private void initRecyclerView(){
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The position comes from the child's layout params, so left or right is decided
                // by where the item sits in the grid.
                int position = ( (RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                int top = 7;
                int leftpadding = 4;
                // even positions are the left column
                if (position % 2 ==0){
                    outRect.set(DimenUtils.dp2px(leftpadding),DimenUtils.dp2px(top),0,0);
                }else {
                    // Left-column cells get 4dp on their left and 7dp above. Position 3 is odd, so
                    // it takes this branch and gets (0, 7dp, 4dp, 0), which puts the gap on the
                    // outer right edge instead.
                    outRect.set(0,DimenUtils.dp2px(top),DimenUtils.dp2px(leftpadding),0);
                }
            }
        });
    }

    @OnClick(R.id.iv_floating)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_floating:
                // Smooth-scrolls back to the first item; the binding's DebouncingOnClickListener
                // filters rapid repeat taps before this runs.
                recyclerview.smoothScrollToPosition(0);
                break;
        }
    }
}
