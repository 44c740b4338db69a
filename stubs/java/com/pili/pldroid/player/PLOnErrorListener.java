// Stand-in for PLDroidPlayer's error callback; returns true when the app handled the error.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    /** The path is empty or names a local file that does not exist. */
    int ERROR_CODE_OPEN_FAILED = -2;

    boolean onError(int errorCode);
}
