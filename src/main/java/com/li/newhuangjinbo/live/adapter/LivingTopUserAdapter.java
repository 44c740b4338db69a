/*
 * Fills one row per user in a live room: the user's head image is loaded as a circle and, for the
 * first three rows only, a prize badge is shown when that user's sent gold bean count is nonzero.
 * Row views are reused through the holder stored in the view tag, so every branch sets the badge
 * visibility again rather than relying on a fresh view. The list and ctx used here are inherited
 * from GLBaseAdapter.
 */
package com.li.newhuangjinbo.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.GLBaseAdapter;
import com.li.newhuangjinbo.live.mvp.model.LivingUserInfos;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 直播间人数
 */

public class LivingTopUserAdapter extends GLBaseAdapter<LivingUserInfos> {


    public LivingTopUserAdapter(List<LivingUserInfos> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder created only when no recycled view is passed; otherwise
        // the holder saved in the tag on first inflation is reused, so view lookups happen once
        // per row view.
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.item_live_people, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed and the row is still returned, possibly still
        // showing images from its previous position.
        try {

            // skipMemoryCache makes each bind read the head image from disk cache or network
            // instead of Glide's memory cache.
            GlideApp.with(GoldLivingApp.getContext())
                    .load(list.get(position).getHeadImage())
                    .placeholder(R.drawable.default_head)
                    .centerCrop()
                    .transform(new CropCircleTransformation()) // 圆形裁剪
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.ivLivePeople);

            // resId starts as the third-place badge; positions 0 and 1 replace it only when the
            // badge is shown. Example: position 1 with getSendGoldBean() 5 shows prize2; with 0
            // the badge is invisible and prize3 is still loaded into it.
            int resId = R.drawable.prize3;
            if (position == 0) {
                if (list.get(position).getSendGoldBean() != 0) {
                    holder.ivLivePrize.setVisibility(View.VISIBLE);
                    resId = R.drawable.prize1;
                } else {
                    holder.ivLivePrize.setVisibility(View.INVISIBLE);
                }
            } else if (position == 1) {
                if (list.get(position).getSendGoldBean() != 0) {
                    holder.ivLivePrize.setVisibility(View.VISIBLE);
                    resId = R.drawable.prize2;
                } else {
                    holder.ivLivePrize.setVisibility(View.INVISIBLE);
                }
            } else if (position == 2) {
                if (list.get(position).getSendGoldBean() != 0) {
                    holder.ivLivePrize.setVisibility(View.VISIBLE);
                } else {
                    holder.ivLivePrize.setVisibility(View.INVISIBLE);
                }
            } else {
                // Rows from position 3 on never show a badge, though the load below still runs
                // into the hidden view.
                holder.ivLivePrize.setVisibility(View.INVISIBLE);
            }

            // The badge image is loaded even when hidden, so a recycled row always has its badge
            // replaced and never keeps another rank's image.
            GlideApp.with(ctx)
                    .load(resId)
                    .placeholder(R.drawable.prize1)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.ivLivePrize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Holds the head and badge image views, filled by ButterKnife from the row view in the
     * constructor.
     */
    public static class ViewHolder {
        @BindView(R.id.live_people)
        ImageView ivLivePeople;
        @BindView(R.id.live_prize)
        ImageView ivLivePrize;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
