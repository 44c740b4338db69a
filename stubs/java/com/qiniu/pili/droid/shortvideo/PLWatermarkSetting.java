// Stand-in for PLDroidShortVideo's PLWatermarkSetting: a watermark image, its place (0..1) and alpha (0..255).
package com.qiniu.pili.droid.shortvideo;

public class PLWatermarkSetting {
    private int resourceId;
    private float x;
    private float y;
    private int alpha = 255;

    public PLWatermarkSetting setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public PLWatermarkSetting setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public PLWatermarkSetting setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }
}
