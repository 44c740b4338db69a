package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改主页背景图的结果 */
public class ModifyBackImageBean extends BaseBean {
}
