/*
 * Shows shop categories as single text rows in a RecyclerView and reports taps to one OnTypeClick
 * callback. Items enter only through addData, into a list that starts empty and is never
 * reassigned, so counts and binds never meet a null list. Each name view carries its position as a
 * tag. That tag is how the callback, given only the view, can look up the item with getItem.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.ShopTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.ViewHolder> {

    public interface OnTypeClick {
        /**
         * The view is the tapped name TextView, and its tag holds the row position as an Integer.
         */
        void onclick(View view);
    }

    OnTypeClick onTypeClick;

    List<ShopTypeBean.DataBean> lists = new ArrayList<>();

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.shop_type_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_type_adapter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(lists.get(position).getCategoryName());
        holder.name.setTag(position);

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no callback is registered.
                if (null != onTypeClick) {
                    onTypeClick.onclick(holder.name);
                }
            }
        });
    }

    /**
     * When isLoadMore is false the list is replaced, and when it is true the new items are
     * appended. Both cases redraw every row.
     */
    public void addData(List<ShopTypeBean.DataBean> list, boolean isLoadMore) {
        if (!isLoadMore) {
            lists.clear();
        }
        lists.addAll(list);
        notifyDataSetChanged();
    }

    public ShopTypeBean.DataBean getItem(int position){
    // An out-of-range position gives a new empty DataBean instead of null; with three items,
    // position 3 returns an empty bean.
    if (lists.size()>position){
        return lists.get(position);
    }else{
        return new ShopTypeBean.DataBean();
    }
    }

    public void setOnTypeClick(OnTypeClick onTypeClick) {
        this.onTypeClick = onTypeClick;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
}
