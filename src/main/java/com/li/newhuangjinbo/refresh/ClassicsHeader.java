/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that consists of a single centered 60dp
 * square image, loaded through Glide when the view is built. Its pulling, releasing, dragging and
 * state-change callbacks do nothing, so the header looks the same at every stage of a refresh. The
 * layout only reads three things from it: the view itself, the spinner style and the delay
 * returned by onFinish.
 */
package com.li.newhuangjinbo.refresh;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {


    private Context context;

    public ClassicsHeader(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Centers the single child image within the header's width.
        setGravity(Gravity.CENTER);
        ImageView gif = new ImageView(context);
        // Skips both the disk and the memory cache, so every header instance decodes the drawable
        // afresh instead of sharing a cached copy.
        GlideApp.with(context).load(R.drawable.refreshing).diskCacheStrategy( DiskCacheStrategy.NONE ).skipMemoryCache( true).into(gif);
        // Converts 60dp to pixels for both width and height, so the image keeps the same physical
        // size across screen densities.
        addView(gif, DensityUtil.dp2px(60), DensityUtil.dp2px(60));

    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public
    @NonNull
    SpinnerStyle getSpinnerStyle() {
        // Translate style makes the header move together with the pulled content instead of being
        // stretched or held fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The same delay applies whether the refresh succeeded or failed.
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports horizontal dragging as unsupported, which matches the empty onHorizontalDrag
        // above.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
