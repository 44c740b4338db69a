package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 禁言/取消禁言的回复
 */
public class GagUserBean extends BaseBean {
}
