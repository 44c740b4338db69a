/*
 * Supplies two fragments to a ViewPager: position 0 gets the big-image fragment and any other
 * position gets the small-image one. Both come from setData, which must be called before the pager
 * first asks for a page, or getItem returns null.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.li.newhuangjinbo.mvp.ui.fragment.LiveBigImageFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.LiveSmallImageFragment;

public class LiveViewPagerAdapter extends FragmentPagerAdapter {
    LiveBigImageFragment liveBigImageFragment;
    LiveSmallImageFragment liveSmallImageFragment;
    public LiveViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if(position==0){
            return liveBigImageFragment;
        }else{
            return liveSmallImageFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Stores the given instances as they are; the pager shows these exact objects.
     */
    public void setData(LiveBigImageFragment liveBigImageFragment, LiveSmallImageFragment liveSmallImageFragment) {
        this.liveBigImageFragment=liveBigImageFragment;
        this.liveSmallImageFragment=liveSmallImageFragment;
    }
}
