/*
 * An ImageView that spins about its centre through one ObjectAnimator on its rotation. playMusic
 * starts the animator and stopMusic cancels it.
 */
package com.li.newhuangjinbo.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * The spinning record of a video's music: it turns while the music plays.
 */
public class MusicButton extends ImageView {
    private final ObjectAnimator spin;

    public MusicButton(Context context) {
        this(context, null);
    }

    public MusicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        spin = ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f);
        // One full turn every 6000 ms, repeated without end at constant speed.
        spin.setDuration(6000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    public void playMusic() {
        // Skips the start when the animator is already running, so a repeated call does not jump
        // back to 0 degrees.
        if (!spin.isStarted()) {
            spin.start();
        }
    }

    public void stopMusic() {
        spin.cancel();
        // cancel leaves the angle where it stopped, so the rotation is reset to upright.
        setRotation(0);
    }
}
