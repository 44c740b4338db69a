package com.li.newhuangjinbo.widget.heart;

import android.graphics.Color;

import java.util.Random;

/**
 * The heart colours of a live room's likes.
 */
public class HeartRes {
    private static final int[] COLORS = {
            Color.parseColor("#ff5a78"), Color.parseColor("#f8c131"), Color.parseColor("#7ec8ff"),
            Color.parseColor("#9be15d"), Color.parseColor("#c98bff")
    };
    private static final Random RANDOM = new Random();

    /** Adds a heart of a random colour to the layout. */
    public static void addHeart(HeartLayout heartLayout) {
        heartLayout.addHeart(COLORS[RANDOM.nextInt(COLORS.length)]);
    }
}
