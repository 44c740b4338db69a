/*
 * Turns touches into single, double and long clicks for a listener, and on each double click draws
 * a red heart at the touch point that grows and fades out. onTouchEvent times each press with the
 * clickTimes fields and counts releases in count. After a first release, a check runs 401 ms later
 * and reports a single click if no second release has reset count. A double click adds a
 * DoubleClickBean to list and, when the list was empty, starts the handler loop. Every 50 ms that
 * loop calls Refresh to grow and fade each heart, then redraws, and it stops once Refresh has
 * removed every finished heart. onDraw fills each bean's heart with that bean's own paint.
 */
package com.li.newhuangjinbo.widget.heartdouble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;
import java.util.List;

public class DoubleClickView extends View {
    private List<DoubleClickBean> list = null; //储存DoubleClickBean
    private int MaxAlpha = 0xFF;//原始透明度
    /**
     * Holds the most recent paint from initPaint; each bean keeps its own reference, and drawing
     * uses bean.paint, not this field.
     */
    Paint paint;
    /**
     * One path reused for every heart; it is reset before each heart so the outlines do not join.
     */
    private Path path;
    public OnTouchListener onTouchListener;
    /**
     * True from the moment a bean is added to an empty list until the next Refresh pass; it marks
     * that the handler loop must be started, and blocks removal of zero-alpha beans during that
     * pass.
     */
    private boolean START = true;
    /**
     * Releases counted toward the current click; 0 means no click is pending, which the delayed
     * single-click checks rely on.
     */
    private int count = 0;
    private long firClick = 0;
    private long secClick = 0;
    private long clickTimes_down = 0;
    private long clickTimes_up = 0;
    /**
     * Window in ms for the second release; the delayed checks run at interval + 1 so they fire
     * after that window has closed.
     */
    private final int interval = 400;//连续两次点击的最大时间间隔

    public DoubleClickView(Context context) {
        super(context);
        list = new ArrayList<>();
        path = new Path();
    }

    public DoubleClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ArrayList<>();
        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        for (int i = 0; i < list.size(); i++) {
            DoubleClickBean bean = list.get(i);
            path.reset();
            // Starts at the curve's t = 0 point: there x = 0 and y = 13 - 5 - 2 - 1 = 5, so after
            // scaling and subtraction it lands at (X, Y - 5 * radius).
            path.moveTo(bean.X, bean.Y - bean.radius * 5);
            // 心形曲线
            for (double t = 0; t <= 2 * Math.PI; t += 0.001) {
                // Parametric heart sampled every 0.001 rad, which gives about 6,284 points per
                // heart.
                float x = (float) (16 * (Math.sin(t)) * (Math.sin(t)) * (Math.sin(t)));
                float y = (float) (13 * (Math.cos(t)) - 5 * (Math.cos(2 * t)) - 2 * (Math.cos(3 * t)) - (Math.cos(4 * t)));
                // Scale by radius and subtract from the centre; subtracting y flips the curve
                // because screen y grows downward, so the point at t = pi (y = -13 - 5 + 2 - 1 =
                // -17) lands 17 * radius below the centre as the heart's tip. At radius 0 every
                // point collapses onto the centre.
                float a = x * bean.radius;
                float b = y * bean.radius;
                x = bean.X;
                x -= a;
                y = bean.Y;
                y -= b;
                path.lineTo(x, y);
            }
            // The paint style is FILL, so the closed outline is drawn filled.
            canvas.drawPath(path, bean.paint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickTimes_down = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:

                // A zero press time means no down event was seen or a long press already consumed
                // this gesture, so the release is not counted.
                if (clickTimes_down < 1) break;
                clickTimes_up = System.currentTimeMillis();
                count++;
                Log.i("nnn", "onTouchEvent: " + count);
                // First release: the check scheduled here reports a single click only if count is
                // still non-zero when it runs (no double click has reset it) and the press lasted
                // under 300 ms.
                if (1 == (count)) {
                    firClick = System.currentTimeMillis();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (onTouchListener != null) {
                                if (count != 0) {
                                    if (clickTimes_up - clickTimes_down < 300) {
                                        onTouchListener.singleClick();
                                        Log.i("nnny", "onTouchEvent:sss 1");
                                        count = 0;


                                    }

                                }
                            }

                        }
                    }, interval + 1);


                } else if (2 == count) {
                    //判断两次点击的间隔，如果小于interval，认为是双击
                    secClick = System.currentTimeMillis();

                    // Example: a first release at 1000 ms and a second at 1350 ms give 350 < 400,
                    // a double click; a second release at 1450 ms gives 450, so it restarts the
                    // count as a new first click.
                    if (secClick - firClick < interval) {
                        if (onTouchListener != null) {
                            onTouchListener.doubleClick();
                            Log.i("nnny", "onTouchEventsss: 2");
                        }
                        // The new heart starts at the release point with radius 0 and full opacity
                        // 255; Refresh grows it.
                        DoubleClickBean bean = new DoubleClickBean();
                        bean.radius = 0;
                        bean.alpha = MaxAlpha;

                        bean.X = (int) event.getX();
                        bean.Y = (int) event.getY();
                        bean.paint = initPaint(bean.alpha);
                        // An empty list means the handler loop has stopped, so START flags that it
                        // must be restarted; otherwise the running loop picks up the new bean.
                        if (list.size() == 0)
                            START = true;
                        list.add(bean);
                        invalidate();

                        if (START)
                            handler.sendEmptyMessage(0);
                        // Resetting count makes the pending single-click check from the first
                        // release do nothing.
                        count = 0;
                        firClick = 0;
                    } else {
                        firClick = secClick;
                        count = 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (onTouchListener != null) {
                                    if (count != 0) {
                                        if (clickTimes_up - clickTimes_down < 300) {
                                            onTouchListener.singleClick();
                                            Log.i("nnny", "onTouchEvent:sss 3");
                                        }

                                    }
                                }

                            }
                        }, interval + 1);
                    }
                    secClick = 0;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                //移动
                if (clickTimes_down < 1) break;
                long clickTime = System.currentTimeMillis() - clickTimes_down;
                //按下时间大于1000，计为长按
                if (clickTime > 1000) {
                    if (onTouchListener != null) {
                        onTouchListener.longClick();
                    }
                    // Zeroing clickTimes_down makes later move events and the up event of this
                    // press break early, so the long click fires once and no click follows it.
                    clickTimes_down = 0;
                    count = 0;
                }
        }

        // Returning true keeps this view receiving the move and up events of the gesture.
        return true;
    }

    private Paint initPaint(int alpha) {
        // Each call makes a new Paint so every heart fades independently.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(alpha);
        paint.setColor(getResources().getColor(R.color.red));
        return paint;
    }

    /**
     * Bound to the thread that constructs the view, which runs the animation loop: message 0
     * advances the beans, redraws, and re-posts itself 50 ms later while any heart remains.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Refresh();
                invalidate();
                if (list != null && list.size() > 0)
                    handler.sendEmptyMessageDelayed(0, 50);
            }
        }
    };

    /**
     * Example: over ten ticks a heart goes from radius 1 to 10 while its alpha falls from 245 to
     * 155; on the eleventh tick radius 11 exceeds 10, so both drop to 0, and the next tick removes
     * it, about 600 ms in all.
     */
    private void Refresh() {
        for (int i = 0; i < list.size(); i++) {
            DoubleClickBean bean = list.get(i);
            // Removal waits until START is cleared, so the first pass after a restart only
            // advances beans.
            if (!START && bean.alpha == 0) {
                list.remove(i);
                // Step back so the element shifted into slot i by the removal is not skipped.
                i--;
                bean.paint = null;
                continue;
            }

            if (START)
                START = false;
            bean.radius += 1;
            bean.alpha -= 10;
            if (bean.radius > 10) {
                bean.radius = 0;
                bean.alpha = 0;
            }
            if (bean.alpha < 0) {
                bean.alpha = 0;
                bean.radius = 0;
            }
            bean.paint.setAlpha(bean.alpha);
        }

    }

    /**
     * The parameter type is the nested interface, so this overloads View's setOnTouchListener
     * instead of replacing it, and View's own touch listener is not set.
     */
    public void setOnTouchListener(DoubleClickView.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

   /**
    * Inside this class the name OnTouchListener refers to this interface, shadowing
    * View.OnTouchListener.
    */
   public interface OnTouchListener {

        void doubleClick();

        void singleClick();

        void longClick();
    }

}
