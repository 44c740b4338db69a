package com.li.newhuangjinbo.login.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 发送短信验证码的结果 */
public class ReVerificationCodeBean extends BaseBean {
}
