/*
 * Shows a web page full screen in an X5WebView with a transparent background. The activity closes
 * when the top area is tapped or when a CloseShopDialogBean or EndLiveBean event arrives. onCreate
 * reads the token and uid from the GOLDLIVING preferences and appends them to the url extra. It
 * then hands the page and progress bar to WebUtils. The activity is registered with EventBus from
 * onCreate until onDestroy, and every onResume posts a LiveCloseDialogEvent.
 */
package com.li.newhuangjinbo.views.shop;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.mvp.model.CloseShopDialogBean;
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.mvp.event.LiveCloseDialogEvent;
import com.li.newhuangjinbo.util.WebUtils;
import com.li.newhuangjinbo.widget.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveShopDialogActivity extends AppCompatActivity {

    @BindView(R.id.shop_dialog_wv)
    X5WebView shopDialogWv;
    @BindView(R.id.shop_dialog_pro)
    ProgressBar shopDialogPro;
    @BindView(R.id.shop_dialog_bottom)
    RelativeLayout shopDialogBottom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.activityAnimation);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_shop_dialog);
        ButterKnife.bind(this);
        // Both subscribers are sticky, so registering delivers any CloseShopDialogBean or
        // EndLiveBean already posted as sticky, and the activity finishes at once.
        EventBus.getDefault().register(this);
        SharedPreferences preferences = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        String token = preferences.getString("token", "");
        long userId = preferences.getLong("uid", 0);
        // The extra must already carry a query string, since parameters are joined with '&'; e.g.
        // "x?a=1", token "t", uid 5 gives "x?a=1&token=t&userId=5". A missing token or uid becomes
        // "" or 0.
        String uri = getIntent().getStringExtra("url") + "&token=" + token + "&userId=" + userId;

        // Colour 0 is fully transparent ARGB, so whatever lies under the activity shows through
        // blank parts of the page.
        shopDialogWv.setBackgroundColor(0);
        new WebUtils(this)
                .setView(shopDialogWv, uri, shopDialogPro);
    }

    @OnClick({R.id.shop_dialog_bottom, R.id.shop_dialog_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A no-op, but the bound listener makes the bottom area clickable, so taps on it are
            // consumed and do not close the activity.
            case R.id.shop_dialog_bottom:
                break;
            case R.id.shop_dialog_top:
                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        shopDialogWv.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // If the web view throws during teardown, the catch lets the unregister and
        // super.onDestroy still run.
        try {
            shopDialogWv.clearCache(true);
            shopDialogWv.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEndLivingMsg(CloseShopDialogBean msg) {
        // Guards against finishing twice when both end events arrive.
        if (!isFinishing()){
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shopDialogWv.onResume();
        // Posted on every resume, including the first one after onCreate.
        EventBus.getDefault().post(new LiveCloseDialogEvent());
    }

    /**
     * An overload of the handler above; EventBus picks the method by its parameter type, so each
     * event type reaches its own handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEndLivingMsg(EndLiveBean msg) {
        if (!isFinishing()){
            finish();
        }
    }
}
