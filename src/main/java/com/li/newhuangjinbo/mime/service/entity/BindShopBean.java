package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 绑定店铺的结果 */
public class BindShopBean extends BaseBean {
}
