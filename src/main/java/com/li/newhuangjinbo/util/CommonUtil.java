/*
 * Duplicates a file byte by byte into an "images" folder under the app's internal cache, using the
 * static context from GoldLivingApp, so callers can work on a copy they own.
 */
package com.li.newhuangjinbo.util;

import com.li.newhuangjinbo.GoldLivingApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Common helpers.
 */
public class CommonUtil {

    /** Copies a picked file into the app's cache and returns the copy. */
    public static File saveFile(File file) throws IOException {
        File dir = new File(GoldLivingApp.getContext().getCacheDir(), "images");
        // A folder that can't be created becomes an IOException instead of a later failure to open
        // the file.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The millisecond prefix keeps copies of files with the same name apart, unless they are
        // made in the same millisecond.
        File copy = new File(dir, System.currentTimeMillis() + "_" + file.getName());
        // Both streams are closed even when the copy throws.
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return copy;
    }
}
