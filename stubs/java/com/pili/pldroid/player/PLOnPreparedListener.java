// Stand-in for PLDroidPlayer's prepared callback.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
