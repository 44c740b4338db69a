/*
 * Shows the user's favourites as three swipeable fragment pages (short videos, film/TV and shops),
 * with a TabLayout whose tabs use a custom gradient label and an indicator. setData builds the
 * fragment list, MyAdapter serves it to the ViewPager, and the tabs are linked to the pager and
 * then restyled. The tab listener keeps the label colours, indicator and pager position in step.
 * The shared VideoViewManager stops playback whenever the page changes or the activity pauses. The
 * screen has no presenter.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.fragment.CollectStoreFragment;
import com.li.newhuangjinbo.mime.service.fragment.MicJuFragment;
import com.li.newhuangjinbo.mime.service.fragment.MicShiFragment;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

public class CollectActivity extends MvpBaseActivityNoToolbar implements View.OnClickListener {


    private ImageView ivMyinfoBack;
    private ViewPager vpConcer;
    private TabLayout tbConcer;
    /**
     * Titles are in the same order as the fragments added in setData, so index i labels both page
     * i and tab i.
     */
    private String[] titles = {"小视频", "影视", "店铺"};
    ArrayList<Fragment> list;
    private MyAdapter adapter;
    /**
     * These are colour resource ids passed to GradientTextView.setColor. The selected start and
     * end colours are equal, so the selected label is one solid colour, and unselected labels use
     * normalcolor at both ends.
     */
    private int startColor = R.color.color_f8c131;
    private int endColor = R.color.color_f8c131;
    private int normalcolor = R.color.gray_93;
    /**
     * The shared player manager, obtained in onCreate and used only to stop playback.
     */
    private VideoViewManager mVideoViewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // ButterKnife binds only the click handler here, so these views are looked up by hand.
        ivMyinfoBack = findViewById(R.id.iv_myinfo_back);
        vpConcer = findViewById(R.id.vp_concer);
        tbConcer = findViewById(R.id.tb_concer);
        mVideoViewManager = VideoViewManager.instance();
        setData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        mVideoViewManager.stopPlayback();
    }


    private void setData() {
        list = new ArrayList<>();
        list.add(new MicShiFragment());
        list.add(new MicJuFragment());
        list.add(new CollectStoreFragment());
        adapter = new MyAdapter(getSupportFragmentManager());
        vpConcer.setAdapter(adapter);
        // A limit of 4 is more than the three pages, so every fragment is kept once created
        // instead of being destroyed off-screen.
        vpConcer.setOffscreenPageLimit(4);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) is non-null for
        // every i below getCount.
        tbConcer.setupWithViewPager(vpConcer);
        for (int i = 0; i < adapter.getCount(); i++) {
            //注意：TabLayout的Tab必须采用getTabAt(i)这种方式才能取到
            TabLayout.Tab tab = tbConcer.getTabAt(i);
            // The custom view replaces the default tab text, which is why the title is set again
            // on tab_text.
            tab.setCustomView(R.layout.tab_item);
            // Tab 0 gets the selected look to match the pager's initial page 0.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                GradientTextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                tabText.setColor(startColor, endColor);
                tabText.setText(titles[i]);
                TextView indicator = tab.getCustomView().findViewById(R.id.tv_indicator);
                indicator.setVisibility(View.VISIBLE);
            } else {
                GradientTextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                tabText.setColor(normalcolor, normalcolor);
                tabText.setText(titles[i]);
                TextView indicator = tab.getCustomView().findViewById(R.id.tv_indicator);
                indicator.setVisibility(View.INVISIBLE);
            }
            //Tab选择监听
            tbConcer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    //选中变色
                    GradientTextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                    tabText.setSelected(true);
                    tabText.setColor(startColor, endColor);
                    vpConcer.setCurrentItem(tab.getPosition());
                    TextView indicator = tab.getCustomView().findViewById(R.id.tv_indicator);
                    indicator.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    //取消选中变色
                    GradientTextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                    TextView indicator = tab.getCustomView().findViewById(R.id.tv_indicator);
                    indicator.setVisibility(View.INVISIBLE);
                    tabText.setSelected(false);
                    tabText.setColor(normalcolor, normalcolor);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            vpConcer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) { //取消播放
                    // Any page switch stops the current video so it does not keep playing on a
                    // hidden page.
                    mVideoViewManager.stopPlayback();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Serves fragments from list by position. The count follows the list size, and the titles come
     * from titles.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @OnClick(R.id.iv_myinfo_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_myinfo_back:
                finish();
                break;
        }
    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

}
