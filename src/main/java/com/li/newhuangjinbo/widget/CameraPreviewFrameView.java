/*
 * A GL surface that turns touches into two callbacks: a single tap, and a pinch reported as a zoom
 * value. Both go to one optional Listener, and with none set the gestures are reported as not
 * handled.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The camera preview surface of the live push: a tap and a pinch are passed to the listener
 * (focus and zoom).
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public interface Listener {
        boolean onSingleTapUp(MotionEvent e);

        boolean onZoomValueChanged(float factor);
    }

    private Listener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public CameraPreviewFrameView(Context context) {
        this(context, null);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returns false when no listener is set, so the tap counts as not consumed.
                return listener != null && listener.onSingleTapUp(e);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Kept for the life of the view, so each pinch continues from the zoom reached by the
            // previous one.
            private float scaleFactor = 1.0f;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The running product is clamped to 0.01–1.0 and starts at 1.0, so spreading the
                // fingers from the start has no effect (1.0 × 1.2 stays at 1.0), while pinching by
                // 0.5 gives 0.5.
                scaleFactor = Math.max(0.01f, Math.min(scaleFactor * detector.getScaleFactor(), 1.0f));
                return listener != null && listener.onZoomValueChanged(scaleFactor);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector receives the event only when the gesture detector did not consume it.
        if (!gestureDetector.onTouchEvent(event)) {
            return scaleDetector.onTouchEvent(event);
        }
        return true;
    }
}
