/*
 * Fills a 7-column grid from a fixed list of emoji strings ending in the DELETE marker. A tap
 * passes the string at that position to the optional listener, so the delete key reaches it as
 * "/DEL" even though it is drawn as a symbol.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * The emoji panel under the chat input: a grid of emoji and a delete key. A tap reports the emoji,
 * or "/DEL" for the delete key.
 */
public class EmojiBoard extends GridView {

    public interface OnEmojiItemClickListener {
        void onClick(String emoji);
    }

    /**
     * The listener receives this marker in place of an emoji, so the input code can tell the
     * delete key apart.
     */
    public static final String DELETE = "/DEL";
    /**
     * 20 emoji plus DELETE make 21 cells, exactly three rows of seven, with DELETE last.
     */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE0E",
            "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE21", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDD25", DELETE
    };

    private OnEmojiItemClickListener listener;

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setGravity(Gravity.CENTER);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return EMOJI.length;
            }

            @Override
            public Object getItem(int position) {
                return EMOJI[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled TextView is reused; every property is set again below, so no text
                // from the old position remains.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                // 6 dp converted to pixels: at density 3.0 that is 18 px on each side.
                int pad = (int) (6 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                // Only the shown text changes for the delete cell; the click still reports
                // EMOJI[position], which is DELETE.
                tv.setText(DELETE.equals(EMOJI[position]) ? "⌫" : EMOJI[position]);
                return tv;
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onClick(EMOJI[position]);
                }
            }
        });
    }

    /**
     * An overload with its own listener type; the AdapterView listener set in the constructor
     * stays in place and forwards to it.
     */
    public void setOnItemClickListener(OnEmojiItemClickListener listener) {
        this.listener = listener;
    }
}
