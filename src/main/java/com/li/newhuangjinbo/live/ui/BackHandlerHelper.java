package com.li.newhuangjinbo.live.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Hands a back press to the activity's fragments: the first added one implementing
 * FragmentBackHandler that returns true has handled it.
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentBackHandler && fragment.isAdded()
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
