// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.util.WindowUtil): dp to px.
package com.dueeeke.videoplayer.util;

import android.content.Context;

public class WindowUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
