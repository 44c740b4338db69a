package com.li.newhuangjinbo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import cn.jpush.android.api.JPushInterface;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.util.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局上下文、主线程 Handler、打开着的 Activity 栈和几个全局状态
 */
public class GoldLivingApp extends Application {

    private static GoldLivingApp instance;
    private static Handler mainHandler;
    private static long mainThreadId;
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * 是否在直播间（聊天室）里
     */
    public static boolean isInChantRoom = false;
    /**
     * 是否在带货直播间里
     */
    public static boolean isShopLiveRoom = false;
    /**
     * 桌面角标上的未读数
     */
    public static int count = 0;
    public static String currentCity = "";
    public static String currentCityId = "";

    /**
     * 手机品牌（Build.BRAND）
     */
    public String brand = Build.BRAND;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        mainThreadId = Process.myTid();

        // 网络状态监听：基类 Activity 通过 NetStateReceiver.registerObserver 收到网络变化
        NetStateReceiver.registerNetworkStateReceiver(this);

        // 极光推送
        JPushInterface.init(this);
        // 融云：注册直播间的自定义消息；登录后在首页连接（LiveKit.connect）
        LiveKit.init(this, "YOUR_RONGCLOUD_APP_KEY");
        // 旧版本分开存放的私信和融云数据并入主库
        new DataBaseManager(this).updateOldDb();
    }

    @Override
    public void onTerminate() {
        NetStateReceiver.unRegisterNetworkStateReceiver(this);
        super.onTerminate();
    }

    public static Context getContext() {
        return instance;
    }

    public static GoldLivingApp getInstance() {
        return instance;
    }

    public static GoldLivingApp getAppInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public void registerActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有打开着的 Activity（退出登录、被挤下线时）
     */
    public static void removeAct() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
