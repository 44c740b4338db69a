// Stand-in for PLDroidShortVideo's PLVideoEncodeSetting: output size, bitrate and frame rate of a recording, edit
// or compose. A level names the short side (240..1080 lines) and the shape: _1 square, _2 4:3, _3 16:9
// (portrait: width is the short side). A preferred size, when set, wins over the level.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        VIDEO_ENCODING_SIZE_LEVEL_240P_1(240, 240), VIDEO_ENCODING_SIZE_LEVEL_240P_2(240, 320),
        VIDEO_ENCODING_SIZE_LEVEL_240P_3(240, 424), VIDEO_ENCODING_SIZE_LEVEL_360P_1(360, 360),
        VIDEO_ENCODING_SIZE_LEVEL_360P_2(360, 480), VIDEO_ENCODING_SIZE_LEVEL_360P_3(360, 640),
        VIDEO_ENCODING_SIZE_LEVEL_480P_1(480, 480), VIDEO_ENCODING_SIZE_LEVEL_480P_2(480, 640),
        VIDEO_ENCODING_SIZE_LEVEL_480P_3(480, 848), VIDEO_ENCODING_SIZE_LEVEL_720P_1(720, 720),
        VIDEO_ENCODING_SIZE_LEVEL_720P_2(720, 960), VIDEO_ENCODING_SIZE_LEVEL_720P_3(720, 1280),
        VIDEO_ENCODING_SIZE_LEVEL_1080P_1(1080, 1080), VIDEO_ENCODING_SIZE_LEVEL_1080P_2(1080, 1440),
        VIDEO_ENCODING_SIZE_LEVEL_1080P_3(1080, 1920);

        final int width;
        final int height;

        VIDEO_ENCODING_SIZE_LEVEL(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum BitrateMode { QUALITY_PRIORITY, BITRATE_PRIORITY, CONSTANT_QUALITY_PRIORITY }

    public enum ProfileMode { BASELINE, MAIN, HIGH }

    private VIDEO_ENCODING_SIZE_LEVEL sizeLevel = VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3;
    private int preferredWidth;
    private int preferredHeight;
    /**
     * Bitrate, hardware codec choice, bitrate mode and profile are only kept, since the stub
     * encodes nothing. The SDK's encoder applies them to the output.
     */
    private int bitrate = 1000 * 1000;
    private int fps = 30;
    private boolean hwCodec = true;
    private BitrateMode bitrateMode = BitrateMode.QUALITY_PRIORITY;
    private ProfileMode profileMode = ProfileMode.BASELINE;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        sizeLevel = level;
        return this;
    }

    public PLVideoEncodeSetting setPreferredEncodingSize(int width, int height) {
        preferredWidth = width;
        preferredHeight = height;
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public PLVideoEncodeSetting setEncodingFps(int fps) {
        this.fps = fps;
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        hwCodec = enabled;
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrateMode(BitrateMode mode) {
        bitrateMode = mode;
        return this;
    }

    public PLVideoEncodeSetting setProfileMode(ProfileMode mode) {
        profileMode = mode;
        return this;
    }

    int getVideoEncodingWidth() {
        return preferredWidth > 0 ? preferredWidth : sizeLevel.width;
    }

    int getVideoEncodingHeight() {
        return preferredHeight > 0 ? preferredHeight : sizeLevel.height;
    }

    int getVideoEncodingFps() {
        return fps;
    }
}
