/*
 * Fills a ListView of gold ranking rows from GoldListBean.DataBean items. Each row shows a rank
 * number, the name, the total price and a circle-cropped avatar. The holder is kept as the view's
 * plain tag, so this adapter must not share rows with code that uses setTag(Object) for anything
 * else.
 */
package com.li.newhuangjinbo.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.GLBaseAdapter;
import com.li.newhuangjinbo.live.mvp.model.GoldListBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 送金币适配器
 */
public class GoldListAdapter extends GLBaseAdapter<GoldListBean.DataBean> {
    public GoldListAdapter(List<GoldListBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(ctx, R.layout.item_goldlist_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rank numbers start at 4: position 0 shows "4" and position 2 shows "6".
        holder.itemGoldRankOrder.setText((4 + position) + "");
        holder.itemGoldRankName.setText(list.get(position).getName());
        // String.valueOf turns the total into text, since setText with a bare int would be read as
        // a resource id.
        holder.itemGoldRankNumbers.setText(String.valueOf(list.get(position).getTotalPrice()));
        // fitCenter runs first and then CropCircleTransformation; the default_head placeholder
        // shows until the image loads.
        GlideApp.with(ctx)
                .load(list.get(position).getHeadImage())
                .placeholder(R.drawable.default_head)
                .fitCenter()
                .transform(new CropCircleTransformation())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.itemGoldRankImage);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_gold_rank_order)
        TextView itemGoldRankOrder;
        @BindView(R.id.item_gold_rank_name)
        TextView itemGoldRankName;
        @BindView(R.id.item_gold_rank_numbers)
        TextView itemGoldRankNumbers;
        @BindView(R.id.item_gold_rank_image)
        ImageView itemGoldRankImage;

        /**
         * ButterKnife.bind finds GoldListAdapter$ViewHolder_ViewBinding and fills the four
         * annotated fields from view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
