/*
 * Supplies a ViewPager with three fixed fragment pages, created once in the constructor in the
 * order live, vision, drama, and reused whenever a page is requested.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.li.newhuangjinbo.mvp.ui.fragment.CityDramaFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.CityLiveFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.CityVisionFragment;

import java.util.ArrayList;

public class NewCityAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragmentList;
    public NewCityAdapter(FragmentManager fm) {
        super(fm);
        fragmentList = new ArrayList<>();
        fragmentList.add(new CityLiveFragment());
        fragmentList.add(new CityVisionFragment());
        fragmentList.add(new CityDramaFragment());
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0 and 1 map directly to their fragments; any other index returns the third
        // one.
        if(i==0){
            return  fragmentList.get(0);
        }else if(i==1){
            return fragmentList.get(1);
        }
        return fragmentList.get(2);
    }

    @Override
    public int getCount() {
        // Hard-coded page count; it must match the three fragments added in the constructor.
        return 3;
    }
}
