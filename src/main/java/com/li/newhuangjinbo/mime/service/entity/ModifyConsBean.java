package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改星座的结果 */
public class ModifyConsBean extends BaseBean {
}
