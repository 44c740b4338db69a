/*
 * Error-level logging to Logcat behind a debug flag fixed at true; the one-argument form uses the
 * default tag.
 */
package com.li.newhuangjinbo.util;

import android.util.Log;

/**
 * log
 */
public class L {
	private L() {
	}

	private static final String defaultTag = "test";

	private static final boolean isDebug = true;

	public static void e(String msg) {
		e(defaultTag, msg);
	}

	public static void e(String tag, String msg) {
		if (isDebug)
			Log.e(tag, msg);
	}
}
