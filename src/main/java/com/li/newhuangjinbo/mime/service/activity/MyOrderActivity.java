/*
 * Shows two order pages in a ViewPager, linked to a TabLayout. setData builds the fragment list,
 * sets the adapter and binds the tab layout. It then gives each tab a custom view whose text
 * colors and indicator mark the selected tab. A tab listener recolors the text and shows or hides
 * the indicator on each change, and moves the pager to the chosen tab. The back image finishes the
 * screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.mime.service.fragment.AllReadyStartFragment;
import com.li.newhuangjinbo.mime.service.fragment.NoReadyFragment;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivityNoToobar {
    @BindView(R.id.iv_myinfo_back)
    ImageView ivMyinfoBack;
    @BindView(R.id.tb_all_order)
    TabLayout tbAllOrder;
    @BindView(R.id.vp_all_order)
    ViewPager vpAllOrder;
    /**
     * Fragments by page position. The adapter, the titles array and the tab loop all rely on it
     * matching titles in order and count.
     */
    ArrayList<Fragment> list;

    private MyAdapter adapter;
    // 初始化选项卡的标题
    private String[] titles = {"已开播", "未开播"};
    /**
     * These are color resource ids, not color values. A selected tab passes startColor and
     * endColor to setColor; an unselected tab passes normalcolor for both.
     */
    private int startColor = R.color.text_color_start;
    private int endColor = R.color.text_color_end;
    private int normalcolor = R.color.gray_808;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it,
        // and bind must run before setData uses those views.
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setData();
    }

    private void setData() {

        list = new ArrayList<>();
        list.add(new AllReadyStartFragment());
        list.add(new NoReadyFragment());

        // 实例化适配器
        adapter = new MyAdapter(getSupportFragmentManager());

        // 为viewpager设置适配器
        vpAllOrder.setAdapter(adapter);
        // 给viewpager绑定TabLayout
        tbAllOrder.setupWithViewPager(vpAllOrder);
        for (int i = 0; i < adapter.getCount(); i++) {

            TabLayout.Tab tab = tbAllOrder.getTabAt(i);
            //关联自定义布局
            tab.setCustomView(R.layout.tab_item);
            // Tab 0 is styled as selected to match the pager's first page; the other tab starts
            // unselected, with a hidden indicator.
            if (i == 0) {
                //默认选中第一个Tab
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                gradientTextView.setColor(startColor, endColor);
                gradientTextView.setText(titles[i]);
                TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.VISIBLE);
            } else {
                GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                gradientTextView.setColor(normalcolor, normalcolor);
                gradientTextView.setText(titles[i]);
                TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.INVISIBLE);

            }

            // On each change, the new tab gets the selected colors and a visible indicator and the
            // pager jumps to its position. The old tab gets normalcolor and a hidden indicator.
            // Reselecting a tab does nothing.
            tbAllOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    //自定义TextView
                    GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                    gradientTextView.setSelected(true);
                    gradientTextView.setColor(startColor,endColor);
                    vpAllOrder.setCurrentItem(tab.getPosition());
                    TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                    tvIndicator.setVisibility(View.VISIBLE);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    //自定义TextView
                    GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                    TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                    tvIndicator.setVisibility(View.INVISIBLE);
                    gradientTextView.setSelected(false);
                    gradientTextView.setColor(normalcolor,normalcolor);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    @OnClick({R.id.iv_myinfo_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myinfo_back:
                finish();
                break;
        }
    }




    /**
     * Pages come straight from list, so getItem returns the fragment instances built in setData
     * and getCount follows the size of list.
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

        // 重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
