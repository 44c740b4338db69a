/*
 * Maps between milliseconds and pixels on a timeline of fixed duration and owns the current time.
 * Touches on the attached timeline view are turned into a time, stored with setCurrentTimeMs and
 * passed to the seek listener. Setting the time moves the view's cursor and invalidates every
 * registered ColorfulProgress. Overlay views added here take the display width and are placed into
 * the timeline view, so setVideoProgressView has to be called before they are added.
 */
package com.li.newhuangjinbo.micvedio.widget.videotimeline;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间轴控制：把时间换算成时间轴上的位置，拖动时间轴时报告所到的时间
 */
public class VideoProgressController {
    /**
     * Fixed at construction; all times are clamped to 0..mDurationMs.
     */
    private final long mDurationMs;
    private long mCurrentTimeMs;
    private int mDisplayWidth;
    private VideoProgressView mVideoProgressView;
    private VideoProgressSeekListener mSeekListener;
    private final List<ColorfulProgress> mColorfulProgressList = new ArrayList<>();
    private final List<RangeSliderViewContainer> mRangeSliderViews = new ArrayList<>();

    public interface VideoProgressSeekListener {
        void onVideoProgressSeek(long currentTimeMs);

        void onVideoProgressSeekFinish(long currentTimeMs);
    }

    public VideoProgressController(long durationMs) {
        mDurationMs = durationMs;
    }

    public void setVideoProgressView(VideoProgressView view) {
        mVideoProgressView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch x goes through the same mapping that the overlays use to draw.
                long time = timeAt(event.getX());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Down and move both seek; up and cancel seek once more and then report
                        // the finish.
                        setCurrentTimeMs(time);
                        if (mSeekListener != null) mSeekListener.onVideoProgressSeek(time);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setCurrentTimeMs(time);
                        if (mSeekListener != null) mSeekListener.onVideoProgressSeekFinish(time);
                        return true;
                }
                return false;
            }
        });
    }

    public void setVideoProgressSeekListener(VideoProgressSeekListener listener) {
        mSeekListener = listener;
    }

    public void setVideoProgressDisplayWidth(int width) {
        mDisplayWidth = width;
    }

    /** 缩略图条的显示宽度（像素） */
    public int getThumbnailPicListDisplayWidth() {
        // A width set through setVideoProgressDisplayWidth wins; otherwise the view's width is
        // used, or 0 if there is no view.
        if (mDisplayWidth > 0) return mDisplayWidth;
        return mVideoProgressView == null ? 0 : mVideoProgressView.getViewWidth();
    }

    public long getDuration() {
        return mDurationMs;
    }

    public long getCurrentTimeMs() {
        return mCurrentTimeMs;
    }

    public void setCurrentTimeMs(long currentTimeMs) {
        // Clamped, so -500 becomes 0 and anything past the duration becomes the duration.
        mCurrentTimeMs = Math.max(0, Math.min(currentTimeMs, mDurationMs));
        if (mVideoProgressView != null) mVideoProgressView.setCursorX(xAt(mCurrentTimeMs));
        // Redraws the colour marks so that open spans stretch to the new time.
        for (ColorfulProgress progress : mColorfulProgressList) {
            progress.invalidate();
        }
    }

    public void addColorfulProgress(ColorfulProgress colorfulProgress) {
        // The mark view needs this controller for its time and x mapping before it can draw.
        colorfulProgress.setVideoProgressController(this);
        mColorfulProgressList.add(colorfulProgress);
        // Without a timeline view, the overlay is only added to the list and is not shown.
        if (mVideoProgressView != null) {
            // The overlay is sized to the display width at the moment it is added, so a later
            // width change does not resize it.
            mVideoProgressView.addView(colorfulProgress, new FrameLayout.LayoutParams(
                    getThumbnailPicListDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void addRangeSliderView(RangeSliderViewContainer container) {
        mRangeSliderViews.add(container);
        if (mVideoProgressView != null) {
            mVideoProgressView.addView(container, new FrameLayout.LayoutParams(
                    getThumbnailPicListDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void removeRangeSliderView(RangeSliderViewContainer container) {
        mRangeSliderViews.remove(container);
        if (mVideoProgressView != null) mVideoProgressView.removeView(container);
    }

    /** 时间对应的横坐标 */
    public float xAt(long timeMs) {
        if (mDurationMs <= 0) return 0;
        // Example: with 10000 ms over 500 px, 2500 ms maps to x 125. A duration of zero maps every
        // time to 0.
        return getThumbnailPicListDisplayWidth() * (float) timeMs / mDurationMs;
    }

    /** 横坐标对应的时间 */
    public long timeAt(float x) {
        int width = getThumbnailPicListDisplayWidth();
        if (width <= 0) return 0;
        // Inverse of xAt: x 125 of 500 px gives 2500 ms. An x beyond either end clamps to 0 or the
        // duration, and with no width the result is 0.
        return Math.max(0, Math.min(mDurationMs, (long) (mDurationMs * x / width)));
    }
}
