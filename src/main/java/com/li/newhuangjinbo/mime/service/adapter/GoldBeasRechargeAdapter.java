/*
 * Lists recharge options from a list of GoldBeans, each showing a price with 元 and an amount with
 * 金豆. The background shows whether the option's ischeck flag is set. Tapping the option area
 * reports the position to the registered BeanListener. The adapter never changes ischeck itself,
 * so the listener's owner must update the flags and refresh the list for a new selection to
 * appear.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.GoldBeans;

import java.util.ArrayList;

public class GoldBeasRechargeAdapter extends RecyclerView.Adapter<GoldBeasRechargeAdapter.GoldBeasRechargeHolder> {
    private final Context mContext;
    private final ArrayList<GoldBeans> goldBeanses;
    public GoldBeasRechargeAdapter(Context context, ArrayList<GoldBeans> goldBeanses){
        this.mContext = context;
        this.goldBeanses = goldBeanses;
    }
    @Override
    public GoldBeasRechargeAdapter.GoldBeasRechargeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root view's layout_ attributes are not turned
        // into layout params here; RecyclerView assigns its defaults instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gold_recharge,null,false);
        return new GoldBeasRechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(GoldBeasRechargeHolder holder, final int position) {
        holder.tvDollarGoldBeans.setText(goldBeanses.get(position).getDollar()+"元");
        holder.tvNumGoldBeans.setText(goldBeanses.get(position).getNumber()+"金豆");
        // The background is set in both branches, so a recycled holder shows this option's flag
        // rather than a previous one.
        if (goldBeanses.get(position).ischeck()){
            holder.rlChose.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.g_charge_select));
        }else {
            holder.rlChose.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.g_charge_unselect));
        }
        // The captured position is the one at bind time. With no listener set, taps are ignored
        // rather than failing.
        holder.rlChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mbeanListener != null){

                    mbeanListener.onbeanListener(position);
                }
            }
        });

    }
    /**
     * Receives the adapter position of the tapped option.
     */
    public interface BeanListener{
        public void onbeanListener(int position);
    }
    /**
     * Public, so it can also be assigned directly without setBeanListener.
     */
    public BeanListener mbeanListener;
    public void setBeanListener(BeanListener beanListener){
        this.mbeanListener = beanListener;
    }



    /**
     * Holds the option's views; rlChose is both the clickable area and the one whose background
     * marks the selection.
     */
    class GoldBeasRechargeHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlGoldRecharge;
        private RelativeLayout rlChose;
        private TextView tvNumGoldBeans;
        private TextView tvDollarGoldBeans;

        public GoldBeasRechargeHolder(View itemView) {
            super(itemView);
            rlGoldRecharge = (RelativeLayout) itemView.findViewById(R.id.rl_gold_recharge);
            rlChose = (RelativeLayout) itemView.findViewById(R.id.rl_chose);
            tvNumGoldBeans = (TextView) itemView.findViewById(R.id.tv_num_gold_beans);
            tvDollarGoldBeans = (TextView) itemView.findViewById(R.id.tv_dollar_gold_beans);
        }
    }

    @Override
    public int getItemCount() {
        return goldBeanses.size();
    }
}
