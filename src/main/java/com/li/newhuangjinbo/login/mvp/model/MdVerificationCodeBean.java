package com.li.newhuangjinbo.login.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 忘记密码时发送验证码的结果（errCode 为 0 时成功）
 */
public class MdVerificationCodeBean extends BaseBean {
}
