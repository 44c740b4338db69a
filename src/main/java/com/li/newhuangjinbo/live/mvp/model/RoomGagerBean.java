/*
 * Holds the ids of muted chat-room users as a list of boxed Integers, returned as stored and null
 * until set.
 */
package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import java.util.List;

/**
 * 聊天室里被禁言的用户 id
 */
public class RoomGagerBean extends BaseBean {
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
