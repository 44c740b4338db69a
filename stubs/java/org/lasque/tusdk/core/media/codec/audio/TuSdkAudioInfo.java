// Stand-in for TuSDK's TuSdkAudioInfo: the PCM format of an audio stream (the stand-in processors need none of it).
package org.lasque.tusdk.core.media.codec.audio;

public class TuSdkAudioInfo {
}
