/*
 * TextView for a reply comment. It puts "<name>回复<replayName>:" in front of the existing text and
 * colors the two names differently; every constructor sets 12sp gray text.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

/**
 * 描述：评论者名字颜色文本框
 */

public class CommentTextView extends TextView {
    public CommentTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        setTextColor(getResources().getColor(R.color.gray_808));
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setName(String name,String replayName) {
        // This reads the current text, so the comment text must be set first; calling setName
        // again would add the prefix a second time.
        SpannableStringBuilder user = new SpannableStringBuilder(name + "回复"+replayName+":" + getText());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_start));
        ForegroundColorSpan colorSpanEnd = new ForegroundColorSpan(getResources().getColor(R.color.text_color_end));

        user.setSpan(colorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offset 2 skips the two characters of 回复. For name "Ann" and replayName "Bob", the
        // first span covers 0–3 and this one covers 5–8.
        user.setSpan(colorSpanEnd, name.length()+2, name.length() + replayName.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(user);
    }
}
