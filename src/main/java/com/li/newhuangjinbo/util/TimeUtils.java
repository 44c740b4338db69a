/*
 * Formats millisecond timestamps and dates as text with SimpleDateFormat. Most methods go through
 * timeFormat, which fixes the Chinese locale and keeps the default time zone. It also turns a
 * file's last-modified time into a day string, a second count into HH:mm:ss, and the current date
 * into its month number.
 */
package com.li.newhuangjinbo.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String pattern = "yyyy-MM-dd HH:mm:ss";

    public static String timeFormat(long date, String pa) {
        SimpleDateFormat sdf = new SimpleDateFormat(pa, Locale.CHINA);
        return sdf.format(new Date(date));
    }

    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }
    public static String formatDate(long time) {
        return timeFormat(time, "yyyy-MM-dd HH:mm");
    }
    public static String formatDates(long time) {
        return timeFormat(time, "yyyy年MM月dd日");
    }
    public static String formatPhotoDate(String path) {
        File file = new File(path);
        // A missing file gives the fixed text "1970-01-01" instead of a formatted time.
        if (file.exists()) {
            long time = file.lastModified();
            return formatPhotoDate(time);
        }
        return "1970-01-01";
    }




    /**
     * 秒转换为时分秒
     * 比如传入9000秒转换为02:30:00。
     */
    public static String secToTime(String time) {
        // Hours, minutes and seconds are each padded to two digits when below 10: 3725 gives
        // "01:02:05". Hours are not capped at 24, so 90000 gives "25:00:00"; non-numeric text
        // throws NumberFormatException.
        int i = Integer.parseInt(time);
        StringBuffer sb =new StringBuffer();
        int a = i / 3600;
        int b = i % 3600;
        sb.append((a < 10 ? "0" + a : "" + a) + ":");
        a = b / 60;
        sb.append((a < 10 ? "0" + a : "" + a) + ":");
        b = b % 60;
        sb.append((b < 10 ? "0" + b : "" + b));

        return sb.toString();
    }
    /**
     * 时间戳转时分
     * @param time
     * @return
     */
    public static String getHMS(long time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // 24-hour hours and minutes in the default locale and time zone; the Calendar only wraps
        // the timestamp.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(calendar.getTime());
    }
    /***
     * 获取本地时间的月份
     * @return
     */
    public static String getLocalTime(){
        String date= new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // Index 5 is just after the four-digit year and '年', so this returns the zero-padded month
        // up to '月', such as "07".
        return date.substring(5,date.indexOf("月"));
    }


    /**
     * 此方法描述的是：格式化时间
     *
     * @param date
     */

    public static String formatDate(Date date, String patten) {

        try {
            // An invalid pattern throws IllegalArgumentException here, which is swallowed and
            // leads to "".
            return new SimpleDateFormat(patten).format(date);

        } catch (Exception e) {

        }
        return "";
    }





}
