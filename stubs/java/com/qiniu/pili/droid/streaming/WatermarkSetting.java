// Stand-in for PLDroidMediaStreaming's WatermarkSetting: the watermark a session may draw; the app passes none.
package com.qiniu.pili.droid.streaming;

public class WatermarkSetting {
}
