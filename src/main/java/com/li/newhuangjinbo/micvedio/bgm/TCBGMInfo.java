/*
 * Plain holder for the track chosen on the editing page: file path, song name, duration and image
 * URL. Each field has a getter and a setter with no checks.
 */
package com.li.newhuangjinbo.micvedio.bgm;

/**
 * 编辑页使用的背景音乐
 */
public class TCBGMInfo {
    private String path;
    private String songName;
    private long duration;
    private String imgeUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public void setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }
}
