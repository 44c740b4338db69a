// Stand-in for TuSDK's TLog: formatted logging.
package org.lasque.tusdk.core.utils;

import android.util.Log;

public final class TLog {
    private TLog() {
    }

    public static void e(String format, Object... args) {
        Log.e("TuSdk", args.length == 0 ? format : String.format(format, args));
    }
}
