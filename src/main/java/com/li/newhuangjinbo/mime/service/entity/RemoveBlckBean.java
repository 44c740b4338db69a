package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 移出黑名单的结果 */
public class RemoveBlckBean extends BaseBean {
}
