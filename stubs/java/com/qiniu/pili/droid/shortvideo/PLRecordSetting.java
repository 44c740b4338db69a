// Stand-in for PLDroidShortVideo's PLRecordSetting: maximum length, cache folder and output file of a recording.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private long maxRecordDuration = 10 * 1000;
    private String videoCacheDir;
    private String videoFilepath;
    private PLDisplayMode displayMode = PLDisplayMode.FULL;

    public PLRecordSetting setMaxRecordDuration(long ms) {
        maxRecordDuration = ms;
        return this;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    /**
     * The stub only keeps this folder; the SDK stores the recorded sections' files in it.
     */
    public PLRecordSetting setVideoCacheDir(String dir) {
        videoCacheDir = dir;
        return this;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        videoFilepath = path;
        return this;
    }

    String getVideoFilepath() {
        return videoFilepath;
    }

    public PLRecordSetting setDisplayMode(PLDisplayMode mode) {
        displayMode = mode;
        return this;
    }
}
