package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 付费直播是否已付费、密码直播密码是否正确的回复：errCode 为 0 时可进入
 */
public class LivingPaidBean extends BaseBean {
}
