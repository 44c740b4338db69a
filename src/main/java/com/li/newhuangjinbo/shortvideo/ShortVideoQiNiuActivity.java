/*
 * Hosts two tabs over one container, a recording fragment and an album fragment, and switches
 * between them by hiding one and showing the other in a single fragment transaction. setData
 * builds or recovers both fragments and opens the recording tab, and only after that are the tab
 * listeners attached. A static reference to the live instance lets finishAct close the screen from
 * elsewhere. The back key is offered to the recording fragment first.
 */
package com.li.newhuangjinbo.shortvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.shortvideo.presenter.ShortVideoPresenter;

public class ShortVideoQiNiuActivity extends AppCompatActivity {

    @BindView(R.id.short_video_lay)
    TabLayout shortVideoLay;
    @BindView(R.id.short_video_contain)
    FrameLayout shortVideoContain;
    public ShortVideoPresenter mPresenter;
    ShortVideoFragment shortVideoFragment;
    ShortAlbumFragment albumFragment;
    /**
     * Index of the tab currently shown. It starts at 1 to match the recording tab that setData
     * opens, so the listener's duplicate check skips that tab.
     */
    int tempPosition = 1;
    /**
     * Most recently created instance. It is set at the end of onCreate and cleared in onDestroy
     * only if it still points to that same instance.
     */
    static ShortVideoQiNiuActivity activity;

    /**
     * Does nothing when no instance is live or the live one is already finishing.
     */
    public static void finishAct() {
        if (activity != null && !activity.isFinishing())
            activity.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoldLivingApp.getAppInstance().registerActivity(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_short_video_qi_niu);
        ButterKnife.bind(this);
        // setData runs before addListeners, so selecting tab 1 inside it fires no tab listener.
        setData();
        addListeners();
        activity = this;

    }

    protected void setData() {

        // After recreation the fragment manager has already restored both fragments; they are
        // taken over instead of adding new ones on top.
        shortVideoFragment = (ShortVideoFragment) getSupportFragmentManager().findFragmentByTag("record");
        albumFragment = (ShortAlbumFragment) getSupportFragmentManager().findFragmentByTag("album");
        if (shortVideoFragment == null) {
            shortVideoFragment = new ShortVideoFragment();
            Bundle bundle = new Bundle();
            // Each extra is copied only when present, so the 0 defaults are never stored in the
            // bundle.
            if (getIntent().hasExtra("music"))
                bundle.putString("music", getIntent().getStringExtra("music"));
            if (getIntent().hasExtra("musicid"))
                bundle.putLong("musicid", getIntent().getLongExtra("musicid", 0));
            if (getIntent().hasExtra("type"))
                bundle.putInt("type", getIntent().getIntExtra("type", 0));
            shortVideoFragment.setArguments(bundle);
        }
        if (albumFragment == null) albumFragment = new ShortAlbumFragment();

        updateFragment(1);
        shortVideoLay.getTabAt(1).select();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the album tab is showing, the recording fragment's onPause is called again so it
        // stays paused behind the album. Otherwise only its static resume flag is set.
        if (tempPosition == 0)
            shortVideoFragment.onPause();
        else
            ShortVideoFragment.isResume = true;
    }

    protected void addListeners() {

        shortVideoLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching to the album while recording is refused: tab 1 is reselected and a
                // toast is shown. That reselect re-enters this method with position 1, which
                // equals tempPosition, so it returns.
                if (tab.getPosition() == 0 && shortVideoFragment.isVideoing()) {
                    shortVideoLay.getTabAt(1).select();
                    ToastUtils.s(ShortVideoQiNiuActivity.this, "请先暂停录像！");
                    return;
                }
                if (tempPosition == tab.getPosition())
                    return;
                tempPosition = tab.getPosition();
                updateFragment(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Position 0 shows the album and any other value shows the recorder. The fragment being hidden
     * has its onPause called directly and the shown recorder has its onResume called, because hide
     * and show alone do not run those lifecycle callbacks. The tags added here are the ones
     * setData looks up after recreation.
     */
    private void updateFragment(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (position == 0) {
            if (shortVideoFragment.isAdded()) {
                shortVideoFragment.onPause();
                fragmentTransaction.hide(shortVideoFragment);
            }
            if (!albumFragment.isAdded()) {
                fragmentTransaction.add(R.id.short_video_contain, albumFragment, "album");
            }
            fragmentTransaction.show(albumFragment);
        } else {
            if (albumFragment.isAdded()) {
                albumFragment.onPause();
                fragmentTransaction.hide(albumFragment);
            }
            if (!shortVideoFragment.isAdded()) {
                fragmentTransaction.add(R.id.short_video_contain, shortVideoFragment, "record");
            }
            ShortVideoFragment.isResume = true;
            shortVideoFragment.onResume();
            fragmentTransaction.show(shortVideoFragment);
        }
        fragmentTransaction.commit(); // 提交
    }

    /**
     * GONE also frees the tab bar's layout space, unlike INVISIBLE.
     */
    public void setBottomVis(boolean visible) {
        shortVideoLay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // The recording fragment may consume the back key. Only when its onKey returns
                // false does the default handling run.
                if (shortVideoFragment.onKey()) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The guard stops this instance from clearing a newer instance that was created before
        // this one was destroyed.
        if (activity == this)
            activity = null;
        super.onDestroy();
    }

}
