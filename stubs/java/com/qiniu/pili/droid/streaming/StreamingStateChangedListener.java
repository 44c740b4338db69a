// Stand-in for PLDroidMediaStreaming's state listener; extra is state-specific (TORCH_INFO: Boolean torch support).
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
