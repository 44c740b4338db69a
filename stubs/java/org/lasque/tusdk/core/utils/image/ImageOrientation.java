// Stand-in for TuSDK's ImageOrientation: rotation and mirroring of an input or output image.
package org.lasque.tusdk.core.utils.image;

public enum ImageOrientation { Up, UpMirrored, Down, DownMirrored, Left, LeftMirrored, Right, RightMirrored }
