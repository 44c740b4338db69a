// Stand-in for TuSDK's software pitch processor (see PassThroughAudioPitch).
package org.lasque.tusdk.core.media.codec.audio;

public class TuSdkAudioPitchSoftImpl extends PassThroughAudioPitch {
    public TuSdkAudioPitchSoftImpl(TuSdkAudioInfo info) {
        super(info);
    }
}
