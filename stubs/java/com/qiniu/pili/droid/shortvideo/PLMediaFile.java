// Stand-in for PLDroidShortVideo's PLMediaFile: length, frame count and frames of a video file (see StandInVideo).
// Key frames are one a second; frames are black bitmaps of the video's (or the asked) size.
package com.qiniu.pili.droid.shortvideo;

public class PLMediaFile {
    private final StandInVideo video;

    public PLMediaFile(String path) {
        video = StandInVideo.read(path);
    }

    public long getDurationMs() {
        return video.durationMs;
    }

    public int getVideoFrameCount(boolean keyFrame) {
        if (video.durationMs <= 0) {
            return 0;
        }
        return keyFrame ? (int) ((video.durationMs + 999) / 1000) : (int) Math.max(1, video.durationMs * video.fps / 1000);
    }

    public PLVideoFrame getVideoFrameByIndex(int index, boolean keyFrame) {
        int count = getVideoFrameCount(keyFrame);
        if (index < 0 || index >= count) {
            return null;
        }
        return new PLVideoFrame(video.width, video.height, index * video.durationMs / count);
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        if (timeMs < 0 || timeMs > video.durationMs || video.durationMs <= 0) {
            return null;
        }
        return new PLVideoFrame(width, height, keyFrame ? timeMs / 1000 * 1000 : timeMs);
    }

    /** The stand-in holds no decoder, so there is nothing to free. */
    public void release() {
    }
}
