// Stand-in for PLDroidShortVideo's PLShortVideoRecorder: sectioned recording with no camera or encoder. It keeps the
// settings it is given and reports on the main looper as a recorder does: resume() opens the "camera" (the filter
// surface, then onReady), beginSection/endSection time sections by the clock (progress every 100 ms; the maximum
// length ends the section and reports onRecordCompleted), deleteLastSection drops one, and concatSections writes
// the record setting's file (see StandInVideo) with progress, or fails with PLErrorCode.ERROR_NO_VIDEO when
// nothing was recorded. The camera has no flash and no exposure range; manual focus succeeds.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GLSurfaceView preview;
    private PLCameraSetting cameraSetting;
    private PLMicrophoneSetting microphoneSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLAudioEncodeSetting audioEncodeSetting;
    /**
     * Only kept: no beauty effect is drawn, while the SDK's recorder applies these levels to the
     * camera image.
     */
    private PLFaceBeautySetting faceBeautySetting;
    private PLRecordSetting recordSetting;
    private PLRecordStateListener recordStateListener;
    private PLFocusListener focusListener;
    private PLVideoFilterListener videoFilterListener;
    private PLCameraSetting.CAMERA_FACING_ID facing;
    /**
     * Only kept: nothing here plays or mixes this file, while the SDK uses it as the recording's
     * soundtrack.
     */
    private String musicFile;
    /**
     * Only kept: sections are timed by the wall clock whatever speed is set, while the SDK records
     * the video sped up or slowed down by this factor.
     */
    private double recordSpeed = 1;
    private int exposureCompensation;
    private boolean prepared;
    private boolean resumed;
    private boolean destroyed;
    private boolean recording;
    private long sectionStart;
    private int concatRun;
    private PLVideoSaveListener concatListener;
    private final List<Long> sections = new ArrayList<>();

    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting microphone,
                        PLVideoEncodeSetting videoEncode, PLAudioEncodeSetting audioEncode,
                        PLFaceBeautySetting faceBeauty, PLRecordSetting record) {
        this.preview = preview;
        cameraSetting = camera;
        microphoneSetting = microphone;
        videoEncodeSetting = videoEncode;
        audioEncodeSetting = audioEncode;
        faceBeautySetting = faceBeauty;
        recordSetting = record;
        facing = camera == null ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : camera.getCameraId();
        prepared = true;
    }

    public void resume() {
        if (!prepared || resumed || destroyed) {
            return;
        }
        resumed = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (videoFilterListener != null) {
                    videoFilterListener.onSurfaceCreated();
                    videoFilterListener.onSurfaceChanged(preview.getWidth(), preview.getHeight());
                }
                if (recordStateListener != null) {
                    recordStateListener.onReady();
                }
            }
        });
    }

    public void pause() {
        if (!resumed) {
            return;
        }
        endSection();
        resumed = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (videoFilterListener != null) {
                    videoFilterListener.onSurfaceDestroy();
                }
            }
        });
    }

    /** Callbacks still queued are dropped. */
    public void destroy() {
        pause();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private long total() {
        long total = 0;
        for (long section : sections) {
            total += section;
        }
        return total;
    }

    public boolean beginSection() {
        if (!resumed || recording || total() >= recordSetting.getMaxRecordDuration()) {
            return false;
        }
        recording = true;
        sectionStart = SystemClock.elapsedRealtime();
        post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onRecordStarted();
                }
            }
        });
        handler.postDelayed(progress, PROGRESS_INTERVAL_MS);
        return true;
    }

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long section = SystemClock.elapsedRealtime() - sectionStart;
            if (total() + section >= recordSetting.getMaxRecordDuration()) {
                endSection();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (recordStateListener != null) {
                            recordStateListener.onRecordCompleted();
                        }
                    }
                });
                return;
            }
            if (recordStateListener != null) {
                recordStateListener.onSectionRecording(section, total() + section, sections.size() + 1);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /** A section of no length is dropped (onDurationTooShort). */
    public boolean endSection() {
        if (!recording) {
            return false;
        }
        recording = false;
        handler.removeCallbacks(progress);
        final long section = Math.min(SystemClock.elapsedRealtime() - sectionStart, recordSetting.getMaxRecordDuration() - total());
        if (section > 0) {
            sections.add(section);
        }
        final long total = total();
        final int count = sections.size();
        post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener == null) {
                    return;
                }
                recordStateListener.onRecordStopped();
                if (section > 0) {
                    recordStateListener.onSectionIncreased(section, total, count);
                } else {
                    recordStateListener.onDurationTooShort();
                }
            }
        });
        return true;
    }

    public boolean deleteLastSection() {
        if (recording || sections.isEmpty()) {
            return false;
        }
        final long section = sections.remove(sections.size() - 1);
        final long total = total();
        final int count = sections.size();
        post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onSectionDecreased(section, total, count);
                }
            }
        });
        return true;
    }

    public void concatSections(final PLVideoSaveListener listener) {
        final int run = ++concatRun;
        concatListener = listener;
        final StandInVideo video = new StandInVideo(total(), videoEncodeSetting.getVideoEncodingWidth(),
                videoEncodeSetting.getVideoEncodingHeight(), videoEncodeSetting.getVideoEncodingFps());
        final String path = recordSetting.getVideoFilepath();
        post(new Runnable() {
            @Override
            public void run() {
                if (run != concatRun) {
                    return;
                }
                if (sections.isEmpty()) {
                    concatListener = null;
                    listener.onSaveVideoFailed(PLErrorCode.ERROR_NO_VIDEO);
                    return;
                }
                listener.onProgressUpdate(0.5f);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (run != concatRun) {
                            return;
                        }
                        concatListener = null;
                        if (!video.write(path)) {
                            listener.onSaveVideoFailed(PLErrorCode.ERROR_WRITE_FAILED);
                            return;
                        }
                        listener.onProgressUpdate(1f);
                        listener.onSaveVideoSuccess(path);
                    }
                });
            }
        });
    }

    public void cancelConcat() {
        final PLVideoSaveListener listener = concatListener;
        if (listener == null) {
            return;
        }
        concatListener = null;
        concatRun++;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoCanceled();
            }
        });
    }

    public void switchCamera() {
        switchCamera(facing == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
    }

    /** The camera reopens, so onReady comes again. */
    public void switchCamera(PLCameraSetting.CAMERA_FACING_ID id) {
        facing = id;
        if (!resumed) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onReady();
                }
            }
        });
    }

    public boolean isFlashSupport() {
        return false;
    }

    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        post(new Runnable() {
            @Override
            public void run() {
                if (focusListener != null) {
                    focusListener.onManualFocusStart(true);
                    focusListener.onManualFocusStop(true);
                }
            }
        });
    }

    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }

    public void setExposureCompensation(int value) {
        exposureCompensation = value;
    }

    public void setRecordSpeed(double speed) {
        recordSpeed = speed;
    }

    public void setMusicFile(String path) {
        musicFile = path;
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
        faceBeautySetting = setting;
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        recordStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        focusListener = listener;
    }

    public void setVideoFilterListener(PLVideoFilterListener listener) {
        videoFilterListener = listener;
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
