package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 新增收货地址的结果 */
public class EditReceiveAddressBean extends BaseBean {
}
