package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 设置房间管理员的回复
 */
public class AddManagerBean extends BaseBean {
}
