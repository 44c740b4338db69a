/*
 * Pages through drama fragments and gives each one the tag id at the same index of the title list.
 * Both setData and setList must be given lists that line up by position before the pager asks for
 * pages.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.li.newhuangjinbo.mvp.moudle.DramaTagBean;
import com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment;

import java.util.ArrayList;
import java.util.List;

public class DramaFragmentAdapter extends FragmentPagerAdapter {
    ArrayList<DramaFragment> fragmentList;
    /**
     * This starts empty, so if setList has not been called, getItem throws on the first page.
     */
    List<DramaTagBean.DataBean> titleList = new ArrayList<>();

    public DramaFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        final DramaFragment fragment = fragmentList.get(position);
        // The tag id is set each time the pager creates this page.
        fragment.setTagId(titleList.get(position).getId());
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone.
        return fragmentList.size();
    }

    public void setData(ArrayList<DramaFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public void setList(List<DramaTagBean.DataBean> titleList) {
        this.titleList = titleList;
    }
}
