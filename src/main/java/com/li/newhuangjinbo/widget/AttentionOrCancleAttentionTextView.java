/*
 * TextView switched between two looks. The follow look shows white 关注 text on a colored
 * background; the followed look shows gray 已关注 text on the big_gray_bg drawable.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

public class AttentionOrCancleAttentionTextView extends TextView {

    private String content;

    public AttentionOrCancleAttentionTextView(Context context) {
        super(context);
    }


    /**
     * Only this two-argument constructor, the one used when inflating from XML, starts in the
     * followed look. The other constructors keep plain TextView styling until a setter is called.
     */
    public AttentionOrCancleAttentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCancleAttention();
    }

    public AttentionOrCancleAttentionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setAttention() {
        setTextColor(getResources().getColor(R.color.white));
        setText("关注");
        // The background drawable comes from UiUtils, given a fill color and 14 dp converted to
        // pixels.
        setBackgroundDrawable(UiUtils.setTextView(Color.parseColor("#F8C131"), DimenUtils.dp2px(14)));
    }

    public void setCancleAttention() {
        setTextColor(getResources().getColor(R.color.gray_808));
        setText("已关注");
        setBackgroundResource(R.drawable.big_gray_bg);
    }

    public void setContent(String content) {
        this.content = content;
    }


}
