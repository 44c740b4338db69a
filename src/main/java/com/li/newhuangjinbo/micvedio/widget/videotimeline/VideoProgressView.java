/*
 * Shows a horizontal strip of thumbnail images with a vertical cursor line drawn over everything.
 * A LinearLayout child holds one ImageView per bitmap, and each gets an equal share of the strip
 * width. Widths are computed inside setThumbnailData, so setViewWidth must come before it to
 * change the split. setCursorX stores an x position and redraws, and dispatchDraw paints the line
 * after the children so it stays on top.
 */
package com.li.newhuangjinbo.micvedio.widget.videotimeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 视频时间轴：一排缩略图，其上叠放彩色进度、区间选择等视图，中间一条竖线标出当前时间
 */
public class VideoProgressView extends FrameLayout {
    private final LinearLayout mThumbnailList;
    private int mViewWidth;
    /**
     * A value of -1 means no cursor: dispatchDraw draws nothing while the value is negative.
     */
    private float mCursorX = -1;
    private final Paint mCursorPaint = new Paint();

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mThumbnailList = new LinearLayout(context);
        mThumbnailList.setOrientation(LinearLayout.HORIZONTAL);
        addView(mThumbnailList, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCursorPaint.setColor(Color.WHITE);
        mCursorPaint.setStrokeWidth(3);
    }

    public void setViewWidth(int width) {
        mViewWidth = width;
    }

    public int getViewWidth() {
        // A width given through setViewWidth wins. Zero or a negative value falls back to the
        // laid-out width, which is 0 before layout.
        return mViewWidth > 0 ? mViewWidth : getWidth();
    }

    public void setThumbnailData(List<Bitmap> thumbnailList) {
        // Old thumbnails are removed before the input is checked, so null or an empty list leaves
        // the strip empty.
        mThumbnailList.removeAllViews();
        if (thumbnailList == null || thumbnailList.isEmpty()) return;
        // Integer division with a floor of 1 px. For example, 1000 px over 3 thumbnails gives 333
        // px each and leaves 1 px unused. A width of 0 gives every thumbnail 1 px.
        int each = Math.max(1, getViewWidth() / thumbnailList.size());
        for (Bitmap bitmap : thumbnailList) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
            mThumbnailList.addView(imageView, new LinearLayout.LayoutParams(each, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    int getThumbnailCount() {
        return mThumbnailList.getChildCount();
    }

    void setCursorX(float x) {
        mCursorX = x;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The line runs the full height at mCursorX and is painted after super.dispatchDraw, so it
        // covers the thumbnails and any stacked children.
        if (mCursorX >= 0) canvas.drawLine(mCursorX, 0, mCursorX, getHeight(), mCursorPaint);
    }
}
