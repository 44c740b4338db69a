/*
 * Loads two bundled JSON text files into strings at construction through the raw-resource reader,
 * and also offers a variant that reads an asset file by name.
 */
package com.li.newhuangjinbo.mvp.moudle;

import android.content.Context;
import android.content.res.AssetManager;

import com.li.newhuangjinbo.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CityStr {
    public String cityStr = "";
    public String aears = "";

    public CityStr(Context context) {
        cityStr = getJson(context, R.raw.city);
        aears = getJson(context, R.raw.aears);
    }

    /**
     * Joins every line without separators, so a file with lines a and b gives ab. On an
     * IOException it prints the stack trace and returns whatever was read so far.
     */
    public String getJson(Context c, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = c.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public String getJson(Context c, int fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        // Both readers are closed by try-with-resources and bytes are decoded with the platform
        // default charset. A missing resource id throws an unchecked exception from
        // openRawResource, which this IOException catch does not handle.
        try (InputStreamReader inputStreamReader = new InputStreamReader(c.getResources().openRawResource(fileName));
             BufferedReader bf = new BufferedReader(inputStreamReader)) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
