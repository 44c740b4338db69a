/*
 * Listens for the system's close-system-dialogs broadcast and passes it to a KeyFun according to
 * the broadcast's reason: home, recent apps or assist. startListen registers the receiver with the
 * given context, and stopListen unregisters it. A listening flag makes repeated calls harmless.
 * setInterface may be called before or after starting, because the receiver reads keyFun on each
 * broadcast.
 */
package com.li.newhuangjinbo.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the user presses the home key, holds it, or opens the recent apps.
 */
public class HomeListener {

    public interface KeyFun {
        void home();

        void recent();

        void longHome();
    }

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private KeyFun keyFun;
    private boolean listening;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // Broadcasts that arrive before setInterface, or that carry no reason, are dropped.
            // Reasons other than the three known ones are ignored.
            if (keyFun == null || reason == null) {
                return;
            }
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                keyFun.home();
            } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                keyFun.recent();
            } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                keyFun.longHome();
            }
        }
    };

    public HomeListener(Context context) {
        this.context = context;
    }

    public void setInterface(KeyFun keyFun) {
        this.keyFun = keyFun;
    }

    public void startListen() {
        // The flag stops a second start from registering the receiver twice. It also stops a stop
        // without a start from calling unregisterReceiver, which throws for a receiver that is not
        // registered.
        if (!listening) {
            context.registerReceiver(receiver, filter);
            listening = true;
        }
    }

    public void stopListen() {
        if (listening) {
            context.unregisterReceiver(receiver);
            listening = false;
        }
    }
}
