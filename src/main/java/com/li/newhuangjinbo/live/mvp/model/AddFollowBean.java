package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 关注或取消关注的结果 */
public class AddFollowBean extends BaseBean {
}
