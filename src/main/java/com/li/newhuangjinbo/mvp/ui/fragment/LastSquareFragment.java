/*
 * Builds the square screen: a scrollable tab strip over a pager with two child fragments, plus
 * search and news icons that each open an activity. Each tab gets a custom view whose gradient
 * text colours and indicator are switched by the tab listener as selection moves. The presenter's
 * seletWhich answer comes back through afterSelectWhich, which moves the pager to the chosen page.
 * Any page change stops the shared video player.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.custom.CustomViewPager;
import com.li.newhuangjinbo.mvp.Iview.ILastSquareFragment;
import com.li.newhuangjinbo.mvp.adapter.SquareAdapter;
import com.li.newhuangjinbo.mvp.moudle.SelectWhichMoudle;
import com.li.newhuangjinbo.mvp.presenter.LastSquareFragmentPresenter;
import com.li.newhuangjinbo.mvp.ui.activity.ActMainSearch;
import com.li.newhuangjinbo.mvp.ui.activity.ActNews;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

/**
 * 广场的Fragment
 */

public class LastSquareFragment extends LazyLoadFragment<LastSquareFragmentPresenter> implements ILastSquareFragment {


    private ImageView iv_search;
    private ImageView iv_news;
    /**
     * Shared player manager; only used to stop playback when the visible page changes.
     */
    private VideoViewManager mVideoViewManager;

    //tab标题
    private ArrayList<String> tabList = new ArrayList<>();
    //tab对应的fragment
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    //Tablayout
    private TabLayout tabLayout;
    //viewpager
    private CustomViewPager viewPager;


    /**
     * Colour resource ids handed to GradientTextView.setColor: the selected tab uses startColor
     * and endColor, an unselected tab uses normalcolor for both ends.
     */
    private int startColor = R.color.gray_33;
    private int endColor = R.color.gray_33;
    private int normalcolor = R.color.indicatorgray;


    @Override
    public int getLayoutId() {
        return R.layout.lastsquarefragment;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mVideoViewManager = VideoViewManager.instance();
        tabLayout = (TabLayout) view.findViewById(R.id.tb_concer);
        viewPager = (CustomViewPager) view.findViewById(R.id.viewpager);

        iv_search = (ImageView) view.findViewById(R.id.iv_seach);
        iv_news = (ImageView) view.findViewById(R.id.iv_news);

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ActMainSearch.class));
            }
        });



        iv_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ActNews.class));
            }
        });

        // Asks the presenter which page to open; the answer arrives in afterSelectWhich and only
        // moves the pager.
        mPresenter.seletWhich();



        // The lists are fields that outlive the view, so clearing them stops a recreated view from
        // doubling the tabs and pages.
        tabList.clear();
        fragmentList.clear();
        tabList.add("关注");
        tabList.add("热播");


        // Page order must match tabList: index 0 is the attention page, index 1 the hot page.
        fragmentList.add(new FragmentAttention());
        fragmentList.add(new LiveSmallImageFragment());


        // The pages are nested inside this fragment, so they belong to the child fragment manager.
        SquareAdapter adapter = new SquareAdapter(getChildFragmentManager());
        adapter.setData(fragmentList);


        viewPager.setAdapter(adapter);
        // With a limit of 2 and only two pages, both pages stay created while either is shown.
        viewPager.setOffscreenPageLimit(2);
        // Creates one tab per adapter page; the loop below then relies on getTabAt(i) being
        // non-null for every index of tabList.
        tabLayout.setupWithViewPager(viewPager);
        //tabMode属性
        //fixed 所有标签将平均分配整个屏幕——在可用屏幕宽度给出的情况下。因此这种模式更适合于少数标签,如果超出该数量，则用scrollable
        //scrollable 与fixed模式相比，当使用scrollable包含大量标签的模式时，标签大小不会整齐划一，而是每个标签大小根据内容调整。
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            //将自定义view添加到tab中
            tab.setCustomView(R.layout.whiteindicator);

            // The first tab starts selected, so it gets the same look onTabSelected gives; every
            // other tab gets the onTabUnselected look.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);

                GradientTextView area = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                area.setColor(startColor,endColor);
                area.setText(tabList.get(i));
                TextView tv_indicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);

                tv_indicator.setVisibility(View.VISIBLE);
            }else{
                GradientTextView area = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                area.setColor(normalcolor,normalcolor);
                area.setText(tabList.get(i));
                TextView tv_indicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tv_indicator.setVisibility(View.INVISIBLE);
            }

            // Each pass of the loop sets the same listener again, so the tabs end up sharing one
            // listener.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {


                    GradientTextView tab_text = (GradientTextView)tab.getCustomView().findViewById(R.id.tab_text);
                    tab_text.setSelected(true);
                    tab_text.setColor(startColor, endColor);

                    // Keeps the pager in step with a tapped tab.
                    viewPager.setCurrentItem(tab.getPosition());

                    TextView tv_indicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);

                    tv_indicator.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    GradientTextView tab_text = (GradientTextView)tab.getCustomView().findViewById(R.id.tab_text);

                    TextView tv_indicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);

                    tv_indicator.setVisibility(View.INVISIBLE);

                    tab_text.setSelected(false);

                    // Both gradient ends use the plain colour, so an unselected title shows no
                    // gradient.
                    tab_text.setColor(normalcolor, normalcolor);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {


                }
            });
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video left playing on the page being scrolled away from.
                mVideoViewManager.stopPlayback();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });







    }

    @Override
    public LastSquareFragmentPresenter getPresenter() {
        return new LastSquareFragmentPresenter(this);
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
    public void showNoNetView() {

    }


    private int id;
    @Override
    public void afterSelectWhich(SelectWhichMoudle selectWhichMoudle) {

        // Ids 1 to 6 map to pages 0 to 5, e.g. id 2 selects page 1; any other id leaves the
        // current page unchanged.
        id = selectWhichMoudle.getData().getId();
        if (id==1){
            viewPager.setCurrentItem(0);
        }else if (id==2){
            viewPager.setCurrentItem(1);
        }else if (id==3){
            viewPager.setCurrentItem(2);
        }else if (id ==4){
            viewPager.setCurrentItem(3);
        }else if(id==5){
            viewPager.setCurrentItem(4);
        }else if (id ==6){
            viewPager.setCurrentItem(5);
        }
    }
}
