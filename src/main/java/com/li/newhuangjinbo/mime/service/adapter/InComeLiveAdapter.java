/*
 * Shows money-flow records as rows of one layout, income1_item, which holds two alternative
 * blocks. incomeItemLayout1 is an image block with shop and goods names; incomeItemLayout2 is a
 * text-only block. The caller supplies the records through setAdapterData, then RecyclerView asks
 * getItemCount and calls onBindViewHolder for each position. onBindViewHolder picks the block and
 * labels from the record's type and, for type 1, from its moneyfrom. The holder's fields are
 * filled by ButterKnife through InComeLiveAdapter$ViewHolder_ViewBinding.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.MoneyFlowListBean;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.OnItemClickListener;
import com.li.newhuangjinbo.util.TimeUtils;

import java.util.List;

public class InComeLiveAdapter extends RecyclerView.Adapter<InComeLiveAdapter.ViewHolder> {
    /**
     * Used both for inflating rows and for the ImageLoader calls in onBindViewHolder.
     */
    private final Context mcontext;
    /**
     * Holds the caller's own list reference, so later edits the caller makes to that list appear
     * on the next bind.
     */
    private List<MoneyFlowListBean.DataBean> list;
    OnItemClickListener onItemClickListener;

    public InComeLiveAdapter(Context mcontext) {
        this.mcontext = mcontext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the RecyclerView's layout params to the
        // row while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.income1_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InComeLiveAdapter.ViewHolder holder, final int position) {
        // Every branch sets the visibility of both blocks because holders are recycled. Without
        // this, a row first bound as type 2 and reused for type 0 would still show the image
        // block. A record whose type is not 0, 1 or 2, or a type-1 record whose moneyfrom is not
        // 0, 1 or 2, matches no branch, and the row keeps whatever an earlier bind left in it.
        if (list.get(position).getType() == 0) {
            holder.incomeItemLayout1.setVisibility(View.GONE);
            holder.incomeItemLayout2.setVisibility(View.VISIBLE);
            // A type-0 withdrawal row has no shop name, so the name line is hidden. The type-1,
            // moneyfrom-0 branch turns it back on.
            holder.incomeItemName2Layout.setVisibility(View.GONE);
            holder.incomeItemTypename2.setText("提现到账");
            holder.incomeItemTypename3.setText("微信提现");
            // Concatenation appends the yuan sign to the amount, so a value of 12 shows as "12元".
            holder.incomeItemMoney2.setText(list.get(position).getMoneyvalue() + "元");
            holder.incomeItemTimes2.setText(TimeUtils.formatDate(list.get(position).getPaytime()));
        }
        if (list.get(position).getType() == 1) {
            //钱赚来源
            if (list.get(position).getMoneyfrom() == 0) {
                holder.incomeItemLayout1.setVisibility(View.GONE);
                holder.incomeItemLayout2.setVisibility(View.VISIBLE);
                holder.incomeItemName2Layout.setVisibility(View.VISIBLE);
                holder.incomeItemTypename2.setText("工资到账");
                holder.incomeItemTypename3.setText("工资");
                // Salary rows put the shop name into the text-only block's name line.
                holder.incomeItemName2.setText(list.get(position).getShopname());
                holder.incomeItemMoney2.setText(list.get(position).getMoneyvalue() + "元");
                holder.incomeItemTimes2.setText(TimeUtils.formatDate(list.get(position).getPaytime()));
            }
            //小视频
            if (list.get(position).getMoneyfrom() == 1) {
                holder.incomeItemLayout1.setVisibility(View.VISIBLE);
                holder.incomeItemLayout2.setVisibility(View.GONE);
                // Short-video sales (moneyfrom 1) and live sales (moneyfrom 2) fill the image
                // block the same way and differ only in the label set on incomeItemTypename1.
                ImageLoader.showImage(mcontext, list.get(position).getGoodsimg(), holder.incomeItemImg);
                holder.incomeItemName1.setText(list.get(position).getShopname());
                holder.incomeItemInfo.setText(list.get(position).getGoodsname());
                holder.incomeItemTypename1.setText("小视频销售");
                holder.incomeItemMoney1.setText(list.get(position).getMoneyvalue() + "元");
                holder.incomeItemTimes1.setText(TimeUtils.formatDate(list.get(position).getPaytime()));

            }
            //直播
            if (list.get(position).getMoneyfrom() == 2) {
                holder.incomeItemLayout1.setVisibility(View.VISIBLE);
                holder.incomeItemLayout2.setVisibility(View.GONE);
                ImageLoader.showImage(mcontext, list.get(position).getGoodsimg(), holder.incomeItemImg);
                holder.incomeItemName1.setText(list.get(position).getShopname());
                holder.incomeItemInfo.setText(list.get(position).getGoodsname());
                holder.incomeItemTypename1.setText("直播销售");
                holder.incomeItemMoney1.setText(list.get(position).getMoneyvalue() + "元");
                holder.incomeItemTimes1.setText(TimeUtils.formatDate(list.get(position).getPaytime()));


            }
        }
        // A type-2 goods return reuses the image-block layout with its own label.
        if (list.get(position).getType() == 2) {
            holder.incomeItemLayout1.setVisibility(View.VISIBLE);
            holder.incomeItemLayout2.setVisibility(View.GONE);
            ImageLoader.showImage(mcontext, list.get(position).getGoodsimg(), holder.incomeItemImg);
            holder.incomeItemName1.setText(list.get(position).getShopname());
            holder.incomeItemInfo.setText(list.get(position).getGoodsname());
            holder.incomeItemTypename1.setText("商品退货");
            holder.incomeItemMoney1.setText(list.get(position).getMoneyvalue() + "元");
            holder.incomeItemTimes1.setText(TimeUtils.formatDate(list.get(position).getPaytime()));

        }

    }


    @Override
    public int getItemCount() {

        // Throws NullPointerException until setAdapterData has supplied a list, so that call must
        // come before the adapter is attached.
        return list.size();
    }

    /**
     * Only stores the reference and sends no change notification, so after giving new data the
     * caller has to call notifyDataSetChanged or a finer notify method.
     */
    public void setAdapterData(List<MoneyFlowListBean.DataBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.income_item_img)
        ImageView incomeItemImg;
        @BindView(R.id.income_item_name1)
        TextView incomeItemName1;
        @BindView(R.id.income_item_info)
        TextView incomeItemInfo;
        @BindView(R.id.income_item_typename1)
        TextView incomeItemTypename1;
        @BindView(R.id.income_item_money1)
        TextView incomeItemMoney1;
        @BindView(R.id.income_item_times1)
        TextView incomeItemTimes1;
        @BindView(R.id.income_item_layout1)
        LinearLayout incomeItemLayout1;
        @BindView(R.id.income_item_typename2)
        TextView incomeItemTypename2;
        @BindView(R.id.income_item_name2)
        TextView incomeItemName2;
        @BindView(R.id.income_item_name2_layout)
        LinearLayout incomeItemName2Layout;
        @BindView(R.id.income_item_typename3)
        TextView incomeItemTypename3;
        @BindView(R.id.income_item_money2)
        TextView incomeItemMoney2;
        @BindView(R.id.income_item_times2)
        TextView incomeItemTimes2;
        @BindView(R.id.income_item_layout2)
        LinearLayout incomeItemLayout2;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
