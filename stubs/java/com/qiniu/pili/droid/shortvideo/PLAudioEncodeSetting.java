// Stand-in for PLDroidShortVideo's PLAudioEncodeSetting: the recorder's audio encoder settings.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    private boolean hwCodec = true;
    private int channels = 1;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        hwCodec = enabled;
        return this;
    }

    public PLAudioEncodeSetting setChannels(int channels) {
        this.channels = channels;
        return this;
    }
}
