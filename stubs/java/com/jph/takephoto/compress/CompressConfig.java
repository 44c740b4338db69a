// Stand-in for TakePhoto's CompressConfig: how picked images are compressed; the app passes none (no compression).
package com.jph.takephoto.compress;

public class CompressConfig {
}
