/*
 * Builds a two-page pager with a matching tab strip. Each page is its own AllOrderFragment
 * instance. Each tab gets a custom view whose text and indicator show whether it is selected. A
 * tab listener keeps those views and the pager's current page in step. The page list and the
 * titles array are shared with the inner adapter and are read by the same index.
 */
package com.li.newhuangjinbo.views.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.mime.service.fragment.AllOrderFragment;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

//钱包
public class MoneyManagerActivity extends BaseActivityNoToobar {
	@BindView(R.id.tb_all_order)
	TabLayout tbAllOrder;
	@BindView(R.id.vp_all_order)
	ViewPager vpAllOrder;
	/**
	 * Page i is list.get(i) and its title is titles[i]. The page count comes from list.size(), so
	 * titles needs at least that many entries.
	 */
	ArrayList<Fragment> list = new ArrayList<>();
	MyAdapter adapter;
	private String[] titles = {"支付", "提现"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_manager);
		ButterKnife.bind(this);
		list.add(new AllOrderFragment());
		list.add(new AllOrderFragment());

		adapter = new MyAdapter(getSupportFragmentManager());
		vpAllOrder.setAdapter(adapter);
		// setupWithViewPager makes one tab per adapter page, so getTabAt returns a tab for every
		// index the loop below visits.
		tbAllOrder.setupWithViewPager(vpAllOrder);

		for (int i = 0; i < adapter.getCount(); i++) {
			TabLayout.Tab tab = tbAllOrder.getTabAt(i);
			// The custom view replaces the default tab content, so the title text has to be set by
			// hand from titles.
			tab.setCustomView(R.layout.tab_item);
			// Tab 0 starts selected, with its text selected and its indicator visible. The other
			// tabs have their indicator INVISIBLE, which keeps its space in the layout.
			if (i == 0){
				tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
				((GradientTextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(titles[i]);
				((TextView) tab.getCustomView().findViewById(R.id.tv_indicator)).setVisibility(View.VISIBLE);
				vpAllOrder.setCurrentItem(0);
			}else{
				((GradientTextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(titles[i]);
				((TextView) tab.getCustomView().findViewById(R.id.tv_indicator)).setVisibility(View.INVISIBLE);
			}
		}

		tbAllOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				((GradientTextView) tab.getCustomView().findViewById(R.id.tab_text)).setSelected(true);
				// Picking a tab moves the pager to the same index, so a tap on tab 1 shows the
				// second fragment.
				vpAllOrder.setCurrentItem(tab.getPosition());
				((TextView) tab.getCustomView().findViewById(R.id.tv_indicator)).setVisibility(View.VISIBLE);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				GradientTextView textView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
				((TextView) tab.getCustomView().findViewById(R.id.tv_indicator)).setVisibility(View.INVISIBLE);
				textView.setSelected(false);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	/**
	 * Serves fragments and titles straight from the outer list and titles array, by position.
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
