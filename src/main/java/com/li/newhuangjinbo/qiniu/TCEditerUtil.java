/*
 * Builds file paths under external storage for video editing: fixed paths in txrtmp/temp, a fresh
 * output video path in tempedit and a fresh cover image path in txrtmp/cover. Both methods create
 * their directory if it is absent and make each name unique with a random UUID.
 */
package com.li.newhuangjinbo.qiniu;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class TCEditerUtil {

    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "txrtmp/temp";
    public static final String RECORD_FILE_PATH  = VIDEO_STORAGE_DIR + "/record.mp4";
    public static final String TRIM_FILE_PATH    = VIDEO_STORAGE_DIR + "/trimmed.mp4";
    public static final String IMAGE_COMPOSE_FILE_PATH = VIDEO_STORAGE_DIR + "/image_composed.mp4";
    public static final String VIDEO_CACHE_DIR   = Environment.getExternalStorageDirectory() + File.separator + "txrtmp/videocache";

    public static String generateVideoPath() {
        String videoPath = Environment.getExternalStorageDirectory() + File.separator + "tempedit";
        File file = new File(videoPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Dropping and re-appending three zeros truncates to whole seconds, e.g. 1700000000123
        // becomes 1700000000000, before formatting in the default time zone.
        String time      = String.valueOf(System.currentTimeMillis()/1000);
        long current  = Long.valueOf(time + "000");
        String fileNameFormat = "TXVideo_%s.mp4";

        String videoName = String.format(fileNameFormat, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(current)));
        UUID uuid = UUID.randomUUID();
        // The UUID is joined directly to the name with no separator, giving
        // tempedit/<uuid>TXVideo_yyyyMMdd_HHmmss.mp4.
        return videoPath + "/" + uuid + videoName;
    }

    public static String getVideoCoverPath() {
        String coverDirPath = Environment.getExternalStorageDirectory() + File.separator + "txrtmp/cover";
        File file = new File(coverDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        UUID uuid = UUID.randomUUID();
        String fileName = "/th_" + uuid + ".jpg";
        return coverDirPath + fileName;
    }

}
