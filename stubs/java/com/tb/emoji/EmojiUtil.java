// Stand-in for the emoji library (com.tb.emoji.EmojiUtil): shows a text with each emoji token "[name]" drawn as the
// picture assets/emoji/name.png, sized to the text; a token with no such picture stays as text.
package com.tb.emoji;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {
    private static final Pattern TOKEN = Pattern.compile("\\[([^\\[\\]]+)\\]");

    public static void handlerEmojiText(TextView view, String text, Context context) throws IOException {
        SpannableString spannable = new SpannableString(text);
        int size = (int) (view.getTextSize() * 1.2f);
        Matcher matcher = TOKEN.matcher(text);
        while (matcher.find()) {
            InputStream in;
            try {
                in = context.getAssets().open("emoji/" + matcher.group(1) + ".png");
            } catch (FileNotFoundException noPicture) {
                continue;
            }
            Drawable picture;
            try {
                picture = new BitmapDrawable(context.getResources(), in);
            } finally {
                in.close();
            }
            picture.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(picture), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int cursor = view.getSelectionEnd();
        view.setText(spannable);
        if (view instanceof EditText) {
            // The cursor stays where it was, or goes to the end if it had none.
            ((EditText) view).setSelection(cursor < 0 || cursor > spannable.length() ? spannable.length() : cursor);
        }
    }
}
