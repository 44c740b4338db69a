// Stand-in for PLDroidShortVideo's error codes: the failures the recorder, editor and composer stand-ins report.
package com.qiniu.pili.droid.shortvideo;

public final class PLErrorCode {
    /** Nothing to save: no recorded section, a source without video, or a missing input file. */
    public static final int ERROR_NO_VIDEO = 1;
    /** The output file could not be written. */
    public static final int ERROR_WRITE_FAILED = 2;

    private PLErrorCode() {
    }
}
