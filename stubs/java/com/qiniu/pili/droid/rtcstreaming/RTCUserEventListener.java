// Stand-in for PLDroidRTCStreaming's user listener: other users joining and leaving the conference.
package com.qiniu.pili.droid.rtcstreaming;

public interface RTCUserEventListener {
    void onUserJoinConference(String userId);

    void onUserLeaveConference(String userId);
}
