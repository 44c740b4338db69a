/*
 * Implements the player's IMediaController interface as a plain FrameLayout. show and hide only
 * switch this view's visibility and a flag, and isShowing reports that flag.
 */
package com.li.newhuangjinbo.pdPlayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;

/**
 * 播放器上的控制层；本应用只用它来隐藏控制条
 */
public class MediaController extends FrameLayout implements IMediaController {
    private final boolean mUseFastForward;
    private final boolean mDisableProgress;
    private View mAnchor;
    /**
     * Follows show and hide calls, not the real visibility, so a setVisibility call made elsewhere
     * is not reflected by isShowing.
     */
    private boolean mShowing;

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        mUseFastForward = useFastForward;
        mDisableProgress = disableProgressBar;
    }

    @Override
    public void setAnchorView(View view) {
        mAnchor = view;
    }

    @Override
    public void show() {
        mShowing = true;
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        mShowing = false;
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }
}
