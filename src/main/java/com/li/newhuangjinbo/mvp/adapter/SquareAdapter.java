/*
 * Serves a caller-supplied list of fragments to a view pager; setData replaces the list and
 * notifies the pager, and getCount and getItem then read positions from that list.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over prebuilt fragments, in the order they were handed in.
 */
public class SquareAdapter extends FragmentPagerAdapter {
    /**
     * Empty at first, which gives zero pages until setData is called; the list passed in is kept
     * by reference.
     */
    List<? extends Fragment> fragmentList = new ArrayList<>();

    public SquareAdapter(FragmentManager fm) {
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

    public void setData(List<? extends Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        // Asks the pager to re-read the count; fragments it already created for existing positions
        // may be reused rather than taken from the new list.
        notifyDataSetChanged();
    }
}
