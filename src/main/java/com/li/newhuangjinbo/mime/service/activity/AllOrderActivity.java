/*
 * Hosts the order list as five swipeable pages (all, awaiting payment, awaiting shipment, awaiting
 * receipt, awaiting review), each backed by its own fragment and a tab with a custom view. On
 * create, the views are bound and setData builds the fragments, attaches the pager adapter, links
 * the TabLayout to the ViewPager, then styles every tab and opens the page given by the "TYPE"
 * extra. A tab listener then keeps the gradient text and indicator in step with the selected page.
 * The back arrow closes the activity.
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
import com.li.newhuangjinbo.mime.service.fragment.AllOrderFragment;
import com.li.newhuangjinbo.mime.service.fragment.NoPayFragment;
import com.li.newhuangjinbo.mime.service.fragment.NoReceiveFragment;
import com.li.newhuangjinbo.mime.service.fragment.NodeliverFragment;
import com.li.newhuangjinbo.mime.service.fragment.NovaluateFragment;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

/**
 * The Activity also implements View.OnClickListener, but only the back arrow reaches onClick,
 * through the ButterKnife binding.
 */
public class AllOrderActivity extends BaseActivityNoToobar implements View.OnClickListener {


    @BindView(R.id.iv_myinfo_back)
    ImageView ivMyinfoBack;
    @BindView(R.id.tb_all_order)
    TabLayout tbAllOrder;
    @BindView(R.id.vp_all_order)
    ViewPager vpAllOrder;
    /**
     * Index i here must match index i in the fragment list, because the adapter and the tab loop
     * both read the two arrays by position.
     */
    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    ArrayList<Fragment> list;

    //选中标签的文字渐变色
    private int startColor = R.color.text_color_start;
    private int endColor = R.color.text_color_end;
    //未选中标签的文字颜色
    private int normalcolor = R.color.gray_808;


    private MyAdapter adapter;

    /**
     * Starting page index from the "TYPE" extra; for example, 2 opens "待发货". A value outside 0 to
     * 4 matches no tab, so no tab gets the highlight and the pager stays on page 0.
     */
    int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        ButterKnife.bind(this);
        setData();
    }


    private void setData() {

        type = getIntent().getIntExtra("TYPE", 0);

        // The order here sets the page order, and it must match titles; getCount returns this
        // list's size, which bounds the tab loop below.
        list = new ArrayList<>();
        list.add(new AllOrderFragment());
        list.add(new NoPayFragment());
        list.add(new NodeliverFragment());
        list.add(new NoReceiveFragment());
        list.add(new NovaluateFragment());

        adapter = new MyAdapter(getSupportFragmentManager());


        vpAllOrder.setAdapter(adapter);
        // This creates one tab per adapter page from getPageTitle, so getTabAt(i) in the loop
        // below finds a tab for every index.
        tbAllOrder.setupWithViewPager(vpAllOrder);



        // Each tab's default content is replaced with the tab_item layout; the title is set again
        // on that layout's GradientTextView, because the custom view hides the page title.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = tbAllOrder.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item);


            if (i == type) {
                tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                GradientTextView gradientTextView = (GradientTextView) tabAt.getCustomView().findViewById(R.id.tab_text);
                gradientTextView.setColor(startColor, endColor);
                gradientTextView.setText(titles[i]);
                TextView tvIndicator = (TextView) tabAt.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.VISIBLE);
                // The listener is not registered yet when this runs, so the initial tab is styled
                // by hand above instead of through onTabSelected.
                vpAllOrder.setCurrentItem(type);

            } else {
                GradientTextView gradientTextView = (GradientTextView) tabAt.getCustomView().findViewById(R.id.tab_text);
                gradientTextView.setColor(normalcolor, normalcolor);
                gradientTextView.setText(titles[i]);
                TextView tvIndicator = (TextView) tabAt.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.INVISIBLE);
            }
        }


        // Registered after the loop, so it only handles later changes, whether the user taps a tab
        // or swipes the pager.
        tbAllOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);

                gradientTextView.setSelected(true);
                gradientTextView.setColor(startColor, endColor);
                // Taps on a tab move the pager, so the tab and the page shown stay in step.
                vpAllOrder.setCurrentItem(tab.getPosition());

                TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.INVISIBLE);

                gradientTextView.setSelected(false);
                // Unselected tabs use the gray color for both gradient ends, which gives them
                // plain gray text.
                gradientTextView.setColor(normalcolor, normalcolor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.iv_myinfo_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myinfo_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves the prebuilt fragments from the list, so the same instances are handed out again and
     * not recreated on each request.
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

}
