// Stand-in for TuSDK's ColorFormatType: the YUV layout of frames the filter engine hands out.
package org.lasque.tusdk.core.type;

public enum ColorFormatType { NV21, I420 }
