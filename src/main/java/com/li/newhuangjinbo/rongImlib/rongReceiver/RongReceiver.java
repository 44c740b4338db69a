/*
 * Receives callbacks from the push library. Each arriving notification raises the app-wide counter
 * GoldLivingApp.count and shows it as the launcher badge through ShortCutBadger. Each tapped
 * notification opens MainActivity in a new task. Arrival returns false and click returns true to
 * the library.
 */
package com.li.newhuangjinbo.rongImlib.rongReceiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import com.li.newhuangjinbo.rongImlib.ShortCutBadger;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

public class RongReceiver extends PushMessageReceiver {

    /**
     * 推送消息到达时会回调这个接口
     * 消息到达时默认就会显示在通知栏上
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.i("PushNotificationMessage", "onNotificationMessageArrived: ");
        // The counter increment and badge update are wrapped together, so an exception from the
        // badge helper is only printed and does not escape the callback.
        try {
            GoldLivingApp.count ++;
            ShortCutBadger.setBadger(context,GoldLivingApp.count);

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 当通知栏上的消息通知被点击时回调
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.i("PushNotificationMessage", "onNotificationMessageClicked: ");


        // Both branches build the same intent. FLAG_ACTIVITY_NEW_TASK is needed because the
        // receiver starts the activity from a non-Activity context.
        if (isTopActivity(context.getPackageName(), context)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        return true;
    }

    /**
     * Returns true only if the running-process list holds a foreground process whose name equals
     * packageName exactly. An empty list gives false. A process named with a suffix such as
     * ":push" never matches.
     */
    private boolean isTopActivity(String packageName, Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : runningAppProcesses) {
            if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    p.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


}
