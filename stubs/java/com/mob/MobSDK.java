// Stand-in for MobSDK: the Mob platform (ShareSDK's base) initialisation; keeps the application context.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
