/*
 * Event with an int code, defaulting to 0, and a boolean isWhich.
 */
package com.li.newhuangjinbo.mvp.event;

public class DramaStateChange {

    public int code = 0;//点击事件
    public boolean isWhich;//true为点赞，false为收藏
}
