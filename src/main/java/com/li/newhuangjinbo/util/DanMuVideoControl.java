/*
 * Drives a DanmakuView for a video's comments. The constructor prepares the view and hooks its
 * click listener. addDanMuList stores each comment id in its danmaku's tag. Clicks and
 * deleteDanMuById both read that tag back as a string. clearAndStopDanMu empties and pauses the
 * view.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;

import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Shows a video's comments as danmaku and reports a tap on one with its comment id.
 */
public class DanMuVideoControl {

    public interface DanMuClickListener {
        void onDanMuClick(String commentId);
    }

    private final Context context;
    private final DanmakuView danmakuView;
    /**
     * Null until setDanMuClickListener is called; clicks before then are ignored.
     */
    private DanMuClickListener listener;

    public DanMuVideoControl(Context context, DanmakuView danmakuView) {
        this.context = context;
        this.danmakuView = danmakuView;
        danmakuView.prepare();
        danmakuView.setOnDanmakuClickListener(new DanmakuView.OnDanmakuClickListener() {
            @Override
            public void onDanmakuClick(DanmakuView.Danmaku danmaku) {
                // Danmaku without a tag are ignored, so no click is reported for them.
                if (listener != null && danmaku.tag != null) {
                    // String.valueOf makes the id's type irrelevant; a tag of 42 is reported as
                    // "42".
                    listener.onDanMuClick(String.valueOf(danmaku.tag));
                }
            }
        });
    }

    public void setDanMuClickListener(DanMuClickListener listener) {
        this.listener = listener;
    }

    /** Each comment runs as "name：content", tagged with its comment id. */
    public void addDanMuList(List<VisionCommentMoudle.DataBean.CommentBean> comments) {
        // Items are added in list order; a null list throws.
        for (VisionCommentMoudle.DataBean.CommentBean comment : comments) {
            DanmakuView.Danmaku danmaku = new DanmakuView.Danmaku(comment.getUsername() + "：" + comment.getConten());
            danmaku.tag = comment.getCommentId();
            danmakuView.addDanmaku(danmaku);
        }
    }

    public void deleteDanMuById(String commentId) {
        // Compares by the tag's string form and does not stop at the first match, so every danmaku
        // with that id is removed.
        for (DanmakuView.Danmaku danmaku : danmakuView.getDanmakus()) {
            if (danmaku.tag != null && String.valueOf(danmaku.tag).equals(commentId)) {
                danmakuView.removeDanmaku(danmaku);
            }
        }
    }

    public void clearAndStopDanMu() {
        // Clears before pausing, so the view is left empty and stopped.
        danmakuView.clear();
        danmakuView.pause();
    }
}
