package com.li.newhuangjinbo.util;

/**
 * App-wide switches.
 */
public class Config {
    /** Gates LogUtil's output. */
    public static boolean OPEN_LOG = true;
}
