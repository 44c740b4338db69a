/*
 * Event holding a like flag and an int tag, defaulting to false and 0.
 */
package com.li.newhuangjinbo.mvp.event;

public class ChangeClickZanState {
    public boolean isZan;//是否点赞，点赞状态
    public int tag;//tag,0代表热门，1代表最新
}
