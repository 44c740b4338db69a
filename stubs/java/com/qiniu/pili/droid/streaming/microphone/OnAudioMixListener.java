// Stand-in for PLDroidMediaStreaming's audio mix listener: mixer state changes and progress.
package com.qiniu.pili.droid.streaming.microphone;

public interface OnAudioMixListener {
    enum MixStatus { Playing, Paused, Stopped }

    void onStatusChanged(MixStatus status);

    void onProgress(long progress, long duration);
}
