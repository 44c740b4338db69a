// Stand-in for PLDroidShortVideo's PLDisplayMode: how a video fits the preview or output frame.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode { FIT, FULL }
