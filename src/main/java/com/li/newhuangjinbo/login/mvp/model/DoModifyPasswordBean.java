package com.li.newhuangjinbo.login.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 重置密码的结果（errCode 为 0 时成功）
 */
public class DoModifyPasswordBean extends BaseBean {
}
