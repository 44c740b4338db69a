/*
 * Broadcasts the badge-count action with the count and the package and class names of the app's
 * launch activity, which it reads from the launch intent. Nothing is sent when the app has no
 * launch intent or that intent has no component.
 */
package com.li.newhuangjinbo.rongImlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 类描述：桌面图标角标：把未读数广播给桌面
 */
public class ShortCutBadger {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    public static void setBadger(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        ComponentName component = launch.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
