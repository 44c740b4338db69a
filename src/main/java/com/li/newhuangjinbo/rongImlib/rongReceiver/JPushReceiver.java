/*
 * Reacts to JPush broadcasts. onReceive keeps the context and intent in fields, starts JPush's
 * PushService, bumps the launcher badge count and then calls dealBroadCast, which acts only when
 * the user opens a notification. The notification's "type" extra picks the screen to open: live
 * start (2), comment (1), short video (3), micro drama (4) or store (5), with payload values read
 * one key at a time by getJson. Types 2 and 3 hand data to the target screen through sticky
 * EventBus posts when the app is in front, and pass the raw extras to MainActivity otherwise.
 * Every failure is printed and dropped.
 */
package com.li.newhuangjinbo.rongImlib.rongReceiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.live.ui.EmptyActivity;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.live.ui.StartLiveActivity;
import com.li.newhuangjinbo.mvp.event.JPushEvent;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.mvp.ui.activity.ActNews;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.rongImlib.ShortCutBadger;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private final String TAG = "JPUSHRECEIVER";
    /**
     * Holds the broadcast being handled. It is set on each onReceive and read by dealBroadCast and
     * isTopActivity, so those two must only run after it is assigned.
     */
    private Intent intent;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        try {
            // PushService is started on every broadcast, whatever its action, before the action is
            // examined.
            Intent localIntent = new Intent(GoldLivingApp.getContext(), PushService.class);
            context.startService(localIntent);
            //设置桌面角标
            GoldLivingApp.count++;
            // GoldLivingApp.count is raised once per received broadcast, including ones that are
            // not notification taps, and the badge is set to the new total.
            ShortCutBadger.setBadger(context, GoldLivingApp.count);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dealBroadCast();

    }

    private void dealBroadCast() {
        try {
            // A null action throws inside the switch and lands in the catch. The message-received
            // and notification-received actions are accepted but do nothing.
            switch (intent.getAction()) {

                case JPushInterface.ACTION_MESSAGE_RECEIVED:

                    break;

                case JPushInterface.ACTION_NOTIFICATION_RECEIVED:

                    break;

                case JPushInterface.ACTION_NOTIFICATION_OPENED:
                    Bundle bundle = intent.getExtras();
                    String title = bundle.getString(JPushInterface.EXTRA_TITLE);
                    String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                    String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
                    // getJson returns "" when extra is not valid JSON or lacks "type", and ""
                    // matches no case below, so the tap is ignored.
                    String strtype = getJson(extra, "type");

                    Log.i(TAG, "dealBroadCast: " + strtype);
                    // Taps are ignored altogether while StartLiveActivity is the top activity of
                    // the front task.
                    if (!isForeground(context, StartLiveActivity.class.getName())) {
                        switch (strtype) {
                            case "2"://开播提醒
                                String strpay = getJson(extra, "pay");

                                // isTopActivity chooses between opening the live room directly,
                                // when the app's process is in the foreground, and routing through
                                // MainActivity otherwise.
                                if (isTopActivity(context.getPackageName())) {

                                    // The sticky JPushEvent with state 1 and the LiveBean are
                                    // posted before the activity starts. EventBus keeps sticky
                                    // posts, so the new screen can still receive them when it
                                    // registers later.
                                    JPushEvent jPushEvent = new JPushEvent();
                                    jPushEvent.state = 1;
                                    EventBus.getDefault().postSticky(jPushEvent);

                                    LiveBean liveBean = new LiveBean();
                                    // userId and chatroomId must be decimal integers. A missing or
                                    // non-numeric value throws NumberFormatException, which the
                                    // outer catch swallows, so no screen opens.
                                    liveBean.achorId = Integer.parseInt(getJson(extra, "userId"));
                                    liveBean.livingId = Integer.parseInt(getJson(extra, "chatroomId"));
                                    liveBean.coverLive = getJson(extra, "coverImg");
                                    liveBean.pullUrl = getJson(extra, "url");
                                    liveBean.isLive = false;

                                    // A pay value of "0" opens RootActivity with type 8. Any other
                                    // value, including "" when the key is absent, sends type 9 and
                                    // opens EmptyActivity with the amount as goldBeanNum.
                                    if (strpay.equals("0")) {
                                        Log.i("top", "dealBroadCast: " + strpay);
                                        Log.e("OpenLive", "dealBroadCast开播提醒333333: 公开的直播  " + strpay);

                                        liveBean.type = 8;
                                        EventBus.getDefault().postSticky(liveBean);

                                        Intent intent = new Intent(context, RootActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);

                                    } else {//pay不为0表示需支付
                                        Log.i("top", "dealBroadCast:sssss " + strpay);
                                        liveBean.type = 9;
                                        EventBus.getDefault().postSticky(liveBean);

                                        Intent intent = new Intent(context, EmptyActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("type", "pay");
                                        intent.putExtra("goldBeanNum", strpay);
                                        context.startActivity(intent);
                                    }

                                } else {
                                    Log.i("top", "main: ");
                                    // With the app not in front, MainActivity gets the raw extra
                                    // JSON with JPushtype 1 instead of a prepared LiveBean.
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("JPushReceiver", extra);
                                    intent.putExtra("JPushtype", 1);
                                    context.startActivity(intent);

                                    Log.i(TAG, "dealBroadCast: " + title + message + extra + strtype);
                                }
                                break;
                            case "1"://评论推送
                                // Both branches act the same. Only an alert containing the phrase
                                // for "commented on your post" opens ActNews, tagged with source
                                // "jiguang" and started from the application context. A null alert
                                // throws into the outer catch.
                                if (isTopActivity(context.getPackageName())) {
                                    if (alert.contains("评论了你发布的")) {
                                        Intent intent = new Intent(GoldLivingApp.getContext(), ActNews.class);
                                        intent.putExtra("source", "jiguang");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        GoldLivingApp.getContext().startActivity(intent);
                                    }

                                } else {
                                    if (alert.contains("评论了你发布的")) {
                                        Intent intent = new Intent(GoldLivingApp.getContext(), ActNews.class);
                                        intent.putExtra("source", "jiguang");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        GoldLivingApp.getContext().startActivity(intent);
                                    }

                                }

                                break;
                            case "3":  //小视频

                                Log.e("jpushtest", "接收到小视频");
                                Log.i("top", "main: ");
                                if (isTopActivity(context.getPackageName())) {

                                    // The video screen gets a one-item list built from the push.
                                    // Page 0, page size 10, position 0 and type 3 are posted in a
                                    // sticky VisionEvents before the activity is started.
                                    Intent intent = new Intent(context, VideoPlayActivity.class);

                                    ArrayList<WeiShiBean.DataBean> listdata = new ArrayList<>();

                                    // The keys read here must match the push payload exactly.
                                    // microViewId must be a decimal integer, or the parse throws
                                    // and nothing opens.
                                    String strviewid = getJson(extra, "microViewId");
                                    String strcover = getJson(extra, "microViewCoverImgUrl");


                                    WeiShiBean.DataBean bean = new WeiShiBean.DataBean();
                                    bean.setCover(strcover);
                                    bean.setViewId(Integer.parseInt(strviewid));
                                    bean.setViewurl(getJson(extra, "mocroViewUrl"));
                                    bean.setViewName(getJson(extra, "microName"));
                                    bean.setRedPackage(false);

                                    listdata.add(bean);

                                    VisionEvents visionEvents = new VisionEvents();
                                    visionEvents.viewid = bean.getViewId();
                                    visionEvents.pagenum = 0;
                                    visionEvents.pagesize = 10;
                                    visionEvents.currentposition = 0;
                                    visionEvents.datalist = listdata;
                                    visionEvents.type = 3;
                                    EventBus.getDefault().postSticky(visionEvents);


                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else {
                                    // From the background, the raw extra goes to MainActivity with
                                    // JPushtype 2, the short-video counterpart of JPushtype 1
                                    // above.
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("JPushReceiver", extra);
                                    intent.putExtra("JPushtype", 2);
                                    context.startActivity(intent);
                                }
                                break;
                            case "4": //微剧

                                Log.e("htt", "接收到微剧");

                                // Micro drama taps open the detail screen directly whether or not
                                // the app is in front, and always at part 1.
                                String mictoDramaId = getJson(extra, "microDramaId");
                                String mictoImgUrl = getJson(extra, "microDramaCoverImgUrl");

                                Intent intent = new Intent(context, ActMicroDramaDetail.class);
                                intent.putExtra("dramaid", Integer.parseInt(mictoDramaId));
                                intent.putExtra("partnum", 1);
                                intent.putExtra("imageurl", mictoImgUrl);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                context.startActivity(intent);

                                break;

                            case "5": //店铺详情

                                Log.e("htt", "接收到店铺");
                                // Store taps also skip the foreground check; storeId must parse as
                                // an integer or nothing opens.
                                Intent intent2 = new Intent(context, StoreH5Activity.class);
                                intent2.putExtra("storeId",Integer.parseInt(getJson(extra, "storeId")));
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);

                                break;
                        }
                    }





                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Parses json afresh on each call and returns the key's value as a string, or "" when parsing
     * fails or the key is absent. A numeric value comes back as its text, so 12 becomes "12".
     */
    private String getJson(String json, String key) {//解析JSON串
        try {
            JSONObject object = new JSONObject(json);
            return object.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns true if some running process has foreground importance and a process name equal to
     * PackageName. A process of this app with any other name does not count.
     */
    private boolean isTopActivity(String PackageName) {
        boolean bRetValue = false;
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list.size() == 0) {
            return bRetValue;
        }
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.processName.equals(PackageName)) {
                bRetValue = true;
                break;
            }
        }
        return bRetValue;
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param context   Context
     * @param className 界面的类名
     * @return 是否在前台显示
     */
    public static boolean isForeground(Context context, String className) {
        // Looks only at the top task's top activity and compares its full class name. A null
        // context or an empty name gives false.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the most recent task, and on newer Android versions
        // the result may be limited to the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }
}
