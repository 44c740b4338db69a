// Stand-in for PLDroidShortVideo's editor playback listener.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoPlayerListener {
    void onCompletion();
}
