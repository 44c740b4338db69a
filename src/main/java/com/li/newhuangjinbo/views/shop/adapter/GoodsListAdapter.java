/*
 * Shows a list of goods as rows with an image, name, price and a checkbox, keeping at most one
 * item checked. The row checkbox writes the check flag into the backing GoodsBean.Goods objects,
 * then posts a message to the handler, which redraws every row from those flags. Callers fill the
 * list through notifyDataSetChanged(list, isRefresh) and read the same list back, check flags
 * included, through getItems.
 */
package com.li.newhuangjinbo.views.shop.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.mvp.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    /**
     * Backing list shared with callers through getItems; its check flags are the only selection
     * state, since every row is redrawn from them.
     */
    private List<GoodsBean.Goods> items = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the layout params from the item
        // layout's root to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GoodsBean.Goods goods = items.get(position);
        holder.itemGoodsListCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // single selection: clear every other item first
                    for (GoodsBean.Goods item : items) {
                        item.setCheck(false);
                    }
                    // The position captured at bind time picks the item, so checking row 2 of four
                    // leaves the flags false, false, true, false.
                    items.get(position).setCheck(true);
                } else {
                    items.get(position).setCheck(false);
                }
                // Both branches post a message, so unchecking a row also leads to a full redraw.
                Message message = new Message();
                handler.sendMessage(message);
            }
        });

        // The checkbox is restored from the item flag because a recycled row still shows the state
        // of the item it held before.
        holder.itemGoodsListCb.setChecked(goods.isCheck());
        holder.itemGoodsListName.setText(goods.getGoodsName());
        // Prefixes the price with a fixed symbol and a space, so a price of 12.5 shows as that
        // symbol followed by 12.5.
        holder.itemGoodsListPrice.setText(String.format(Locale.CHINA, "\uffe5 %s",goods.getShopPrice()));
        // Glide shows the error drawable in the row image when the goods image fails to load.
        GlideApp.with(holder.itemGoodsListImg.getContext())
                .load(goods.getGoodsImg())
                .error(R.drawable.elephant)
                .into(holder.itemGoodsListImg);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // refreshes the list outside of the checkbox callback
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Every message, whatever it holds, ends in a full redraw; a Handler built without a
            // Looper argument uses the Looper of the thread that created the adapter.
            notifyDataSetChanged();
        }
    };

    /**
     * Replaces the list when isRefresh is false and appends when it is true: with 10 items,
     * passing 5 gives 5 or 15 rows. A null list only clears, when not refreshing, before the
     * redraw.
     */
    public void notifyDataSetChanged(List<GoodsBean.Goods> goodsList,boolean isRefresh) {
        if (!isRefresh) {
            items.clear();
        }
        if (goodsList != null) {
            items.addAll(goodsList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what the adapter shows,
     * reaching the screen only after a notify call.
     */
    public List<GoodsBean.Goods> getItems() {
        return items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView itemGoodsListImg;
        CheckBox itemGoodsListCb;
        TextView itemGoodsListName;
        TextView itemGoodsListPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each row view is looked up once here and reused on every later bind of this holder.
            itemGoodsListImg = (ImageView) itemView.findViewById(R.id.item_goods_list_img);
            itemGoodsListCb = (CheckBox) itemView.findViewById(R.id.item_goods_list_cb);
            itemGoodsListName = (TextView) itemView.findViewById(R.id.item_goods_list_name);
            itemGoodsListPrice = (TextView) itemView.findViewById(R.id.item_goods_list_price);
        }
    }
}
