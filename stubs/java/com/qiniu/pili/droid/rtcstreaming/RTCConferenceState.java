// Stand-in for PLDroidRTCStreaming's RTCConferenceState: the states a co-host (RTC) conference reports.
package com.qiniu.pili.droid.rtcstreaming;

public enum RTCConferenceState {
    READY,
    RECONNECT_FAIL,
    USER_JOINED_AGAIN,
    VIDEO_PUBLISH_FAILED,
    AUDIO_PUBLISH_FAILED,
    USER_KICKOUT_BY_HOST,
    VIDEO_PUBLISH_SUCCESS,
    AUDIO_PUBLISH_SUCCESS,
    AUDIO_RECORDING_FAIL,
    OPEN_CAMERA_FAIL
}
