package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 关注/取消关注的回复
 */
public class AddFollowBean extends BaseBean {
}
