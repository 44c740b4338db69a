// Stand-in for the gift library (org.dync.giftlibrary.widget.GiftFrameLayout): one slot of the gift display, showing a
// sent gift as "sender's picture, name, gift text, gift picture, xN".
package org.dync.giftlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GiftFrameLayout extends FrameLayout {
    private final ImageView userPic;
    private final TextView text;
    private final ImageView giftPic;
    private final TextView count;
    private GiftModel shown;

    public GiftFrameLayout(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(0x66000000);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        userPic = new ImageView(context);
        row.addView(userPic, new LinearLayout.LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        row.addView(text);
        giftPic = new ImageView(context);
        row.addView(giftPic, new LinearLayout.LayoutParams(size, size));
        count = new TextView(context);
        count.setTextColor(Color.YELLOW);
        row.addView(count);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    GiftModel getShown() {
        return shown;
    }

    /**
     * The gift shows at once, because the slot is simply made visible. The library's gift slot
     * animates each gift in instead.
     */
    void show(GiftModel gift) {
        shown = gift;
        text.setText(gift.sendUserName + "\n" + gift.giftName);
        count.setText("x" + gift.giftCount);
        load(gift.sendUserPic, userPic, true);
        load(gift.giftPic, giftPic, false);
        setVisibility(VISIBLE);
    }

    /** The same sender sent the same gift again while it shows: the count goes up. */
    void addCount(int more) {
        shown.giftCount += more;
        count.setText("x" + shown.giftCount);
    }

    void hide(boolean collapse) {
        shown = null;
        setVisibility(collapse ? GONE : INVISIBLE);
    }

    private void load(String url, ImageView view, boolean circle) {
        if (url != null && !url.isEmpty()) {
            RequestOptions options = circle ? RequestOptions.bitmapTransform(new GlideCircleTransform()) : new RequestOptions();
            Glide.with(getContext()).load(url).apply(options).into(view);
        }
    }
}
