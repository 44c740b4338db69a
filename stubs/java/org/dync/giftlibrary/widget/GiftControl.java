// Stand-in for the gift library (org.dync.giftlibrary.widget.GiftControl): queues the gifts users send and shows each
// for a few seconds in one of the GiftFrameLayout slots it puts into a container; a repeat of the gift a slot shows
// (same sender, same gift) adds to that slot's count instead of queueing.
package org.dync.giftlibrary.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GiftControl {
    static final long SHOW_MILLIS = 3000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<GiftModel> queue = new LinkedList<>();
    private final List<GiftFrameLayout> slots = new ArrayList<>();
    private boolean collapseIdle;

    public GiftControl(Context context) {
        this.context = context;
    }

    /** Puts giftLayoutNum slots into the container; hideMode collapses idle slots (GONE) instead of keeping their room. */
    public void setGiftLayout(boolean hideMode, LinearLayout container, int giftLayoutNum) {
        handler.removeCallbacksAndMessages(null);
        collapseIdle = hideMode;
        slots.clear();
        container.removeAllViews();
        for (int i = 0; i < giftLayoutNum; i++) {
            GiftFrameLayout slot = new GiftFrameLayout(context);
            slot.hide(collapseIdle);
            slots.add(slot);
            container.addView(slot);
        }
        showNext();
    }

    /** Like setGiftLayout, keeping the gifts still waiting. */
    public void reSetGiftLayout(boolean hideMode, LinearLayout container, int giftLayoutNum) {
        setGiftLayout(hideMode, container, giftLayoutNum);
    }

    public void loadGift(GiftModel gift) {
        for (GiftFrameLayout slot : slots) {
            GiftModel shown = slot.getShown();
            if (shown != null && same(shown.sendUserId, gift.sendUserId) && same(shown.giftId, gift.giftId)) {
                slot.addCount(gift.giftCount);
                scheduleHide(slot);
                return;
            }
        }
        queue.add(gift);
        showNext();
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private void showNext() {
        for (GiftFrameLayout slot : slots) {
            if (slot.getShown() == null && !queue.isEmpty()) {
                slot.show(queue.poll());
                scheduleHide(slot);
            }
        }
    }

    private void scheduleHide(final GiftFrameLayout slot) {
        handler.removeCallbacksAndMessages(slot);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                slot.hide(collapseIdle);
                showNext();
            }
        }, slot, SystemClock.uptimeMillis() + SHOW_MILLIS);
    }

    /** Drops the waiting gifts and empties every slot. */
    public void cleanAll() {
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        for (GiftFrameLayout slot : slots) {
            slot.hide(collapseIdle);
        }
    }
}
