// Stand-in for PLDroidMediaStreaming's MicrophoneStreamingSetting: the microphone settings of a session.
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
    private boolean bluetoothSco;

    public MicrophoneStreamingSetting setBluetoothSCOEnabled(boolean enabled) {
        bluetoothSco = enabled;
        return this;
    }
}
