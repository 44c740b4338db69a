package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 批量公开、私密或删除发布的结果 */
public class UpdateMicvideoBean extends BaseBean {
}
