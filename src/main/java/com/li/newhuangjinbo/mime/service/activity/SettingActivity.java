/*
 * Shows the user's settings screen and acts on each row tap. onCreate reads token, uid and
 * user_phone from the GOLDLIVING preferences, builds the bottom logout dialog once and shows the
 * current image cache size. Taps arrive in onClick through SettingActivity_ViewBinding and either
 * open another screen, clear caches, open the app-store page or show the logout dialog. Confirming
 * that dialog runs clearData, which wipes the stored preferences except the guide flags and
 * login_gif, clears the JPush tags and alias for the uid read in onCreate, logs out of LiveKit and
 * returns to LoginActivity.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.custom.tools.GlideCacheUtil;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.login.ui.ModifyPwdFirActivity;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.setting_receive_address)
    AutoRelativeLayout settingReceiveAddress;
    @BindView(R.id.setting_open_live_lv)
    AutoRelativeLayout settingOpenLiveLv;
    @BindView(R.id.setting_service_lv)
    AutoRelativeLayout settingServiceLv;
    @BindView(R.id.setting_safety_lv)
    AutoRelativeLayout settingSafetyLv;
    @BindView(R.id.setting_black_name_lv)
    AutoRelativeLayout settingBlackNameLv;
    @BindView(R.id.setting_msg_lv)
    AutoRelativeLayout settingMsgLv;
    @BindView(R.id.glide_cache_tv)
    TextView glideCacheTv;
    @BindView(R.id.setting_clear_cache_lv)
    AutoRelativeLayout settingClearCacheLv;
    @BindView(R.id.setting_regards_lv)
    AutoRelativeLayout settingRegardsLv;
    @BindView(R.id.setting_pingfen)
    AutoRelativeLayout settingPingfen;
    @BindView(R.id.setting_shengming)
    AutoRelativeLayout settingShengming;
    /**
     * Logout row; tapping it only shows logoutDialog, and nothing is cleared until the dialog's
     * confirm button is pressed.
     */
    @BindView(R.id.setting_out_loading)
    TextView settingOutLoading;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    /**
     * An empty string means no phone is bound; the safety row uses this to pick between the bind
     * and bound-phone screens.
     */
    private String user_phone;

    private String token;
    /**
     * Read once in onCreate, defaulting to 0 when uid is absent; clearData still uses this copy
     * after the preferences have been wiped.
     */
    private long userId;

    private int startColor = R.color.text_color_start;
    private int endColor = R.color.text_color_end;
    private int normalcolor = R.color.gray_808;
    /**
     * Built once in onCreate and reused for every logout tap, so each show reuses the same buttons
     * and listeners.
     */
    private Dialog logoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to an empty string or 0, so a logged-out state gives empty token
        // and phone and a userId of 0.
        SharedPreferences preferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = preferences.getString("token", "");
        userId = preferences.getLong("uid", 0);
        user_phone = preferences.getString("user_phone", "");
        // Inflated with no parent because the Dialog becomes its owner through setContentView
        // below.
        View inflate = View.inflate(this, R.layout.dialog_logout, null);

        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        Button btn_confirm = inflate.findViewById(R.id.btn_confirm);
        logoutDialog = new Dialog(this, R.style.Dialog_Bottom);
        logoutDialog.setContentView(inflate);
        // Tapping outside the dialog dismisses it, which has the same effect as cancel: no data is
        // touched.
        logoutDialog.setCanceledOnTouchOutside(true);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before clearData finishes this activity, so its window
                // is not left attached to a finished activity.
                logoutDialog.dismiss();
                clearData();
            }
        });

        // glideCacheTv must already be bound when super.onCreate returns, since it is written
        // here.
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
        glideCacheTv.setText(cacheSize);
    }

    @Override
    protected void setData() {
        initToolbar("设置");
    }

    @Override
    protected void addListeners() {

    }

    /**
     * The id list must match the switch cases below; modify_psd has no field and is bound only for
     * clicks, and setting_shengming is absent, so tapping that row calls nothing here.
     */
    @Override
    @OnClick({R.id.setting_receive_address, R.id.setting_open_live_lv, R.id.setting_service_lv,
            R.id.modify_psd, R.id.setting_black_name_lv, R.id.setting_msg_lv,
            R.id.setting_clear_cache_lv, R.id.setting_regards_lv,
            R.id.setting_safety_lv, R.id.setting_out_loading, R.id.setting_pingfen})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.setting_receive_address:
                Intent intent = new Intent(SettingActivity.this, SiteListActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_open_live_lv:
                Intent intent2 = new Intent(SettingActivity.this, OpenLiveActivity.class);
                startActivity(intent2);
                break;
            case R.id.setting_service_lv:
                Intent intent3 = new Intent(SettingActivity.this, ServiceLvActivity.class);
                startActivity(intent3);
                break;
            case R.id.setting_safety_lv:
                // user_phone is re-read on each tap, so a phone bound elsewhere is seen at once.
                user_phone = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE)
                        .getString("user_phone", "");
                // Example: a stored user_phone of "" gives length 0 and opens BindPhoneActivity;
                // any non-empty number opens BoundPhoneActivity instead.
                if (user_phone.length() == 0) {
                    Intent intent4 = new Intent(SettingActivity.this, BindPhoneActivity.class);
                    startActivity(intent4);
                } else {
                    Intent intent4 = new Intent(SettingActivity.this, BoundPhoneActivity.class);
                    startActivity(intent4);
                }
                break;
            case R.id.modify_psd:
                startActivity(new Intent(SettingActivity.this, ModifyPwdFirActivity.class));
                break;
            case R.id.setting_black_name_lv:
                Intent intent5 = new Intent(SettingActivity.this, BlackNameActivity.class);
                startActivity(intent5);
                break;
            case R.id.setting_msg_lv:
                Intent intent6 = new Intent(SettingActivity.this, MessageLvActivity.class);
                startActivity(intent6);
                break;
            case R.id.setting_clear_cache_lv:
                // The whole cache is cleared first, then the disk and memory parts, and the size
                // is read afterwards so the label shows the reduced value.
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                GlideCacheUtil.getInstance().clearImageDiskCache(this);
                GlideCacheUtil.getInstance().clearImageMemoryCache(this);
                String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
                // deleteDatabase removes these WebView database files if they exist and simply
                // returns false when they do not.
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");

                glideCacheTv.setText(cacheSize);
                t("清除缓存成功！");
                break;
            case R.id.setting_regards_lv:
                Intent intent14 = new Intent(SettingActivity.this, RegardActivity.class);
                startActivity(intent14);
                break;
            case R.id.setting_pingfen:
                try {
                    // If no installed app handles the market scheme, startActivity throws, and the
                    // catch below reports that no app store is installed.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent12 = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK makes the store page open in its own task instead of on top of this
                    // screen's stack.
                    intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent12);
                } catch (Exception e) {
                    t("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.setting_out_loading:
                logoutDialog.show();
                break;

        }
    }

    /**
     * The order matters: login_gif must be read before the clear or it is lost, and userId comes
     * from the field set in onCreate because the stored uid is gone once the clear is committed.
     */
    private void clearData() {
        /**
         * 清除本地保存的数据
         * */
        SharedPreferences preferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        /**
         * 清空除用户引导以外的所有东西
         * */
        String imgUrl = preferences.getString("login_gif", "");
        editor.clear().commit();

        /**
         * 清除极光推送标签
         * */
        JPushInterface.cleanTags(getApplicationContext(), (int) userId);
        JPushInterface.deleteAlias(getApplicationContext(), (int) userId);

        // After the clear has been committed these four keys are written back one at a time, so
        // they are the only entries left in GOLDLIVING.
        editor.putBoolean("is_first", true).commit();
        editor.putBoolean("guide_view1", true).commit();
        editor.putBoolean("guide_view2", true).commit();
        editor.putString("login_gif", imgUrl).commit();

        // 注销融云
        LiveKit.logout();
        // LoginActivity is started before this screen finishes, so the app always has a screen
        // showing when this one closes.
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        startActivity(intent);
        GoldLivingApp.removeAct();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
