// Stand-in for TuSDK's TuSDKTimeRange: a span of a video in seconds.
package org.lasque.tusdk.video.editor;

public class TuSDKTimeRange {
    private float startTime;
    private float endTime;

    public static TuSDKTimeRange makeRange(float startTime, float endTime) {
        TuSDKTimeRange range = new TuSDKTimeRange();
        range.startTime = startTime;
        range.endTime = endTime;
        return range;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }
}
