// Stand-in for TuSDK's CameraConfigs: which camera the frames come from.
package org.lasque.tusdk.core.utils.hardware;

public final class CameraConfigs {
    public enum CameraFacing { Back, Front }

    private CameraConfigs() {
    }
}
