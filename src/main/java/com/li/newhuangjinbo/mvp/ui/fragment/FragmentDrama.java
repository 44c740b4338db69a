/*
 * Shows drama categories as a scrollable tab strip over a pager, with one DramaFragment per tag.
 * onViewCreated asks the presenter for the tag list, and the IFragmentDrama callback afterGetTag
 * rebuilds titles, pages, adapter and custom tab views from that result. Selecting a tab recolors
 * its label and indicator and moves the pager, and any page change stops video playback. A
 * ClickDramaEvent on EventBus triggers a new fetch only while no tags have been loaded.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IFragmentDrama;
import com.li.newhuangjinbo.mvp.adapter.DramaFragmentAdapter;
import com.li.newhuangjinbo.mime.service.entity.ClickDramaEvent;
import com.li.newhuangjinbo.mvp.moudle.DramaTagBean;
import com.li.newhuangjinbo.mvp.presenter.FragmentDramaPresenter;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentDrama extends LazyLoadFragment<FragmentDramaPresenter> implements IFragmentDrama {
    @BindView(R.id.tb_concer)
    TabLayout tbConcer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    private VideoViewManager mVideoViewManager;
    /**
     * Pages and titles share indices with the tag list; afterGetTag clears and refills both
     * together.
     */
    ArrayList<DramaFragment> fragmentList =new ArrayList<>();
    ArrayList<String> titleList =new ArrayList<>();
    /**
     * Color resource ids handed to GradientTextView.setColor: start and end colors for the
     * selected tab, and normalcolor for both ends of an unselected one.
     */
    private int startColor = R.color.yellowtext;
    private int endColor = R.color.yellowtext;
    private int normalcolor = R.color.indicatorgray;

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


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoViewManager = VideoViewManager.instance();
        // The tag request is sent as soon as the view exists, without waiting for lazeLoad, which
        // does nothing in this class.
        mPresenter.getDramaList();
        // Paired with the unregister in onDestroyView, since EventBus rejects a second
        // registration of the same subscriber when the view is recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmentdrama;
    }

    @Override
    public FragmentDramaPresenter getPresenter() {
        return new FragmentDramaPresenter(this);
    }

    @Override
    public void lazeLoad() {
    }


    @Override
    public void afterGetTag(DramaTagBean tagBeans) {
        // Clearing first lets a repeated call rebuild from scratch instead of appending duplicate
        // titles and pages.
        titleList.clear();
        fragmentList.clear();

        List<DramaTagBean.DataBean> dataBeans = tagBeans.getData();
        int length = dataBeans.size();
        for (int i = 0; i < dataBeans.size(); i++) {
            DramaTagBean.DataBean dataBean = dataBeans.get(i);
            titleList.add(dataBean.getName());
        }

        // Each page gets its index through setTag, so page i corresponds to tag i in the list
        // passed to the adapter.
        for (int i = 0; i < length; i++) {
            DramaFragment dramaFragment = new DramaFragment();
            dramaFragment.setTag(i);
            fragmentList.add(dramaFragment);
        }

        DramaFragmentAdapter adapter = new DramaFragmentAdapter(getChildFragmentManager());
        adapter.setList(dataBeans);
        adapter.setData(fragmentList);
        viewpager.setAdapter(adapter);
        // A limit of 16 keeps up to 16 pages on each side of the current one alive. With at most
        // 17 tags, no page is destroyed while switching.
        viewpager.setOffscreenPageLimit(16);
        // setupWithViewPager creates the tabs from the adapter, so custom views can only be
        // attached after it. An empty tag list gives length 0, and the loop below does nothing.
        tbConcer.setupWithViewPager(viewpager);
        tbConcer.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < length; i++) {
            TabLayout.Tab tabAt = tbConcer.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item);
            // Tab 0 gets the selected look by hand to match the pager's first page. The others
            // start with normalcolor and a hidden indicator.
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                GradientTextView textView = (GradientTextView) tabAt.getCustomView().findViewById(R.id.tab_text);
                textView.setColor(startColor, endColor);
                textView.setText(titleList.get(i));
                TextView indicator = (TextView) tabAt.getCustomView().findViewById(R.id.tv_indicator);
                indicator.setVisibility(View.VISIBLE);
            } else {
                GradientTextView textView = (GradientTextView) tabAt.getCustomView().findViewById(R.id.tab_text);
                textView.setColor(normalcolor, normalcolor);
                textView.setText(titleList.get(i));
                TextView indicator = (TextView) tabAt.getCustomView().findViewById(R.id.tv_indicator);
                indicator.setVisibility(View.INVISIBLE);
            }
            // Set inside the loop, so each pass replaces the listener from the pass before. The
            // result is a single listener that stops playback on any page change.
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mVideoViewManager.stopPlayback();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Also set on every pass. On selection, the tab's label and indicator take the
            // selected look and the pager moves to that tab. On unselection, they return to
            // normalcolor with the indicator hidden.
            tbConcer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    GradientTextView textView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setSelected(true);
                    textView.setColor(startColor, endColor);
                    viewpager.setCurrentItem(tab.getPosition());
                    TextView indicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                    indicator.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    GradientTextView textView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                    TextView indicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                    indicator.setVisibility(View.INVISIBLE);
                    textView.setSelected(false);
                    textView.setColor(normalcolor, normalcolor);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refetches only when either list is empty, that is, before afterGetTag has filled them. Once
     * tags are shown, further events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickDramaTag(ClickDramaEvent clickDramaEvent) {
        if (titleList.size() == 0 || fragmentList.size() == 0) {
            mPresenter.getDramaList();
        }
    }



}
