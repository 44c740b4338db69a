package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改公司的结果 */
public class ModifyCompanyBean extends BaseBean {
}
