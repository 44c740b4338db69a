/*
 * Shows a tabbed pager of four fragments, and the TabLayout takes its titles from the titles array
 * by position. onCreate builds the fragment list, gives it to the inner adapter, and then links
 * the tabs to the pager. setupWithViewPager reads page titles from the adapter, so the adapter
 * must be set before that call.
 */
package com.li.newhuangjinbo.store.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.store.fragment.search.FirstFragment;
import com.li.newhuangjinbo.store.fragment.search.GoodsFragment;
import com.li.newhuangjinbo.store.fragment.search.LiveFragment;
import com.li.newhuangjinbo.store.fragment.search.RadioFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsActivity extends BaseActivityNoToobar {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_icon_search)
    ImageView ivIconSearch;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tb_sd)
    TabLayout tbSd;
    @BindView(R.id.vp_sd)
    ViewPager vpSd;
    /**
     * The order must match the list built in onCreate: titles[i] labels list.get(i). The array
     * needs at least as many entries as the list, or getPageTitle throws.
     */
    private String titles[] = {"首页", "商品", "主播", "直播"};
    private List<Fragment> list;
    private MyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        ButterKnife.bind(this);

        list = new ArrayList<>();
        list.add(new FirstFragment());
        list.add(new GoodsFragment());
        list.add(new RadioFragment());
        list.add(new LiveFragment());

        adapter = new MyAdapter(getSupportFragmentManager());
        vpSd.setAdapter(adapter);
        tbSd.setupWithViewPager(vpSd);
    }

    /**
     * Reads the activity's list and titles fields directly, so it must not be used before onCreate
     * fills list.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance each time. FragmentPagerAdapter calls this only
            // when the FragmentManager does not already hold a fragment for that position.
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
