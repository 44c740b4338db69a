// Stand-in for the gift library (org.dync.giftlibrary.util.GiftPanelControl): fills a ViewPager with pages of the
// offered gifts (picture, name, price; eight to a page) and a row of page dots, and reports the gift the user taps.
package org.dync.giftlibrary.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.dync.giftlibrary.widget.GiftModel;

import java.util.ArrayList;
import java.util.List;

public class GiftPanelControl {
    private static final int COLUMNS = 4, PER_PAGE = 8;
    private final Context context;
    private final ViewPager pager;
    private final RecyclerView list;
    private final LinearLayout dots;
    private GiftListener listener;
    private View selected;

    public interface GiftListener {
        void getGiftInfo(String giftPic, String giftName, String giftPrice);
    }

    public GiftPanelControl(Context context, ViewPager pager, RecyclerView list, LinearLayout dots) {
        this.context = context;
        this.pager = pager;
        this.list = list;
        this.dots = dots;
    }

    public void setGiftListener(GiftListener listener) {
        this.listener = listener;
    }

    public void init(List<GiftModel> gifts) {
        // The gifts show in the pager's pages; the list view is not needed for them.
        list.setVisibility(View.GONE);
        final List<View> pages = new ArrayList<>();
        for (int start = 0; start < gifts.size(); start += PER_PAGE) {
            pages.add(page(gifts.subList(start, Math.min(start + PER_PAGE, gifts.size()))));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.setMargins(6, 6, 6, 6);
            dots.addView(dot, params);
        }
        markDot(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    private void markDot(int page) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == page ? Color.WHITE : Color.GRAY);
        }
    }

    private View page(List<GiftModel> gifts) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < gifts.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(COLUMNS);
                page.addView(row);
            }
            row.addView(item(gifts.get(i)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return page;
    }

    private View item(final GiftModel gift) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView pic = new ImageView(context);
        if (gift.getGiftPic() != null && !gift.getGiftPic().isEmpty()) {
            Glide.with(context).load(gift.getGiftPic()).into(pic);
        }
        item.addView(pic, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setText(gift.getGiftName());
        name.setTextColor(Color.WHITE);
        item.addView(name);
        TextView price = new TextView(context);
        price.setText(gift.getGiftPrice() + "金豆");
        price.setTextColor(Color.LTGRAY);
        item.addView(price);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected != null) {
                    selected.setBackgroundColor(Color.TRANSPARENT);
                }
                selected = v;
                v.setBackgroundColor(0x55FFFFFF);
                if (listener != null) {
                    listener.getGiftInfo(gift.getGiftPic(), gift.getGiftName(), gift.getGiftPrice());
                }
            }
        });
        return item;
    }
}
