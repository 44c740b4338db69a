package com.li.newhuangjinbo.mvp.event;

/**
 * 取消点赞，直接点赞交给个个adapter
 */
public class CancleComment {
}
