// Stand-in for PLDroidShortVideo's PLShortVideoComposer: makes a slideshow video of images with no encoder. Every
// image must exist; it reports progress image by image on the main looper and writes the destination file (see
// StandInVideo) as long as the images' durations, or fails with PLErrorCode.ERROR_NO_VIDEO.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoComposer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int run;
    private PLVideoSaveListener running;

    public PLShortVideoComposer(Context context) {
    }

    /**
     * The audio file, loop flag and display mode are ignored, so the slideshow gets no music. The
     * SDK mixes the given audio into the composed video.
     */
    public boolean composeImages(List<PLComposeItem> items, String audioFile, boolean audioLoop, final String destPath,
                                 PLDisplayMode displayMode, PLVideoEncodeSetting setting, final PLVideoSaveListener listener) {
        final int thisRun = ++run;
        running = listener;
        final List<PLComposeItem> images = new ArrayList<>(items);
        long duration = 0;
        boolean ok = !images.isEmpty();
        for (PLComposeItem item : images) {
            duration += item.getDurationMs();
            ok &= item.getFilePath() != null && new File(item.getFilePath()).isFile();
        }
        final boolean allFound = ok;
        final StandInVideo video = new StandInVideo(duration, setting.getVideoEncodingWidth(),
                setting.getVideoEncodingHeight(), setting.getVideoEncodingFps());
        for (int i = 0; i <= images.size(); i++) {
            final int done = i;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (thisRun != run) {
                        return;
                    }
                    if (!allFound) {
                        if (done == 0) {
                            running = null;
                            listener.onSaveVideoFailed(PLErrorCode.ERROR_NO_VIDEO);
                        }
                        return;
                    }
                    if (done < images.size()) {
                        listener.onProgressUpdate((float) done / images.size());
                        return;
                    }
                    running = null;
                    if (!video.write(destPath)) {
                        listener.onSaveVideoFailed(PLErrorCode.ERROR_WRITE_FAILED);
                        return;
                    }
                    listener.onProgressUpdate(1f);
                    listener.onSaveVideoSuccess(destPath);
                }
            });
        }
        return allFound;
    }

    public void cancelComposeImages() {
        final PLVideoSaveListener listener = running;
        if (listener == null) {
            return;
        }
        running = null;
        run++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoCanceled();
            }
        });
    }
}
