// Stand-in for PLDroidMediaStreaming's StreamingProfile: the push URL and the encoding settings of a session,
// kept as given. The publish URL must parse as a URI with a scheme.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Only the publish URL can be read back. The encoding, buffer and bitrate settings are stored and
 * never used, whereas the library encodes and pushes with them.
 */
public class StreamingProfile {
    public enum EncoderRCModes { QUALITY_PRIORITY, BITRATE_PRIORITY }

    public enum YuvFilterMode { None, Linear, Bilinear, Box }

    public enum BitrateAdjustMode { Auto, Manual, Disable }

    public enum H264Profile { BASELINE, MAIN, HIGH }

    public enum ENCODING_ORIENTATION { PORT, LAND }

    public static class SendingBufferProfile {
        private final float lowThreshold;
        private final float highThreshold;
        private final float durationLimit;
        private final long lowThresholdTimeout;

        public SendingBufferProfile(float lowThreshold, float highThreshold, float durationLimit, long lowThresholdTimeout) {
            this.lowThreshold = lowThreshold;
            this.highThreshold = highThreshold;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    public static class AudioProfile {
        private final int sampleRate;
        private final int bitrate;

        public AudioProfile(int sampleRate, int bitrate) {
            this.sampleRate = sampleRate;
            this.bitrate = bitrate;
        }
    }

    public static class VideoProfile {
        private final int fps;
        private final int bitrate;
        private final int maxKeyFrameInterval;
        private final H264Profile profile;

        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile profile) {
            this.fps = fps;
            this.bitrate = bitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.profile = profile;
        }
    }

    public static class AVProfile {
        private final VideoProfile video;
        private final AudioProfile audio;

        public AVProfile(VideoProfile video, AudioProfile audio) {
            this.video = video;
            this.audio = audio;
        }
    }

    /** What a running push reports through StreamStatusCallback; nothing is sent here, so it stays empty. */
    public static class StreamStatus {
    }

    private URI publishUrl;
    private int videoQuality;
    private int audioQuality;
    private EncoderRCModes rcMode = EncoderRCModes.QUALITY_PRIORITY;
    private int preferredWidth;
    private int preferredHeight;
    private boolean fpsController;
    private boolean quic;
    private YuvFilterMode yuvFilterMode = YuvFilterMode.None;
    private SendingBufferProfile sendingBufferProfile;
    private BitrateAdjustMode bitrateAdjustMode = BitrateAdjustMode.Disable;
    private AVProfile avProfile;
    private ENCODING_ORIENTATION orientation = ENCODING_ORIENTATION.PORT;

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (url == null) {
            throw new URISyntaxException("null", "no publish url");
        }
        URI uri = new URI(url);
        if (uri.getScheme() == null) {
            throw new URISyntaxException(url, "no scheme in publish url");
        }
        publishUrl = uri;
        return this;
    }

    public URI getPublishUrl() {
        return publishUrl;
    }

    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        rcMode = mode;
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        preferredWidth = width;
        preferredHeight = height;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enabled) {
        fpsController = enabled;
        return this;
    }

    public StreamingProfile setQuicEnable(boolean enabled) {
        quic = enabled;
        return this;
    }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) {
        yuvFilterMode = mode;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        sendingBufferProfile = profile;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setAVProfile(AVProfile profile) {
        avProfile = profile;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        this.orientation = orientation;
        return this;
    }
}
