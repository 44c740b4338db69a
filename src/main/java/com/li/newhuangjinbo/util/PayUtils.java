/*
 * Finds WeChat by scanning the installed packages for its package name.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * Payment helpers.
 */
public class PayUtils {

    /** Whether the WeChat app is installed. */
    public static boolean isWeixinAvilible(Context context) {
        // Flag 0 asks for no extra package details. On Android 11 and later the list only holds
        // packages visible to this app.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : infos) {
            // The match is exact, with case.
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
