/*
 * Shows each red packet as a row with its total in gold beans, its date and a claim line built
 * from its status, claimed count and total count. Row views are reused through the holder saved in
 * the view tag, so each view written here overwrites what a previous position left.
 */
package com.li.newhuangjinbo.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.GLBaseAdapter;
import com.li.newhuangjinbo.live.mvp.model.RedListBean;

import java.util.List;

/**
 * 红包列表
 */

public class RedListAdapter extends GLBaseAdapter<RedListBean.DataBean> {

    public RedListAdapter(List<RedListBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.item_red_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: getTotalPrice() of 100 displays as "100金豆".
        holder.tvRedNum.setText(list.get(position).getTotalPrice() + "金豆");
        holder.tvRedTime.setText(list.get(position).getDate());
        // Status 0, 1 or 2 picks the prefix; status 1 with 3 claimed out of 5 gives "已领完3/5". Any
        // other status leaves tvRedTake untouched, so a recycled row keeps the previous packet's
        // text.
        if (list.get(position).getStatus() == 0) { // 未完成
            holder.tvRedTake.setText("已领取" + list.get(position).getGetCount() + "/" + list.get(position).getTotal());
        } else if (list.get(position).getStatus() == 1) { // 领完完成
            holder.tvRedTake.setText("已领完" + list.get(position).getGetCount() + "/" + list.get(position).getTotal());
        } else if (list.get(position).getStatus() == 2) { // 过期
            holder.tvRedTake.setText("已过期" + list.get(position).getGetCount() + "/" + list.get(position).getTotal());
        }

        return convertView;
    }


    /**
     * Holds the row's four text views, filled by ButterKnife from the row view in the constructor.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_red_name)
        TextView tvRedName;
        @BindView(R.id.tv_red_num)
        TextView tvRedNum;
        @BindView(R.id.tv_red_time)
        TextView tvRedTime;
        @BindView(R.id.tv_red_take)
        TextView tvRedTake;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
