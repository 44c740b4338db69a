// Stand-in for PLDroidShortVideo's PLMicrophoneSetting: the recorder's microphone settings.
package com.qiniu.pili.droid.shortvideo;

import android.media.AudioFormat;

public class PLMicrophoneSetting {
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }
}
