/*
 * Binds plain strings into the same tracking-row layout, setting only each row's content text.
 * Each call to notifyDataSetChanged(List, boolean) sets state to 1 and appends the given strings
 * to those already held, then rebinds every row.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;
import java.util.List;

public class MineShopWlAdapaterTest extends RecyclerView.Adapter<MineShopWlAdapaterTest.ViewHolder> {



    List<String> datas = new ArrayList<>();
    int state = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params from the XML are not applied, so the
        // RecyclerView's layout manager supplies default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_wl_adapter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String data = datas.get(position);

        holder.wl_adapter_content.setText(data);

        int state = this.state;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void notifyDataSetChanged(List<String> newDatas, boolean isRefresh) {
        state = 1;

        // Per the standard List contract, passing null here throws NullPointerException before any
        // row is refreshed.
        datas.addAll(newDatas);

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only these three views are looked up, so this holder has no access to the layout's
         * connector lines.
         */
        TextView wl_adapter_content;//内容
        TextView wl_adapter_time;//时间
        ImageView wl_adapter_img;//状态图标

        public ViewHolder(View itemView) {
            super(itemView);
            wl_adapter_content = (TextView) itemView.findViewById(R.id.wl_adapter_content);
            wl_adapter_img = (ImageView) itemView.findViewById(R.id.wl_adapter_img);
            wl_adapter_time = (TextView) itemView.findViewById(R.id.wl_adapter_time);
        }
    }
}
