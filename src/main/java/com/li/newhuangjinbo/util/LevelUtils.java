/*
 * Maps a user level to one of five badge backgrounds in bands of ten: 1–10, 11–20, 21–30, 31–40,
 * and 41 and above.
 */
package com.li.newhuangjinbo.util;

import com.li.newhuangjinbo.R;

/**
 * 等级规则
 */

public class LevelUtils {
    public static int getLevelBackground(int level) {

        // Levels below 1, such as 0 or -5, are clamped to 1 and get the first badge.
        if (level < 1) {
            level = 1;
        }
        int background = R.drawable.level_1;
        if (level>=1&&level<=10){
            background = R.drawable.level_1;
        }else if (level>=11&&level<=20){
            background = R.drawable.level_2;
        }else if (level>=21&&level<=30){
            background = R.drawable.level_3;
        }else if (level>=31&&level<=40){
            background = R.drawable.level_4;
        }else {
            background = R.drawable.level_5;
        }

        return background;
    }
}
