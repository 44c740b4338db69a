package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 绑定手机号时发送验证码的结果 */
public class BindVerifyCodeBean extends BaseBean {
}
