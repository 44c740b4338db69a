package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改签名的结果 */
public class ModifySignatureBean extends BaseBean {
}
