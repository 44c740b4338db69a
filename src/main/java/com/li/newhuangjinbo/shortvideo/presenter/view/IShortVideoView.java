/*
 * Declares the callback through which a short-video screen receives the sticker groups to display.
 */
package com.li.newhuangjinbo.shortvideo.presenter.view;

import java.util.List;

import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;

public interface IShortVideoView {
    /**
     * 设置贴纸组数据
     * @param stickerGroupList 贴纸组数据
     */
    void setStickerGroupData(List<StickerGroup> stickerGroupList);
}
