package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改性别的结果 */
public class ModifySexBean extends BaseBean {
}
