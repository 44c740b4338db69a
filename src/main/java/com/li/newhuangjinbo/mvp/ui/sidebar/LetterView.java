/*
 * Builds a vertical strip of small clickable TextViews once, in the constructor: an up arrow
 * first, then A to Z, then #, which makes 28 views in all. Every view's click goes to the single
 * CharacterClickListener. The arrow calls clickArrow, and each letter calls clickCharacter with
 * its own text, such as "K" or "#". Taps do nothing while no listener is set.
 */
package com.li.newhuangjinbo.mvp.ui.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 好友列表右侧的字母索引：顶部箭头回到列表开头，A-Z 与 # 跳到对应字母
 */
public class LetterView extends LinearLayout {
    /**
     * Only one listener is held: setting another replaces it, and setting null silences taps.
     */
    private CharacterClickListener characterClickListener;

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addLetter("↑", true);
        for (char c = 'A'; c <= 'Z'; c++) {
            addLetter(String.valueOf(c), false);
        }
        addLetter("#", false);
    }

    private void addLetter(final String letter, final boolean arrow) {
        TextView textView = new TextView(getContext());
        textView.setText(letter);
        textView.setTextSize(11);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, not when the view is built, so a listener set
                // after construction still gets every tap.
                if (characterClickListener == null) return;
                if (arrow) {
                    characterClickListener.clickArrow();
                } else {
                    characterClickListener.clickCharacter(letter);
                }
            }
        });
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCharacterListener(CharacterClickListener listener) {
        this.characterClickListener = listener;
    }
}
