package com.li.newhuangjinbo.login.mvp.model;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 注册的结果（errCode 为 0 时成功）
 */
public class DoRegisterBean extends BaseBean {
}
