/*
 * Screen with two switches that turn system push and a second push kind on or off for the
 * logged-in user. Each switch state is saved in the "GOLDLIVING" preferences as an int, 0 for on
 * and 1 for off, and mirrored in the sysPush and offPush fields. A toggle then posts message 100
 * to jPushHandler, which reapplies both settings to JPush, and the presenter reports the change
 * using the stored token and uid. handleMessage adds or deletes a per-user tag for sysPush and
 * sets or deletes an alias for offPush. gotResult receives the alias outcome and schedules the
 * same message again after a minute on code 6002.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mime.service.presenter.MessagePresenter;
import com.li.newhuangjinbo.mime.service.view.IMessageView;
import com.suke.widget.SwitchButton;

import java.util.HashSet;
import java.util.Set;

/**
 * 消息提醒
 *
 */
public class MessageLvActivity extends MvpBaseActivity<MessagePresenter> implements IMessageView, Handler.Callback,TagAliasCallback {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    @BindView(R.id.btn_xswitch)
    SwitchButton btnXswitch;
    @BindView(R.id.btn_gswitch)
    SwitchButton btnGswitch;

    private MessagePresenter mPresenter = new MessagePresenter(this);
    private int sysPush;
    private int offPush;
    private String token;
    private long userId;
    /**
     * Built with this activity as its callback, so message 100 from the switches and from
     * gotResult lands in handleMessage on the thread that created the activity.
     */
    private Handler jPushHandler = new Handler(this);
    @Override
    protected void setData() {
        initToolbar("消息提醒");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound btnXswitch and btnGswitch,
        // because setChecked below dereferences them.
        preferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        editor = preferences.edit();
        token = preferences.getString("token", "");
        userId = preferences.getLong("uid", 0);
        // A missing key reads as 0, so a first launch shows both switches on; the key "sysPUsh"
        // must match the writes in addListeners exactly.
        sysPush = preferences.getInt("sysPUsh", 0);
        offPush = preferences.getInt("offPush", 0);
        if (sysPush == 0) {
            btnXswitch.setChecked(true);
        } else {
            btnXswitch.setChecked(false);
        }
        if (offPush == 0) {
            btnGswitch.setChecked(true);
        } else {
            btnGswitch.setChecked(false);
        }
    }

    @Override
    protected void addListeners() {

        btnXswitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // commit writes synchronously before the handler message is queued, so the
                    // preference and the field agree by the time handleMessage reads sysPush.
                    editor.putInt("sysPUsh",0).commit();
                    sysPush = 0;
                } else {
                    editor.putInt("sysPUsh",1).commit();
                    sysPush = 1;
                }
                // The long uid is narrowed to int here; handleMessage uses that int as the JPush
                // sequence number and as alias text, so uid 42 becomes alias "42" and tag "系统42".
                jPushHandler.sendMessage(jPushHandler.obtainMessage(100, (int) userId));

                // The presenter gets only token and user id, not the new switch value.
                mPresenter.updateSysPush(token, userId);
            }
        });
        btnGswitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    editor.putInt("offPush",0).commit();
                    offPush = 0;
                } else {
                    Log.i("alias", "onCheckedChanged: ");
                    editor.putInt("offPush",1).commit();
                    offPush = 1;
                }
                Log.i("alias", "onCheckedChanged: " + offPush);
                // Same message as the other switch, so every toggle reapplies both the tag and the
                // alias from the current fields.
                jPushHandler.sendMessage(jPushHandler.obtainMessage(100, (int) userId));

                mPresenter.updateOffPush(token, userId);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_lv;
    }

    @Override
    public MessagePresenter creatPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onError(String tag) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 100 is acted on; any other message code just returns false.
        if (msg.what == 100) {
            Log.i("test", "handleMessage: ");
            //1是关闭 0是打开

            if (sysPush == 0) {
                Set<String> set = new HashSet<>();
                int uid = (int) msg.obj;
                set.add("系统" + uid);
                JPushInterface.addTags(this, (int) msg.obj, set);
            } else {
                Set<String> set = new HashSet<>();
                int uid = (int) msg.obj;
                set.add("系统" + uid);
                JPushInterface.deleteTags(this, (int) msg.obj, set);
            }
            if (offPush == 0) {
                // Only setAlias passes this activity as callback, so gotResult reports on setting
                // the alias, not on tag changes or alias deletion.
                JPushInterface.setAlias(getApplicationContext(), String.valueOf((int) msg.obj), this);
            } else {
                Log.i("alias", "onCheckedChanged:zoule " +
                        offPush);
                JPushInterface.deleteAlias(this, (int) msg.obj);
            }
        }
        // Returning false lets the Handler handle the message itself too; a plain Handler does
        // nothing with it.
        return false;
    }

    /*
     *
     *        jpush用户推送alias设置  开关的回调
     * */

    @Override

    public void gotResult(int code, String alias, Set<String> tags) {
        // Code 0 only logs and 6002 retries; any other code is dropped with no retry.
        switch (code) {

            case 0: //成功

                Log.i("alias", "gotResult: shezhichenggong" );
                break;
            case 6002: //失败

                // Reposts message 100 after 60000 ms; sysPush and offPush are read when it runs,
                // so a switch changed during the wait decides the outcome.
                jPushHandler.sendMessageDelayed(jPushHandler.obtainMessage(100, (int) userId ), 1000*60);
                break;

        }
    }
}
