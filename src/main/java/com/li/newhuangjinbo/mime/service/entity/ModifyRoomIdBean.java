package com.li.newhuangjinbo.mime.service.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/** 修改直播间号的结果 */
public class ModifyRoomIdBean extends BaseBean {
}
