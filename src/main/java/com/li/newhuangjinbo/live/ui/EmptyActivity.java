/*
 * A layout-only activity that acts on its launch intent. For type "coolpadDialog" it opens a
 * LiveDialog from the mVideoPath and source extras and starts one of three screens for a result,
 * closing both when a screen returns result code 11. For "pay" it builds a PayGoldBeanDialog from
 * the goldBeanNum extra and a LiveBean received as a sticky EventBus event, and finishes when that
 * dialog is dismissed. EventBus registration lasts from onCreate to onDestroy.
 */
package com.li.newhuangjinbo.live.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.LiveDialog;
import com.li.newhuangjinbo.widget.PayGoldBeanDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmptyActivity extends BaseActivity {

    private String type = "";
    private LiveDialog liveDialog;
    private String source;
    private String activity = "activity";
    private Context context;
    private String payGoldBean;
    /**
     * Set only by receiveLivingListMsg; stays null unless a type-9 LiveBean has been posted.
     */
    private LiveBean liveBean;


    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void setData() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before init matters: a sticky LiveBean that was already posted is delivered
        // on registration, directly since this is the main thread, so liveBean is set before the
        // "pay" branch reads it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_empty);
        context=this;
        // getStringExtra yields null for a missing extra, replacing the field defaults. The intent
        // must therefore carry "type", and also "activity" when type is "coolpadDialog", since
        // switch and equals on null throw NullPointerException.
        type = getIntent().getStringExtra("type");
        source = getIntent().getStringExtra("source");
        activity = getIntent().getStringExtra("activity");
        Log.i("top", "init: " + type);
        init();
    }

    private void init() {
        switch (type) {
            case "coolpadDialog":
                // The activity extra picks the target screen. Each branch forwards source and its
                // own extras and opens the same LiveDialog, while an unmatched value or type
                // starts nothing.
                if (activity.equals("GoldListActivity")) {
                    Intent intent = new Intent(EmptyActivity.this, GoldListActivity.class);
                    intent.putExtra("source", source);
                    // Null on a first init, so the guard only prevents a second dialog if init
                    // runs again.
                    if (liveDialog == null) {
                        liveDialog = new LiveDialog(this, getIntent().getStringExtra("mVideoPath"), source);
                        liveDialog.setPlayer();
                        liveDialog.show();

                    }
                    startActivityForResult(intent, 10);

                } else if (activity.equals("StoreH5Activity")) {
                    int storeId = getIntent().getIntExtra("storeId", 0);
                    Intent intent = new Intent(EmptyActivity.this, StoreH5Activity.class);
                    intent.putExtra("source", source);
                    intent.putExtra("storeId", storeId);
                    if (liveDialog == null) {
                        liveDialog = new LiveDialog(this, getIntent().getStringExtra("mVideoPath"), source);
                        liveDialog.setPlayer();
                        liveDialog.show();

                    }
                    startActivityForResult(intent, 10);
                } else if (activity.equals("ActPersonalProfile")) {
                    Intent intent = new Intent(EmptyActivity.this, MineShowActivity.class);
                    intent.putExtra("source", source);
                    intent.putExtra("types", getIntent().getStringExtra("types"));
                    intent.putExtra("username", getIntent().getStringExtra("username"));
                    intent.putExtra("mVideoPath", getIntent().getStringExtra("mVideoPath"));
                    intent.putExtra("userid", getIntent().getLongExtra("userid", 0));
                    if (liveDialog == null) {
                        liveDialog = new LiveDialog(this, getIntent().getStringExtra("mVideoPath"), source);
                        liveDialog.setPlayer();
                        liveDialog.show();

                    }
                    startActivityForResult(intent, 10);
                }
                break;
            case "pay":
                payGoldBean = getIntent().getStringExtra("goldBeanNum");
                Log.i("top", "init: " + payGoldBean);
                // liveBean is null here unless a type-9 event arrived; dismissing this dialog in
                // any way finishes the activity.
                PayGoldBeanDialog payGoldBeanDialog = new PayGoldBeanDialog(this, liveBean, payGoldBean);
                payGoldBeanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        EmptyActivity.this.finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 10. Result 11 from any started screen
        // closes the video dialog and finishes this activity; other results leave it open.
        if (resultCode == 11) {
            if (liveDialog != null) {
                liveDialog.dismissDialog();
                liveDialog.dismiss();
            }
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering to this activity after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveLivingListMsg(LiveBean liveBean) {
        // Only type-9 beans are kept, and a later one replaces the earlier.
        if (liveBean.type == 9) {
            Log.i("top", "receiveLivingListMsg: ");
            this.liveBean = liveBean;
        }
    }

}
