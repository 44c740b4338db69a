package com.li.newhuangjinbo.mvp.moudle;

public class RefreshSaveState {
    /**
     * Defaults to 0, which is not the non-live-room case.
     */
    public int tag;// 如果是 1 表示 红包金币不是直播间的
    public boolean isSave;// true 是红包金币
                                // ，false是消息榜 ，点亮， pk 就刷新
}
