// Stand-in for PLDroidPlayer's AVOptions: the player settings the app passes to PLVideoTextureView, kept by key.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    public static final String KEY_TIMEOUT = "timeout";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_PREFER_FORMAT = "prefer-format";
    public static final String KEY_FAST_OPEN = "fast-open";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_CACHE_BUFFER_DURATION = "cache-buffer-duration";
    public static final String KEY_CACHE_DIR = "cache-dir";

    private final Map<String, Object> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }
}
