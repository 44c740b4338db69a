// Stand-in for PLDroidMediaStreaming's AudioMixer: background music mixed into the push. It checks and keeps the
// file, and reports play, pause and stop to the listener on the main looper; no audio is decoded or mixed.
package com.qiniu.pili.droid.streaming.microphone;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioMixer {
    private String file;
    private boolean loop;
    private OnAudioMixListener listener;

    public void setOnAudioMixListener(OnAudioMixListener listener) {
        this.listener = listener;
    }

    public void setFile(String path, boolean loop) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(String.valueOf(path));
        }
        this.file = path;
        this.loop = loop;
    }

    /** False when no file is set. */
    public boolean play() {
        if (file == null) {
            return false;
        }
        report(OnAudioMixListener.MixStatus.Playing);
        return true;
    }

    public boolean pause() {
        report(OnAudioMixListener.MixStatus.Paused);
        return file != null;
    }

    public boolean stop() {
        report(OnAudioMixListener.MixStatus.Stopped);
        return file != null;
    }

    private void report(final OnAudioMixListener.MixStatus status) {
        final OnAudioMixListener l = listener;
        if (l == null || file == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStatusChanged(status);
            }
        });
    }
}
