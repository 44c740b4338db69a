/*
 * Adds or removes a push-notification tag tied to a followed id, depending on whether the user
 * followed or unfollowed. The constructor reads the saved push switch and posts a message to its
 * own handler. The tag change therefore runs later on that handler's looper thread, not inside the
 * constructor.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * Theme:设置极光标签
 */

public class JPushSetAialsUtil implements Handler.Callback {

    private String followerId;
    private boolean isFollow;

    private final int livPush;//推送开关的状态
    private Context mContext;
    /**
     * A Handler built without a looper binds to the looper of the constructing thread, so the
     * object must be created on a thread that has one.
     */
    private Handler jPushHandler = new Handler(this);

    public JPushSetAialsUtil(Context context, String followerId, boolean isFollow) {

        mContext = context;
        this.followerId = followerId;
        this.isFollow = isFollow;
        SharedPreferences preferences = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        livPush = preferences.getInt("livPush", 0);

        jPushHandler.sendMessage(jPushHandler.obtainMessage(100, followerId));

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case 100:
                Set<String> tags = new HashSet<>();
                tags.add("关注" + (String) msg.obj);
                // Tags change only when the stored switch is 0, which is also the default when
                // nothing is saved; any other value leaves the tags alone.
                if (livPush == 0) {
                    if (isFollow) {
                        // The id string is parsed to an int for the second argument; a non-numeric
                        // id throws NumberFormatException inside handleMessage.
                        JPushInterface.addTags(mContext, Integer.parseInt((String) msg.obj), tags);

                    } else {
                        JPushInterface.deleteTags(mContext, Integer.parseInt((String) msg.obj), tags);
                    }
                }

                break;
        }
        return false;
    }
}
