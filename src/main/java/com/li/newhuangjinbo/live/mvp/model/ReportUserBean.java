package com.li.newhuangjinbo.live.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 举报用户/直播的回复
 */
public class ReportUserBean extends BaseBean {
}
