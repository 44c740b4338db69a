package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 分享直播间得经验的回复
 */
public class AddExperienceBean extends BaseBean {
}
