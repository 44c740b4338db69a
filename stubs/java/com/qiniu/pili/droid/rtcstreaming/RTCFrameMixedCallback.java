// Stand-in for PLDroidRTCStreaming's mixed frame callback (local and remote video/audio mixed for the push).
package com.qiniu.pili.droid.rtcstreaming;

public interface RTCFrameMixedCallback {
    void onVideoFrameMixed(byte[] data, int width, int height, int format, long timestamp);

    void onAudioFrameMixed(byte[] data, long timestamp);
}
