/*
 * Supplies a two-page ViewPager. Position 0 returns the PersonalDataFragment and every other
 * position returns the PersonalVisionFragment. Both fragments are created once with the adapter
 * and exposed as public fields, so getItem always hands back the same two instances.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.li.newhuangjinbo.mvp.ui.fragment.PersonalDataFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.PersonalVisionFragment;

public class PersonalProfileAdapter extends FragmentPagerAdapter {
    public PersonalDataFragment personalDataFragment = new PersonalDataFragment();
    public PersonalVisionFragment personalVisionFragment = new PersonalVisionFragment();

    public PersonalProfileAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return personalDataFragment;
        } else {
            return personalVisionFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

}
