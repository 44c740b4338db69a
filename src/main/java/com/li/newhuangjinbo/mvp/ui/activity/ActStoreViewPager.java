/*
 * Full-screen activity that shows a horizontally paged set of views. onCreate inflates the layout,
 * binds the view fields, makes the status bar translucent on API 19 and above, tints it black, and
 * then installs a GoodsDetailViewPagerAdapter. The unbinder kept from binding is released in
 * onDestroy.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.SystemBarTintManager;
import com.li.newhuangjinbo.mvp.adapter.GoodsDetailViewPagerAdapter;

public class ActStoreViewPager extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.activity_act_store_view_pager)
    RelativeLayout activityActStoreViewPager;
    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it to null the bound view
     * fields.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_store_view_pager);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; initVIewPager relies on viewpager being set here.
        bind = ButterKnife.bind(this);

        //sdk19以上设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.black);//通知栏所需颜色

        initVIewPager();
    }

    private void initVIewPager() {
        GoodsDetailViewPagerAdapter adapter = new GoodsDetailViewPagerAdapter(this);
        viewpager.setAdapter(adapter);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }



}
