package com.li.newhuangjinbo.mime.service.entity;

/** 对选中的发布执行的操作：1 公开，2 私密，3 删除，4 取消 */
public class OperationMicEvent {
    public int type;

    public OperationMicEvent(int type) {
        this.type = type;
    }
}
