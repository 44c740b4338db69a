package com.li.newhuangjinbo.custom;

import android.app.Activity;

import java.util.List;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * Picks one of the given after-sale service types or reasons.
 */
public class CustomerServiceTypePicker extends OptionPicker {

    public CustomerServiceTypePicker(Activity activity, List<String> items) {
        super(activity, items);
    }
}
