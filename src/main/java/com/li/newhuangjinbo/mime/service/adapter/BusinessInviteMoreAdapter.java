/*
 * Lists shops in RecyclerView rows with a head image, name, optional commission and salary, and a
 * count with minus and plus buttons. The data comes in through setAdapterData, and clicks leave
 * through the single OnItemClickListener. The count exists only as the text of moreNum: minus,
 * plus and apply each parse that text, and apply reports it to the listener.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.BusinessInviteNoSignedBean;
import com.li.newhuangjinbo.util.ImageLoader;

import java.util.List;

public class BusinessInviteMoreAdapter extends RecyclerView.Adapter<BusinessInviteMoreAdapter.ViewHolder> {

    private final Context mcontext;
    OnItemClickListener onItemClickListener;
    /**
     * Null until setAdapterData is called, and getItemCount reads its size, so data must be set
     * before the adapter is attached.
     */
    private List<BusinessInviteNoSignedBean.DataBean.BodyBean> list;

    public BusinessInviteMoreAdapter(Context mcontext) {
        this.mcontext = mcontext;
    }

    @Override
    public BusinessInviteMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mcontext).inflate(R.layout.item_more, parent, false);
        return new BusinessInviteMoreAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final BusinessInviteMoreAdapter.ViewHolder holder, final int position) {

        holder.moreApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply hands the listener the count as currently shown; parsing the displayed
                // text means a non-numeric value throws NumberFormatException here.
                int countNum = Integer.parseInt(holder.moreNum.getText().toString());
                onItemClickListener.click(v, position, countNum);
            }
        });

        holder.moreSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int countNum = Integer.parseInt(holder.moreNum.getText().toString());
                // Keeps the count at least 1: 2 becomes 1, 1 stays 1, and a value below 1 is left
                // unchanged.
                if (countNum == 1) {
                    holder.moreNum.setText("1");
                } else if (countNum > 1) {
                    holder.moreNum.setText("" + (countNum - 1));
                }
            }
        });

        holder.moreAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int countNum = Integer.parseInt(holder.moreNum.getText().toString());
                // There is no upper bound; 4 becomes 5.
                holder.moreNum.setText("" + (countNum + 1));
            }
        });

        holder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An image tap reports count 0; the listener also receives the tapped view, which
                // tells it apart from apply.
                onItemClickListener.click(v, position, 0);
            }
        });

        // The image is loaded only when a URL is present; an empty one leaves the view as it is.
        if (!TextUtils.isEmpty(list.get(position).getUserImage())) {
            ImageLoader.loadCircleImage(list.get(position).getUserImage(), holder.moreImg);
        }

        holder.moreName.setText(list.get(position).getShopName());

        // A proportion of 0 hides the commission block; 15 shows as 15%.
        if (list.get(position).getProportion() == 0) {
            holder.moreBrokerageLayout.setVisibility(View.GONE);
        } else {
            holder.moreBrokerageLayout.setVisibility(View.VISIBLE);
            holder.moreBrokerage.setText(list.get(position).getProportion() + "%");
        }
        // Salary 0 hides the salary block; 200 shows as ￥200.
        if (list.get(position).getSalary() == 0) {
            holder.moreMoneyLayout.setVisibility(View.GONE);
        } else {
            holder.moreMoneyLayout.setVisibility(View.VISIBLE);
            holder.moreMoney.setText("￥" + list.get(position).getSalary());
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setAdapterData(List<BusinessInviteNoSignedBean.DataBean.BodyBean> body) {
        // Only the reference is replaced and nothing is notified, so the caller must refresh the
        // adapter.
        this.list = body;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.more_img)
        ImageView moreImg;
        @BindView(R.id.more_name)
        TextView moreName;
        @BindView(R.id.more_sub)
        ImageView moreSub;
        @BindView(R.id.more_num)
        TextView moreNum;
        @BindView(R.id.more_add)
        ImageView moreAdd;
        @BindView(R.id.more_money)
        TextView moreMoney;
        @BindView(R.id.more_brokerage)
        TextView moreBrokerage;
        @BindView(R.id.more_apply)
        TextView moreApply;
        @BindView(R.id.more_money_layout)
        LinearLayout moreMoneyLayout;
        @BindView(R.id.more_brokerage_layout)
        LinearLayout moreBrokerageLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        /**
         * position is the position at bind time and countNum is the parsed count, or 0 for an
         * image tap.
         */
        void click(View v, int position, int countNum);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
