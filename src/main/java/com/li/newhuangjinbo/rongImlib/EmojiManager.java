/*
 * parse walks the text one code point at a time. Each emoji it finds, plus the modifiers right
 * after it, gets an AbsoluteSizeSpan of the given size, and all other characters stay unspanned.
 * init only stores the application context.
 */
package com.li.newhuangjinbo.rongImlib;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * 类描述：聊天文字里的表情：表情字符按所在文字的大小显示
 */
public class EmojiManager {

    private static Context mContext;

    /**
     * 表情键盘初始化（LiveKit.init 调用）
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * @param text     消息文字
     * @param textSize 显示它的 TextView 的文字大小（像素）
     * @return 表情字符与文字同样大小的文字
     */
    public static CharSequence parse(String text, float textSize) {
        // Null input gives an empty string rather than throwing.
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            // Code points above U+FFFF take two chars, so the index moves by charCount, not by
            // one.
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                int end = i + count;
                // 紧跟的变体选择符、肤色等与表情一起
                while (end < text.length() && isModifier(text.codePointAt(end))) {
                    end += Character.charCount(text.codePointAt(end));
                }
                // The size is cast to int pixels, so 42.7 becomes 42. The span runs from i to end,
                // e.g. a thumbs-up followed by a skin tone covers four chars.
                builder.setSpan(new AbsoluteSizeSpan((int) textSize), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Moves past the modifiers already covered, so they are not checked again.
                count = end - i;
            }
            i += count;
        }
        return builder;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F300 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x1F000 && codePoint <= 0x1F2FF);
    }

    private static boolean isModifier(int codePoint) {
        return codePoint == 0xFE0F || codePoint == 0x200D || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF);
    }
}
