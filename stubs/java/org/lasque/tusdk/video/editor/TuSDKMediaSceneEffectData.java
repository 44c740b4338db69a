// Stand-in for TuSDK's TuSDKMediaSceneEffectData: a scene effect (by code) applied over a span of the video.
package org.lasque.tusdk.video.editor;

public class TuSDKMediaSceneEffectData {
    private final String effectCode;
    private TuSDKTimeRange atTimeRange;

    public TuSDKMediaSceneEffectData(String effectCode) {
        this.effectCode = effectCode;
    }

    public String getEffectCode() {
        return effectCode;
    }

    public TuSDKTimeRange getAtTimeRange() {
        return atTimeRange;
    }

    public void setAtTimeRange(TuSDKTimeRange range) {
        atTimeRange = range;
    }
}
