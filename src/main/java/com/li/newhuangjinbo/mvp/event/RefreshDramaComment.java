package com.li.newhuangjinbo.mvp.event;

/**
 * 添加或者删除回复时刷新剧的点赞评论
 */
public class RefreshDramaComment {
    //添加或者删除回复时需要刷新android和ios界面值
}
