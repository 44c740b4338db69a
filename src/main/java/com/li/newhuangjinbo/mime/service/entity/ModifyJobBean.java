package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改职业的结果 */
public class ModifyJobBean extends BaseBean {
}
