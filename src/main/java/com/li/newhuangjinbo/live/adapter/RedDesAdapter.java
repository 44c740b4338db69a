package com.li.newhuangjinbo.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.GLBaseAdapter;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;

import java.util.List;

/**
 * 红包领取记录
 */

public class RedDesAdapter extends GLBaseAdapter<RedDesBean.DataBean.ListBean> {

    public RedDesAdapter(List<RedDesBean.DataBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.item_red_des, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RedDesBean.DataBean.ListBean bean = list.get(position);
        GlideApp.with(ctx).load(bean.getHeadImage()).circleCrop().placeholder(R.drawable.default_head).into(holder.ivRedHead);
        holder.tvRedUser.setText(bean.getName());
        holder.tvRedDate.setText(bean.getDate());
        holder.tvRedPrice.setText(bean.getPrice() + "金豆");
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_red_head)
        ImageView ivRedHead;
        @BindView(R.id.tv_red_user)
        TextView tvRedUser;
        @BindView(R.id.tv_red_date)
        TextView tvRedDate;
        @BindView(R.id.tv_red_price)
        TextView tvRedPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
