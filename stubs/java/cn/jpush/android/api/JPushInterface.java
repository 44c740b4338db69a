// Stand-in for JPush's JPushInterface: no push service; the device's tags and alias are kept in memory (afresh for
// another application) and an alias change is reported to its callback (code 0) on the main looper. The ACTION_
// and EXTRA_ names are the broadcast actions and extras a push receiver reads.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static Context application;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static String alias;

    private static void use(Context context) {
        Context app = context.getApplicationContext();
        if (app != application) {
            application = app;
            tags.clear();
            alias = null;
        }
    }

    public static synchronized void init(Context context) {
        use(context);
    }

    /**
     * The sequence is ignored and no result is reported, whereas JPush reports each tag operation,
     * with this sequence, to the app's receiver.
     */
    public static synchronized void addTags(Context context, int sequence, Set<String> newTags) {
        use(context);
        tags.addAll(newTags);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> oldTags) {
        use(context);
        tags.removeAll(oldTags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        use(context);
        tags.clear();
    }

    public static synchronized void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        use(context);
        alias = newAlias;
        final Set<String> current = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, current);
                }
            });
        }
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        use(context);
        alias = null;
    }
}
