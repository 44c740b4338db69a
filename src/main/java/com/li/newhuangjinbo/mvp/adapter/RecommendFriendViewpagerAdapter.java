/*
 * Serves two fixed pages to a ViewPager: index 0 returns the RecommendWechantFriend fragment and
 * every other index returns the RecommendPhoneFragment.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.li.newhuangjinbo.mvp.ui.fragment.RecommendPhoneFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.RecommendWechantFriend;

public class RecommendFriendViewpagerAdapter extends FragmentPagerAdapter {
    /**
     * Both fragments are created along with the adapter, and getItem hands back these same
     * instances on every call.
     */
    RecommendPhoneFragment recommendPhoneFragment = new RecommendPhoneFragment();
    RecommendWechantFriend recommendWechantFriend = new RecommendWechantFriend();

    public RecommendFriendViewpagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return recommendWechantFriend;
        }
        return recommendPhoneFragment;

    }

    @Override
    public int getCount() {
        return 2;
    }
}
