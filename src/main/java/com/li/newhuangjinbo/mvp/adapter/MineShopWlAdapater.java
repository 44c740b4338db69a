/*
 * Shows logistics tracking entries as a vertical timeline. Each row gets its text and time, and
 * its top line, bottom line and status icon are switched on or off by the row's position. Entries
 * and the shipment state arrive together through notifyDataSetChanged(ExpressList, boolean), which
 * replaces or appends the entries and stores the state. Binding reads that state only when it
 * picks the first row's icon.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.MyOrderWlBean;

import java.util.ArrayList;
import java.util.List;

public class MineShopWlAdapater extends RecyclerView.Adapter<MineShopWlAdapater.ViewHolder> {



    /**
     * Entries in display order, where position 0 is the top of the timeline. The list changes only
     * through notifyDataSetChanged(ExpressList, boolean).
     */
    List<MyOrderWlBean.ExpressList.ExpressData> datas = new ArrayList<>();
    /**
     * Shipment state from the most recent ExpressList. Only row 0 reads it: 0 shows delivergoods
     * and hides the bottom line, 3 shows signin, and any other value shows transport.
     */
    int state = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params to
        // the row without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_wl_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyOrderWlBean.ExpressList.ExpressData data = datas.get(position);

        holder.wl_adapter_content.setText(data.getContext());
        holder.wl_adapter_time.setText(data.getTime());
        // Rows are recycled, so every visibility is reset before the position checks. Without
        // this, a row that was once first or last would keep a hidden line or a stale icon.
        holder.wl_adapter_img.setVisibility(View.GONE);//先隐藏
        holder.wl_adapter_line_top.setVisibility(View.VISIBLE);//显示顶部线
        holder.wl_adapter_line_bottom.setVisibility(View.VISIBLE);//显示底部线

        // The last-row check runs before the first-row check but skips position 0, so a one-item
        // list is treated as the first row and shows the state icon without a top line.
        if (position == datas.size()-1 && position != 0) {//最后一条，清除底部线
            holder.wl_adapter_img.setVisibility(View.VISIBLE);
            holder.wl_adapter_img.setImageResource(R.drawable.delivergoods);
            holder.wl_adapter_line_bottom.setVisibility(View.GONE);
        } else if (position == 0) {//第一条

            holder.wl_adapter_line_top.setVisibility(View.GONE);

            // Example with three entries and state 3: row 0 shows signin with no top line, row 1
            // shows both lines and no icon, and row 2 shows delivergoods with no bottom line.
            if (state == 0) {
                holder.wl_adapter_img.setVisibility(View.VISIBLE);
                holder.wl_adapter_img.setImageResource(R.drawable.delivergoods);
                holder.wl_adapter_line_bottom.setVisibility(View.GONE);
            } else if (state == 3) {//已签收
                holder.wl_adapter_img.setVisibility(View.VISIBLE);
                holder.wl_adapter_img.setImageResource(R.drawable.signin);
            } else {
                holder.wl_adapter_img.setVisibility(View.VISIBLE);
                holder.wl_adapter_img.setImageResource(R.drawable.transport);
            }

        }


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Same name as the RecyclerView method, but this is an overload. The state is stored even when
     * the new data is null or empty. In that case the current entries stay, even on a refresh, yet
     * every row still rebinds with the new state. With non-empty data, isLoadMore false replaces
     * the list and true appends to it.
     */
    public void notifyDataSetChanged(MyOrderWlBean.ExpressList expressList, boolean isLoadMore) {
        state = expressList.getState();
        if (expressList.getData() != null && expressList.getData().size() > 0) {
            if (!isLoadMore) {
                datas.clear();
            }
            datas.addAll(expressList.getData());
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView wl_adapter_content;//内容
        TextView wl_adapter_time;//时间
        ImageView wl_adapter_img;//图标
        /**
         * These two TextViews are used only as connector lines, and binding sets only their
         * visibility.
         */
        TextView wl_adapter_line_top,wl_adapter_line_bottom;//顶部和底部的线

        public ViewHolder(View itemView) {
            super(itemView);
            wl_adapter_content = (TextView) itemView.findViewById(R.id.wl_adapter_content);
            wl_adapter_img = (ImageView) itemView.findViewById(R.id.wl_adapter_img);
            wl_adapter_time = (TextView) itemView.findViewById(R.id.wl_adapter_time);
            wl_adapter_line_top = (TextView) itemView.findViewById(R.id.wl_adapter_line_top);
            wl_adapter_line_bottom = (TextView) itemView.findViewById(R.id.wl_adapter_line_bottom);
        }
    }
}
