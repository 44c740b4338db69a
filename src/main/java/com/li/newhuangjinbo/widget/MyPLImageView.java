package com.li.newhuangjinbo.widget;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.PLImageView;

/**
 * A sticker put on a video being edited.
 */
public class MyPLImageView extends PLImageView {

    public MyPLImageView(Context context) {
        super(context);
    }
}
