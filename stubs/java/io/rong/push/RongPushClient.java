// Stand-in for RongCloud's push client: push registration; no pushes come to this process.
package io.rong.push;

import android.content.Context;

public final class RongPushClient {
    private static String appKey;

    private RongPushClient() {
    }

    public static void init(Context context, String key) {
        appKey = key;
    }
}
