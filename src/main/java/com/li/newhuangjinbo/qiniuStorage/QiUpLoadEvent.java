package com.li.newhuangjinbo.qiniuStorage;

/**
 * 七牛上传的结果：0 失败，1 图片上传成功，2 视频上传成功，3 关闭
 */
public class QiUpLoadEvent {
    public int status;

    public QiUpLoadEvent(int status) {
        this.status = status;
    }
}
