package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改昵称的结果 */
public class ModifyNameBean extends BaseBean {
}
