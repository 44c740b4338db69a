package com.li.newhuangjinbo.custom;

import android.app.Activity;

import java.util.Arrays;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * Picks one of the twelve constellations.
 */
public class CustomConstellationPicker extends OptionPicker {

    public CustomConstellationPicker(Activity activity) {
        super(activity, Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"));
    }
}
