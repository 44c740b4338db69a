/*
 * Switches a child container between a big-image and a small-image live list, with both children
 * kept in the child fragment manager and toggled by hide and show. Two tab rows change the tab
 * colors and icons, swap the visible child, and post an IsBigImage event with the choice. A third
 * control posts SwithLick. A SwitchBigOrSmall event can drive the same swap from outside. It is
 * received on the main thread while the view exists, because registration runs in onViewCreated
 * and is undone in onDestroyView.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IHotFragment;
import com.li.newhuangjinbo.mvp.event.IsBigImage;
import com.li.newhuangjinbo.mvp.event.SwitchBigOrSmall;
import com.li.newhuangjinbo.mvp.event.SwithLick;
import com.li.newhuangjinbo.mvp.presenter.HotFragmentPresenter;
import com.li.newhuangjinbo.widget.GradientTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFragment extends LazyLoadFragment<HotFragmentPresenter> implements IHotFragment {

    @BindView(R.id.tv_big_image)
    GradientTextView tv_bigImage;
    @BindView(R.id.iv_big_image)
    ImageView iv_bigImage;
    @BindView(R.id.ll_big_image)
    LinearLayout ll_bigImage;
    @BindView(R.id.tv_small_image)
    GradientTextView tv_smallImage;
    @BindView(R.id.iv_small_image)
    ImageView iv_smallImage;
    @BindView(R.id.ll_small_image)
    LinearLayout ll_smallImage;
    @BindView(R.id.ll_switch)
    LinearLayout ll_switch;

    @Override
    public int getLayoutId() {
        return R.layout.hot_fragment;
    }

    @Override
    public HotFragmentPresenter getPresenter() {
        return null;
    }

    @Override
    public void lazeLoad() {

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
    public void showNoNetView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initFragment must run before the listeners and the subscription can fire, since all of
        // them use the two child fragments it creates.
        initFragment();
        // Registration is paired with unregister in onDestroyView. EventBus throws if the same
        // object registers twice, so a recreated view relies on that pairing.
        EventBus.getDefault().register(this);
        // The small tab starts in the inactive gray pair, matching the big-image child that is
        // shown first.
        tv_smallImage.setColor(R.color.gray_be, R.color.gray_be);

        ll_bigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_smallImage.setColor(R.color.gray_be, R.color.gray_be);
                tv_bigImage.setColor(R.color.text_color_start, R.color.text_color_end);
                iv_bigImage.setImageResource(R.drawable.m_zi_datu);
                iv_smallImage.setImageResource(R.drawable.m_gray_xiaotu);
                // The big child is shown without an isAdded check because initFragment already
                // placed it in the container with replace.
                getChildFragmentManager().beginTransaction().hide(liveSmallImageFragment).show(liveBigImageFragment).commit();
                IsBigImage isBigImage = new IsBigImage();
                isBigImage.isBigImage = true;
                EventBus.getDefault().post(isBigImage);
            }
        });
        ll_smallImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_bigImage.setColor(R.color.gray_be, R.color.gray_be);
                tv_smallImage.setColor(R.color.text_color_start, R.color.text_color_end);
                iv_bigImage.setImageResource(R.drawable.big_gray);
                iv_smallImage.setImageResource(R.drawable.small_zi);
                getChildFragmentManager().beginTransaction();
                // initFragment adds the small child hidden, so the show branch is the usual one.
                // The add branch covers a small child that is not attached.
                if (liveSmallImageFragment.isAdded()) {
                    getChildFragmentManager().beginTransaction().hide(liveBigImageFragment).show(liveSmallImageFragment).commit();
                } else
                    getChildFragmentManager().beginTransaction().hide(liveBigImageFragment).add(R.id.fl_contaner, liveSmallImageFragment).commit();
                IsBigImage isBigImage = new IsBigImage();
                isBigImage.isBigImage = false;
                EventBus.getDefault().post(isBigImage);
            }
        });

        ll_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SwithLick carries no data, so posting it only signals that the switch control
                // was tapped.
                EventBus.getDefault().post(new SwithLick());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops switchType from running against the child fragments of a
        // destroyed view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * fl_contaner is the container both children live in. The transactions refer to it only by id.
     */
    @BindView(R.id.fl_contaner)
    FrameLayout fl_contaner;
    private LiveBigImageFragment liveBigImageFragment;
    private LiveSmallImageFragment liveSmallImageFragment;

    private void initFragment() {
        liveBigImageFragment = new LiveBigImageFragment();
        liveSmallImageFragment = new LiveSmallImageFragment();
        // replace clears anything already in the container and puts the big child there. The small
        // child is then added in a separate transaction and hidden at once, so both are attached
        // and only the big one is visible.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_contaner, liveBigImageFragment).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fl_contaner, liveSmallImageFragment).hide(liveSmallImageFragment).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchType(SwitchBigOrSmall switchBigOrSmall) {
        // type 0 shows the small child and type 1 shows the big one, and any other value changes
        // nothing. Unlike the tab clicks, this path leaves the tab colors and icons untouched and
        // posts no IsBigImage event.
        if (switchBigOrSmall.type == 0) {
            getChildFragmentManager().beginTransaction();
            if (liveSmallImageFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().hide(liveBigImageFragment).show(liveSmallImageFragment).commit();
            } else
                getChildFragmentManager().beginTransaction().hide(liveBigImageFragment).add(R.id.fl_contaner, liveSmallImageFragment).commit();
        }
        if (switchBigOrSmall.type == 1) {
            getChildFragmentManager().beginTransaction().hide(liveSmallImageFragment).show(liveBigImageFragment).commit();
        }
    }
}
