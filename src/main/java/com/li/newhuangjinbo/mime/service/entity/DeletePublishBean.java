package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 删除发布或取消收藏的结果 */
public class DeletePublishBean extends BaseBean {
}
