package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 主播实名认证提交的结果 */
public class ActorAuthBean extends BaseBean {
}
