package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 推送开关修改的结果 */
public class JPushBean extends BaseBean {
}
