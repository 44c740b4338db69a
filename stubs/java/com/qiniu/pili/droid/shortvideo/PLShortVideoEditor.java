// Stand-in for PLDroidShortVideo's PLShortVideoEditor: preview and save of an edit with no decoder or renderer. It
// reads the source's length (see StandInVideo), keeps the effects, music and range it is given, and plays by the
// clock: startPlayback gives the filter surface, the position advances while playing, and the end loops or reports
// onCompletion. Text and image overlays are added to the preview's parent. save() reports the save surface and
// progress, writes the destination file with the chosen range's length and reports it, or fails with
// PLErrorCode.ERROR_NO_VIDEO for a source of no length. Built-in filters are the app's asset folders under
// "filters/" (thumbnail "filters/<name>/thumb.png").
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoEditor {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GLSurfaceView preview;
    private final PLVideoEditSetting editSetting;
    private final StandInVideo source;
    private PLVideoSaveListener saveListener;
    private PLVideoPlayerListener playerListener;
    private PLVideoFilterListener playFilterListener;
    private PLVideoFilterListener saveFilterListener;
    /**
     * Display mode, built-in filter, MV effect, music, volumes and music range are only kept. The
     * preview and the saved file show none of them, while the SDK's editor renders filters and
     * effects and mixes the music in.
     */
    private PLDisplayMode displayMode = PLDisplayMode.FIT;
    private PLVideoEncodeSetting encodeSetting;
    private String builtinFilter;
    private String mvEffect;
    private String mvMask;
    private String audioMixFile;
    private float videoVolume = 1f;
    private float audioMixVolume = 1f;
    private long audioMixStartMs;
    private long audioMixEndMs;
    private long rangeBeginMs;
    private long rangeEndMs;
    private boolean loop;
    private boolean playing;
    private long positionMs;
    private long playingSince;
    private int saveRun;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.preview = preview;
        this.editSetting = setting;
        source = StandInVideo.read(setting.getSourceFilepath());
        rangeEndMs = source.durationMs;
    }

    public long getDurationMs() {
        return source.durationMs;
    }

    public int getCurrentPosition() {
        long position = positionMs;
        if (playing) {
            position += SystemClock.elapsedRealtime() - playingSince;
        }
        return (int) Math.min(position, source.durationMs);
    }

    public void startPlayback(final PLVideoFilterListener listener) {
        if (playFilterListener == null) {
            playFilterListener = listener;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSurfaceCreated();
                    listener.onSurfaceChanged(preview.getWidth(), preview.getHeight());
                }
            });
        }
        resumePlayback();
    }

    public void resumePlayback() {
        if (playing) {
            return;
        }
        playing = true;
        playingSince = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    public void pausePlayback() {
        positionMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(end);
    }

    public void stopPlayback() {
        pausePlayback();
        positionMs = 0;
        final PLVideoFilterListener listener = playFilterListener;
        playFilterListener = null;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSurfaceDestroy();
                }
            });
        }
    }

    public void seekTo(int ms) {
        positionMs = Math.max(0, Math.min(ms, source.durationMs));
        playingSince = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    public void setPlaybackLoop(boolean loop) {
        this.loop = loop;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (playing) {
            handler.postDelayed(end, Math.max(0, source.durationMs - getCurrentPosition()));
        }
    }

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (loop && source.durationMs > 0) {
                seekTo(0);
                return;
            }
            positionMs = source.durationMs;
            playing = false;
            if (playerListener != null) {
                playerListener.onCompletion();
            }
        }
    };

    public void save(final PLVideoFilterListener listener) {
        final int run = ++saveRun;
        saveFilterListener = listener;
        final long begin = Math.max(0, rangeBeginMs);
        final long endMs = rangeEndMs > begin ? Math.min(rangeEndMs, source.durationMs) : source.durationMs;
        final String path = editSetting.getDestFilepath();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (run != saveRun) {
                    return;
                }
                if (source.durationMs <= 0) {
                    saveFilterListener = null;
                    saveListener.onSaveVideoFailed(PLErrorCode.ERROR_NO_VIDEO);
                    return;
                }
                if (listener != null) {
                    listener.onSurfaceCreated();
                    listener.onSurfaceChanged(width(), height());
                }
                // Save progress comes as a single 0.5 before the final 1, while the SDK reports it
                // many times as frames are encoded.
                saveListener.onProgressUpdate(0.5f);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (run != saveRun) {
                            return;
                        }
                        saveFilterListener = null;
                        boolean written = new StandInVideo(endMs - begin, width(), height(), fps()).write(path);
                        if (listener != null) {
                            listener.onSurfaceDestroy();
                        }
                        if (!written) {
                            saveListener.onSaveVideoFailed(PLErrorCode.ERROR_WRITE_FAILED);
                            return;
                        }
                        saveListener.onProgressUpdate(1f);
                        saveListener.onSaveVideoSuccess(path);
                    }
                });
            }
        });
    }

    public void cancelSave() {
        final PLVideoFilterListener listener = saveFilterListener;
        if (listener == null) {
            return;
        }
        saveFilterListener = null;
        saveRun++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSurfaceDestroy();
                saveListener.onSaveVideoCanceled();
            }
        });
    }

    private int width() {
        return encodeSetting != null ? encodeSetting.getVideoEncodingWidth() : source.width;
    }

    private int height() {
        return encodeSetting != null ? encodeSetting.getVideoEncodingHeight() : source.height;
    }

    private int fps() {
        return encodeSetting != null ? encodeSetting.getVideoEncodingFps() : source.fps;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        List<PLBuiltinFilter> filters = new ArrayList<>();
        try {
            String[] names = preview.getContext().getAssets().list("filters");
            if (names != null) {
                for (String name : names) {
                    name = name.split("/")[0]; // Robolectric lists the files below ("<name>/thumb.png"), a device the folders
                    PLBuiltinFilter filter = new PLBuiltinFilter();
                    filter.setName(name);
                    filter.setAssetFilePath("filters/" + name + "/thumb.png");
                    filters.add(filter);
                }
            }
        } catch (IOException ignored) {
        }
        return filters.toArray(new PLBuiltinFilter[0]);
    }

    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    public void setMVEffect(String mvFile, String maskFile) {
        mvEffect = mvFile;
        mvMask = maskFile;
    }

    public void setAudioMixFile(String path) {
        audioMixFile = path;
    }

    public void setAudioMixVolume(float videoVolume, float mixVolume) {
        this.videoVolume = videoVolume;
        audioMixVolume = mixVolume;
    }

    public void setAudioMixFileRange(long beginMs, long endMs) {
        audioMixStartMs = beginMs;
        audioMixEndMs = endMs;
    }

    public void setVideoRange(long beginMs, long endMs) {
        rangeBeginMs = beginMs;
        rangeEndMs = endMs;
    }

    public void addTextView(PLTextView view) {
        addOverlay(view);
    }

    public void removeTextView(PLTextView view) {
        removeOverlay(view);
    }

    public void addImageView(PLImageView view) {
        addOverlay(view);
    }

    public void removeImageView(PLImageView view) {
        removeOverlay(view);
    }

    private void addOverlay(View view) {
        if (preview.getParent() instanceof ViewGroup && view.getParent() == null) {
            ((ViewGroup) preview.getParent()).addView(view);
        }
    }

    private void removeOverlay(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void setDisplayMode(PLDisplayMode mode) {
        displayMode = mode;
    }

    public void setVideoEncodeSetting(PLVideoEncodeSetting setting) {
        encodeSetting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void setVideoPlayerListener(PLVideoPlayerListener listener) {
        playerListener = listener;
    }
}
