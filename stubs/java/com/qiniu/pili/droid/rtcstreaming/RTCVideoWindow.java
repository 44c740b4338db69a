// Stand-in for PLDroidRTCStreaming's RTCVideoWindow: a window (a view holding an RTCSurfaceView) that shows one remote
// user, with the rectangle it takes in the mixed push. It is shown while a user is attached to it.
package com.qiniu.pili.droid.rtcstreaming;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class RTCVideoWindow {
    private final View window;
    private final RTCSurfaceView surfaceView;
    private Rect mixOverlayRect;
    private String userId;

    public RTCVideoWindow(View window, RTCSurfaceView surfaceView) {
        this.window = window;
        this.surfaceView = surfaceView;
    }

    public void setAbsoluteMixOverlayRect(int x, int y, int width, int height) {
        mixOverlayRect = new Rect(x, y, x + width, y + height);
    }

    public RTCSurfaceView getRTCSurfaceView() {
        return surfaceView;
    }

    String getUserId() {
        return userId;
    }

    /** Shown or hidden on the main looper: the app may start a conference from a thread of its own. */
    void attach(final String userId) {
        this.userId = userId;
        if (window != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    window.setVisibility(userId == null ? View.GONE : View.VISIBLE);
                }
            });
        }
    }
}
