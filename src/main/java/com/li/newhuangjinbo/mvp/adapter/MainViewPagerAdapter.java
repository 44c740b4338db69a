/*
 * Supplies four fragments to a ViewPager. Each one is created on its first request and kept in a
 * field, so repeated getItem calls for a position return the same instance.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.li.newhuangjinbo.mvp.ui.fragment.FragmentDrama;
import com.li.newhuangjinbo.mvp.ui.fragment.LastSquareFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.MineFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.StoreWebViewFragment;

public class MainViewPagerAdapter extends FragmentPagerAdapter {
    LastSquareFragment squareFragment;
    FragmentDrama fragmentDrama;
    StoreWebViewFragment storeFragment;
    MineFragment mineFragment;


    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 each map to their own fragment; every other value, including 3 and
        // any out-of-range index, yields the MineFragment.
        if (position==0){
            if(squareFragment==null){
                squareFragment = new LastSquareFragment();
            }
            return squareFragment;
        }else if(position==1){
            if(fragmentDrama==null){
                fragmentDrama = new FragmentDrama();
            }
            return fragmentDrama;

        }else if(position==2){
            if(storeFragment==null){
                storeFragment = new StoreWebViewFragment();
            }
            return storeFragment;

        }else{
            if(mineFragment==null){
                mineFragment = new MineFragment();
            }
            return mineFragment;

        }
    }

    @Override
    public int getCount() {
        // Must match the branches in getItem; raising this alone would send each new page to the
        // MineFragment branch.
        return 4;
    }
}
