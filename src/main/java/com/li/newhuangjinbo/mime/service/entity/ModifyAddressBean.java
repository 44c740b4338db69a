package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改家乡的结果 */
public class ModifyAddressBean extends BaseBean {
}
