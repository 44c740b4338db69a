// Stand-in for PLDroidMediaStreaming's CameraStreamingSetting: the camera, focus, preview and beauty settings of a
// streaming session, kept as given (fluent setters).
package com.qiniu.pili.droid.streaming;

/**
 * Only the facing id can be read back. The other settings are stored here and never used, whereas
 * the library applies them to the camera, focus, preview and beauty filter of the session.
 */
public class CameraStreamingSetting {
    public enum CAMERA_FACING_ID { CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD }

    public enum PREVIEW_SIZE_LEVEL { SMALL, MEDIUM, LARGE }

    public enum PREVIEW_SIZE_RATIO { RATIO_4_3, RATIO_16_9 }

    public enum VIDEO_FILTER_TYPE { VIDEO_FILTER_NONE, VIDEO_FILTER_BEAUTY }

    public static class FaceBeautySetting {
        private final float beautyLevel;
        private final float whiten;
        private final float redden;

        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
            this.beautyLevel = beautyLevel;
            this.whiten = whiten;
            this.redden = redden;
        }
    }

    private CAMERA_FACING_ID facingId = CAMERA_FACING_ID.CAMERA_FACING_BACK;
    private boolean continuousFocus;
    private boolean recordingHint;
    private int resetTouchFocusDelayMs;
    private String focusMode;
    private PREVIEW_SIZE_LEVEL sizeLevel = PREVIEW_SIZE_LEVEL.MEDIUM;
    private PREVIEW_SIZE_RATIO sizeRatio = PREVIEW_SIZE_RATIO.RATIO_16_9;
    private boolean adaptToEncodingSize;
    private boolean builtInFaceBeauty;
    private FaceBeautySetting faceBeautySetting;
    private VIDEO_FILTER_TYPE videoFilter = VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;

    public CameraStreamingSetting setCameraFacingId(CAMERA_FACING_ID id) {
        facingId = id;
        return this;
    }

    public CAMERA_FACING_ID getCameraFacingId() {
        return facingId;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        continuousFocus = enabled;
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean hint) {
        recordingHint = hint;
        return this;
    }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int ms) {
        resetTouchFocusDelayMs = ms;
        return this;
    }

    public CameraStreamingSetting setFocusMode(String mode) {
        focusMode = mode;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        sizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        sizeRatio = ratio;
        return this;
    }

    public CameraStreamingSetting setPreviewAdaptToEncodingSize(boolean adapt) {
        adaptToEncodingSize = adapt;
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        builtInFaceBeauty = enabled;
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        faceBeautySetting = setting;
        return this;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE type) {
        videoFilter = type;
        return this;
    }
}
