// Stand-in for PLDroidRTCStreaming's RTCSurfaceView: the GL surface a remote user's video is drawn on (no renderer).
package com.qiniu.pili.droid.rtcstreaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class RTCSurfaceView extends GLSurfaceView {
    public RTCSurfaceView(Context context) {
        super(context);
    }

    public RTCSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
