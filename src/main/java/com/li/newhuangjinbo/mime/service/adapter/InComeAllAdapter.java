/*
 * Shows money-flow records in a RecyclerView. Every row uses income1_item, which holds two
 * alternative sections: layout1 for goods-related entries with image, shop and goods name, and
 * layout2 for withdrawals and wages. onBindViewHolder picks the section from the record's type
 * and, for type 1, its moneyfrom. It hides the other section and fills the texts, appending "元" to
 * the amount and formatting paytime with TimeUtils. setAdapterData must run before the
 * RecyclerView asks for items, because list starts out null.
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

public class InComeAllAdapter extends RecyclerView.Adapter<InComeAllAdapter.ViewHolder> {
    private final Context mcontext;
    /**
     * Set only by setAdapterData; getItemCount and onBindViewHolder read it directly.
     */
    private List<MoneyFlowListBean.DataBean> list;
    OnItemClickListener onItemClickListener;

    public InComeAllAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View inflate = LayoutInflater.from(mcontext).inflate(R.layout.income1_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type checks are separate ifs, each matching only its own value. A type outside 0, 1
        // and 2, or type 1 with moneyfrom outside 0 to 2, sets nothing, so a reused holder keeps
        // the visibility and texts of the record it showed before. Example: type 0 with a
        // moneyvalue printing as 50 hides layout1, shows layout2 without the name row, and shows
        // "50元".
        if (list.get(position).getType() == 0) {//提现
            holder.incomeItemLayout1.setVisibility(View.GONE);
            holder.incomeItemLayout2.setVisibility(View.VISIBLE);
            // Withdrawals carry no shop name, so the name row is hidden. The wage branch makes it
            // visible again, which matters because holders are reused across records.
            holder.incomeItemName2Layout.setVisibility(View.GONE);
            holder.incomeItemTypename2.setText("提现到账");
            holder.incomeItemTypename3.setText("微信提现");
            holder.incomeItemMoney2.setText(list.get(position).getMoneyvalue() + "元");
            holder.incomeItemTimes2.setText(TimeUtils.formatDate(list.get(position).getPaytime()));

        }

        if (list.get(position).getType() == 1) {//收入
            // Within income, moneyfrom selects the section: 0 (wage) uses layout2 with the shop
            // name, while 1 and 2 both use layout1 and differ only in the label text.
            if (list.get(position).getMoneyfrom() == 0) {//工资
                holder.incomeItemLayout1.setVisibility(View.GONE);
                holder.incomeItemLayout2.setVisibility(View.VISIBLE);
                holder.incomeItemName2Layout.setVisibility(View.VISIBLE);
                holder.incomeItemTypename2.setText("工资到账");
                holder.incomeItemTypename3.setText("工资");
                holder.incomeItemName2.setText(list.get(position).getShopname());
                holder.incomeItemMoney2.setText(list.get(position).getMoneyvalue() + "元");
                holder.incomeItemTimes2.setText(TimeUtils.formatDate(list.get(position).getPaytime()));
            }
            if (list.get(position).getMoneyfrom() == 1) {//小视频
                holder.incomeItemLayout1.setVisibility(View.VISIBLE);
                holder.incomeItemLayout2.setVisibility(View.GONE);

                // Loads the record's goodsimg into the row image through ImageLoader, using the
                // adapter's context.
                ImageLoader.showImage(mcontext, list.get(position).getGoodsimg(), holder.incomeItemImg);
                holder.incomeItemName1.setText(list.get(position).getShopname());
                holder.incomeItemInfo.setText(list.get(position).getGoodsname());
                holder.incomeItemTypename1.setText("小视频销售");
                holder.incomeItemMoney1.setText(list.get(position).getMoneyvalue() + "元");
                holder.incomeItemTimes1.setText(TimeUtils.formatDate(list.get(position).getPaytime()));
            }
            if (list.get(position).getMoneyfrom() == 2) {//直播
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

        // Refunds fill the goods section exactly as sales do, with only the label changed.
        if (list.get(position).getType() == 2) {//退款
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
        // Throws NullPointerException if the RecyclerView asks for a count before setAdapterData
        // has supplied a list.
        return list.size();
    }

    /**
     * Keeps the caller's list reference and sends no notification, so the caller must notify the
     * adapter or attach it afterwards for the rows to reflect the data.
     */
    public void setAdapterData(List<MoneyFlowListBean.DataBean> list) {
        this.list = list;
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

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
