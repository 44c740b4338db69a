package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 踢人的回复
 */
public class BlockUserBean extends BaseBean {
}
