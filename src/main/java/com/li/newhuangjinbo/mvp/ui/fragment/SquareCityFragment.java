/*
 * Shows a two-column grid filled by SquareCityAdapter and answers the ClickSquareMenu event that
 * SquareFragment posts from its menu icon. Other fragments may receive the same event, so the
 * handler acts only while this page is visible. It then toggles the shared SingleSlidingMenu and
 * puts a new text view into it. EventBus registration in onViewCreated is undone in onDestroyView;
 * the status callbacks are empty and no presenter is made.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ISquaareCity;
import com.li.newhuangjinbo.mvp.adapter.SquareCityAdapter;
import com.li.newhuangjinbo.mvp.event.ClickSquareMenu;
import com.li.newhuangjinbo.mvp.presenter.SquareCityFragmentPresenter;
import com.li.newhuangjinbo.mvp.ui.SingleSlidingMenu;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.widget.GradientTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同城页面
 */
public class SquareCityFragment extends LazyLoadFragment<SquareCityFragmentPresenter> implements ISquaareCity {


    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach it only while its
        // view exists.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(layoutManager);
        SquareCityAdapter squareCityAdapter = new SquareCityAdapter(mContext);
        recyclerview.setAdapter(squareCityAdapter);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // Even positions get 4dp on the left and odd ones 4dp on the right, which pads
                // only the outer edges of two columns: position 0 gets left 4dp, position 1 right
                // 4dp, position 2 left again.
                if (position % 2 == 0) {
                    outRect.set(DimenUtils.dp2px(4), 0, 0, 0);
                } else {
                    outRect.set(0, 0, DimenUtils.dp2px(4), 0);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes views. It builds a fresh text view on every
     * event, so the menu's content is replaced each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMemu(ClickSquareMenu clickSquareMenu) {
        if (getUserVisibleHint()) {//如果当前fragment显示就接收
            SingleSlidingMenu.getInstance(mContext).toggle();
            GradientTextView gradientTextView = new GradientTextView(mContext);
            gradientTextView.setText("我是同城的菜单");
            SingleSlidingMenu.getInstance(mContext).setMenu(gradientTextView);
        }
    }


    /**
     * Returns null, so there is no presenter.
     */
    @Override
    public SquareCityFragmentPresenter getPresenter() {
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
        return R.layout.square_city_fragment;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public void showNoNetView() {

    }
}
