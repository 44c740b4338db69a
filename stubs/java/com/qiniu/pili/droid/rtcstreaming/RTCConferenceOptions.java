// Stand-in for PLDroidRTCStreaming's RTCConferenceOptions: the co-host video settings, kept as given. The encoding
// size follows from the ratio and the size level (level 0..4 = 240, 360, 480, 720, 1080 lines).
package com.qiniu.pili.droid.rtcstreaming;

public class RTCConferenceOptions {
    public enum VIDEO_ENCODING_SIZE_RATIO { RATIO_4_3, RATIO_16_9 }

    private static final int[] LINES = {240, 360, 480, 720, 1080};

    private VIDEO_ENCODING_SIZE_RATIO ratio = VIDEO_ENCODING_SIZE_RATIO.RATIO_16_9;
    private int sizeLevel = 1;
    private int minBitrate;
    private int maxBitrate;
    private int fps = 20;
    private boolean hwCodec;

    public RTCConferenceOptions setVideoEncodingSizeRatio(VIDEO_ENCODING_SIZE_RATIO ratio) {
        this.ratio = ratio;
        return this;
    }

    public RTCConferenceOptions setVideoEncodingSizeLevel(int level) {
        sizeLevel = Math.max(0, Math.min(LINES.length - 1, level));
        return this;
    }

    /**
     * Bitrate range, frame rate and the hardware codec flag are only kept and are read by nothing
     * here, whereas the library applies them to the co-host video encoder.
     */
    public RTCConferenceOptions setVideoBitrateRange(int min, int max) {
        minBitrate = min;
        maxBitrate = max;
        return this;
    }

    public RTCConferenceOptions setVideoEncodingFps(int fps) {
        this.fps = fps;
        return this;
    }

    public RTCConferenceOptions setHWCodecEnabled(boolean enabled) {
        hwCodec = enabled;
        return this;
    }

    /** The long side. */
    public int getVideoEncodingWidth() {
        int lines = getVideoEncodingHeight();
        return ratio == VIDEO_ENCODING_SIZE_RATIO.RATIO_16_9 ? lines * 16 / 9 : lines * 4 / 3;
    }

    /** The short side. */
    public int getVideoEncodingHeight() {
        return LINES[sizeLevel];
    }
}
