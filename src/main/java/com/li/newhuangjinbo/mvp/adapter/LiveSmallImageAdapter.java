/*
 * Builds card views for a list of HotLiveBean entries, each card inflated from attentionliveitem.
 * The holder looks up the cover, viewer count, description, payment hint, live indicator and type
 * views. setData supplies the list and a page number, and binding leaves each card as inflated.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;

import java.util.List;

public class LiveSmallImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<HotLiveBean.DataBean.ListBean> list;
    int pageNumer;
    public LiveSmallImageAdapter(Context context) {
        this.mContext=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.attentionliveitem, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // list is null until setData runs, so the adapter must not be attached before that; the
        // item count follows the list size directly.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover,iv_type;
        TextView tv_seeCount;
        TextView tv_fufei;
        RelativeLayout rl_needMoney;
        TextView tv_des,tv_moneyhint;
        IsSmallLinerLayout is_live;
        /**
         * Every card view is looked up once per holder, so binding can use these fields without
         * further findViewById calls.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_seeCount = itemView.findViewById(R.id.tv_count);
            rl_needMoney = itemView.findViewById(R.id.rl_is_need_money);
            tv_des = itemView.findViewById(R.id.tv_des);
            is_live=itemView.findViewById(R.id.ll_islive);
            iv_type=itemView.findViewById(R.id.iv_type);
            tv_moneyhint=itemView.findViewById(R.id.tv_money_hint);
            tv_fufei=itemView.findViewById(R.id.tv_fufei);
        }
    }

    /**
     * Stores a reference to the caller's list, not a copy, and does not call notifyDataSetChanged,
     * so the caller must trigger any refresh after calling it.
     */
    public void setData(List<HotLiveBean.DataBean.ListBean> list, int pageNumer) {
        this.list=list;
        this.pageNumer=pageNumer;
    }

}
