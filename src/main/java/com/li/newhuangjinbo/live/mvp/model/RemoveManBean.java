package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 取消管理员的回复
 */
public class RemoveManBean extends BaseBean {
}
