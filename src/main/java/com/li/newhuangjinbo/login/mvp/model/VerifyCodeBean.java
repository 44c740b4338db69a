package com.li.newhuangjinbo.login.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 校验短信验证码（或以验证码修改）的结果 */
public class VerifyCodeBean extends BaseBean {
}
