// Stand-in for PLDroidShortVideo's PLComposeItem: one image of a slideshow, with its time on screen and the
// transition into the next.
package com.qiniu.pili.droid.shortvideo;

public class PLComposeItem {
    private final String filePath;
    private long durationMs;
    private long transitionTimeMs;

    public PLComposeItem(String filePath) {
        this.filePath = filePath;
    }

    public PLComposeItem setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public PLComposeItem setTransitionTimeMs(long transitionTimeMs) {
        this.transitionTimeMs = transitionTimeMs;
        return this;
    }

    String getFilePath() {
        return filePath;
    }

    long getDurationMs() {
        return durationMs;
    }
}
