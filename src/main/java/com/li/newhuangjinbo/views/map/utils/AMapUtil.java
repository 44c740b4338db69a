/*
 * Formats a millisecond timestamp as a date-time string in the device's default time zone.
 */
package com.li.newhuangjinbo.views.map.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 定位结果的工具方法
 */
public class AMapUtil {

    /**
     * @param time 毫秒时间戳
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String convertToTime(long time) {
        // A new formatter is built on each call, so no formatter instance is shared between calls
        // or threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return df.format(new Date(time));
    }
}
