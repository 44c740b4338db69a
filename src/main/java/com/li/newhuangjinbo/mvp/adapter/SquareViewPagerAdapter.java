/*
 * Feeds a view pager from an ArrayList of LazyLoadFragment pages. Unlike the other pager adapters
 * here, setData accepts only that concrete type, and getCount and getItem index whatever list was
 * set last.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.li.newhuangjinbo.base.LazyLoadFragment;

import java.util.ArrayList;

/**
 * Pager over the square's lazily loading pages, in the order they were handed in.
 */
public class SquareViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts as an empty list, so the pager has no pages before setData is called.
     */
    ArrayList<LazyLoadFragment> fragmentList = new ArrayList<>();

    public SquareViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void setData(ArrayList<LazyLoadFragment> fragmentList) {
        this.fragmentList = fragmentList;
        // Without this call the pager keeps its old page count, even though getCount now reports
        // the size of the new list.
        notifyDataSetChanged();
    }
}
