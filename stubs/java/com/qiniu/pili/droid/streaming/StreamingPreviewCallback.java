// Stand-in for PLDroidMediaStreaming's raw preview frame callback.
package com.qiniu.pili.droid.streaming;

public interface StreamingPreviewCallback {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long tsInNanoTime);
}
