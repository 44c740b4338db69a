package com.li.newhuangjinbo.shortvideo.presenter.view;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 编辑
 */
public interface IShortVideoEditView {
    /**
     * 设置第一帧图像预览
     * @param path
     */
    void setFisrtFrame(String path);

    /**
     * 视频预览图像列表
     * @param imageList
     */
    void setPreviewList(List<Bitmap> imageList);
}
