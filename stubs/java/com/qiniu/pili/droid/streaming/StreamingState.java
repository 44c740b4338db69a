// Stand-in for PLDroidMediaStreaming's StreamingState: the states a capture and push session reports.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    DISCONNECTED,
    UNKNOWN,
    SENDING_BUFFER_EMPTY,
    SENDING_BUFFER_FULL,
    OPEN_CAMERA_FAIL,
    AUDIO_RECORDING_FAIL,
    TORCH_INFO,
    CAMERA_SWITCHED
}
