// Stand-in for guideview (com.blog.www.guideview.Guide): an overlay over the whole activity that darkens the screen,
// leaves a rounded hole around the target view, places the builder's components beside it and closes on a tap.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private boolean checkLocInWindow;
    private Mask mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** True measures the target in window coordinates, false in screen coordinates. */
    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        RectF hole = new RectF();
        View target = builder.targetView;
        if (target != null) {
            int[] at = new int[2];
            if (checkLocInWindow) {
                target.getLocationInWindow(at);
            } else {
                target.getLocationOnScreen(at);
            }
            hole.set(at[0], at[1], at[0] + target.getWidth(), at[1] + target.getHeight());
            hole.inset(-builder.padding, -builder.padding);
        }
        mask = new Mask(activity, hole);
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : builder.components) {
            View view = component.getView(LayoutInflater.from(activity));
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) (place(component, hole, view, true) + component.getXOffset() * density);
            params.topMargin = (int) (place(component, hole, view, false) + component.getYOffset() * density);
            mask.addView(view, params);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    /** The component's left (horizontal) or top edge, from its anchor side and its fit along that side. */
    private static float place(Component component, RectF hole, View view, boolean horizontal) {
        int anchor = component.getAnchor();
        float size = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
        float start = horizontal ? hole.left : hole.top;
        float end = horizontal ? hole.right : hole.bottom;
        boolean across = horizontal ? anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT
                : anchor == Component.ANCHOR_TOP || anchor == Component.ANCHOR_BOTTOM;
        if (across) {
            boolean before = anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_TOP;
            return before ? start - size : end;
        }
        if (anchor == Component.ANCHOR_OVER || component.getFitPosition() == Component.FIT_CENTER) {
            return (start + end - size) / 2;
        }
        return component.getFitPosition() == Component.FIT_END ? end - size : start;
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class Mask extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole;

        Mask(Context context, RectF hole) {
            super(context);
            this.hole = hole;
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!builder.overlayTarget && !hole.isEmpty()) {
                path.addRoundRect(hole, builder.corner, builder.corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (builder.outsideTouchable) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
