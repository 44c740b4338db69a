package com.li.newhuangjinbo.util;

import android.content.Context;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Feeds the live room's danmaku to a DanmakuView.
 */
public class DanmuControl {
    private final Context context;
    private final DanmakuView danmakuView;

    public DanmuControl(Context context, DanmakuView danmakuView) {
        this.context = context;
        this.danmakuView = danmakuView;
        if (!danmakuView.isPrepared()) {
            danmakuView.prepare();
        }
    }

    /** One danmaku with the sender's text; the avatar and name go with it as its tag. */
    public void addDanmu(String avatar, String name, String text) {
        DanmakuView.Danmaku danmaku = new DanmakuView.Danmaku(text);
        danmaku.tag = new String[]{avatar, name};
        danmakuView.addDanmaku(danmaku);
    }
}
