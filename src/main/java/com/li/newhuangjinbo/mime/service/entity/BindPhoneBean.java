package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 绑定手机号的结果 */
public class BindPhoneBean extends BaseBean {
}
