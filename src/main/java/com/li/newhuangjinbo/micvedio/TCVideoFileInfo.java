/*
 * Describes one media file on the device: path, name, duration, a type code and a selection flag,
 * all freely settable.
 */
package com.li.newhuangjinbo.micvedio;

/**
 * 本机的一个视频或图片文件
 */
public class TCVideoFileInfo {
    public static final int FILE_TYPE_VIDEO = 0;
    public static final int FILE_TYPE_PICTURE = 1;

    private String filePath;
    private String fileName;
    private long duration;
    /**
     * Defaults to FILE_TYPE_VIDEO, so a picture entry must call setFileType(FILE_TYPE_PICTURE);
     * duration stays 0 until set, pictures included.
     */
    private int fileType = FILE_TYPE_VIDEO;
    private boolean isSelected;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
