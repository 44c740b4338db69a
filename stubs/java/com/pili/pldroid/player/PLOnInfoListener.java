// Stand-in for PLDroidPlayer's info callback (what, extra).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    /** Sent once the stream is opened, before onPrepared. */
    int MEDIA_INFO_CONNECTED = 200;

    void onInfo(int what, int extra);
}
