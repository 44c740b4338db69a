// Part of the PLDroidShortVideo stand-in: the video files it writes hold no media, only one text line with the
// duration, size and frame rate they would have ("PLStandInVideo duration=... width=... height=... fps=...").
// Other files are measured with the platform's MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

final class StandInVideo {
    private static final String MAGIC = "PLStandInVideo";

    final long durationMs;
    final int width;
    final int height;
    final int fps;

    StandInVideo(long durationMs, int width, int height, int fps) {
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    boolean write(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (Writer out = new FileWriter(file)) {
            out.write(MAGIC + " duration=" + durationMs + " width=" + width + " height=" + height + " fps=" + fps + "\n");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A missing or unreadable file reads as a video of length 0. */
    static StandInVideo read(String path) {
        if (path == null || !new File(path).isFile()) {
            return new StandInVideo(0, 0, 0, 0);
        }
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            char[] head = new char[MAGIC.length()];
            if (in.read(head) == head.length && MAGIC.equals(new String(head))) {
                long duration = 0;
                int width = 0, height = 0, fps = 0;
                for (String field : in.readLine().trim().split(" ")) {
                    String[] kv = field.split("=");
                    if (kv.length != 2) continue;
                    if (kv[0].equals("duration")) duration = Long.parseLong(kv[1]);
                    if (kv[0].equals("width")) width = Integer.parseInt(kv[1]);
                    if (kv[0].equals("height")) height = Integer.parseInt(kv[1]);
                    if (kv[0].equals("fps")) fps = Integer.parseInt(kv[1]);
                }
                return new StandInVideo(duration, width, height, fps);
            }
        } catch (IOException | RuntimeException e) {
            return new StandInVideo(0, 0, 0, 0);
        }
        return measure(path);
    }

    private static StandInVideo measure(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Measured files always report 30 frames per second; the frame rate is never read from
            // the file.
            return new StandInVideo(number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION),
                    (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                    (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 30);
        } catch (RuntimeException e) {
            return new StandInVideo(0, 0, 0, 0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
