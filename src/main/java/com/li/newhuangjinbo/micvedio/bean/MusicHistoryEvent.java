/*
 * Carries an immutable value from one page to another: every field is set once in the constructor
 * and only getters follow.
 */
package com.li.newhuangjinbo.micvedio.bean;

/**
 * 选中（已下载）的背景音乐；code 区分是哪个页面要的音乐（1 拍摄，2 编辑）。
 */
public class MusicHistoryEvent {
    private long id;
    private String message;
    private String imageUrl;
    private String name;
    private long duration;
    /**
     * The receiver switches on this to learn which page asked for the music.
     */
    private int code;

    /**
     * Three String parameters sit side by side, so swapping message, imageUrl and name would still
     * compile.
     */
    public MusicHistoryEvent(long id, String message, String imageUrl, String name, long duration, int code) {
        this.id = id;
        this.message = message;
        this.imageUrl = imageUrl;
        this.name = name;
        this.duration = duration;
        this.code = code;
    }

    public long getId() {
        return id;
    }

    /** 音乐文件的本地路径 */
    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public int getCode() {
        return code;
    }
}
