/*
 * Steps through the frames of an animation-list resource by posting one delayed task per frame on
 * the main thread. There is no repeat and no cancel: once started, every posted task runs unless
 * the main looper stops.
 */
package com.li.newhuangjinbo.widget;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays an animation-list drawable (a countdown) frame by frame in an ImageView, once, with a
 * callback before the first frame and one after the last.
 */
public class AnimationDrawable {

    /**
     * onStart runs synchronously on the calling thread before any frame appears; onComplete is
     * always posted, never run inline.
     */
    public static void animateRawManuallyFromXML(int resourceId, final ImageView imageView,
                                                 final Runnable onStart, final Runnable onComplete) {
        Drawable drawable = imageView.getContext().getResources().getDrawable(resourceId);
        // Posting to the main looper means the frame swaps touch the ImageView on the UI thread,
        // even if this is called from elsewhere.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A drawable that is not a frame list is shown as it is, and onComplete still comes later
        // through the handler, so callers see the same order in both paths.
        if (!(drawable instanceof android.graphics.drawable.AnimationDrawable)) {
            imageView.setImageDrawable(drawable);
            if (onStart != null) {
                onStart.run();
            }
            if (onComplete != null) {
                handler.post(onComplete);
            }
            return;
        }
        final android.graphics.drawable.AnimationDrawable frames = (android.graphics.drawable.AnimationDrawable) drawable;
        if (onStart != null) {
            onStart.run();
        }
        // at holds the running start time of each frame: with three frames of 1000 ms, they are
        // posted at 0, 1000 and 2000 ms.
        long at = 0;
        for (int i = 0; i < frames.getNumberOfFrames(); i++) {
            final Drawable frame = frames.getFrame(i);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageDrawable(frame);
                }
            }, at);
            // Adding each frame's duration after posting it means the last frame also stays on
            // screen for its full duration.
            at += frames.getDuration(i);
        }
        // Posted at the total of all durations, 3000 ms in the example, so completion follows the
        // end of the last frame.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }, at);
    }
}
