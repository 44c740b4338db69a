/*
 * Handles a forced-logout broadcast. It tells the user the account signed in elsewhere, logs out
 * of LiveKit, wipes the saved preferences except a few keys, closes the app's activities and opens
 * LoginActivity in a new task.
 */
package com.li.newhuangjinbo.rongImlib.rongReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.toast.ToastFactory;

public class ForceOfflineBroadCastReceiver extends BroadcastReceiver {
    private SharedPreferences.Editor edit;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ToastFactory.getInstance(context,"center").makeTextShow("账号在其他地方登录，请重新登录！",0L,"center");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveKit.logout();
        SharedPreferences preferences = context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // The uid used to clear the push tags and alias is read before edit.clear() runs; after
        // the clear it would fall back to 0.
        edit = preferences.edit();
        //先清空本地所有数据
        JPushInterface.cleanTags(context.getApplicationContext(), (int) preferences.getLong("uid", 0L));
        JPushInterface.deleteAlias(context.getApplicationContext(), (int) preferences.getLong("uid", 0L));
        // login_gif is saved before the clear and written back after it, so it survives the wipe.
        // is_first and both guide flags are reset to true.
        String loginGif = preferences.getString("login_gif","");
        edit.clear();
        edit.commit();

        edit.putBoolean("is_first",true).commit();
        edit.putString("login_gif",loginGif).commit();

        edit.putBoolean("guide_view1",true).commit();
        edit.putBoolean("guide_view2",true).commit();

        GoldLivingApp.getAppInstance().removeAct();
        Intent intent1 = new Intent(context, LoginActivity.class);
        // A receiver's Context is not an Activity, so the new-task flag is needed to start
        // LoginActivity from here.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }
}
