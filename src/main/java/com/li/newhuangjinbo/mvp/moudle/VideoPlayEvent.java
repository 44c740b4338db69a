package com.li.newhuangjinbo.mvp.moudle;

import com.li.newhuangjinbo.mvp.adapter.VideoPlayAdapter;

public class VideoPlayEvent {
    /**
     * -1 没事干
     * 0 点击item
     * 1 点击评论按钮
     * 2 获取评论数量
     * 3 评论成功
     * 4 最新评论
     * 5 聊天
     * 6 推送
     */
    public int type = -1;
    public VideoPlayAdapter.ViewHolder viewHolder;
    /**
     * -1 means no position was given, so check it before using it as an index.
     */
    public int visiblePosition = -1;

    //评论更新
    public int commentId;
    public int userId;
    public String userName;

    public int ItemCount;
}
