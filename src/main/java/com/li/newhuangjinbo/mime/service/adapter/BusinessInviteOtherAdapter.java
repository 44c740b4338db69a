/*
 * Fills a RecyclerView with pending invitations of type
 * BusinessInviteNoSignedBean.DataBean.HeadBean. Each row shows the inviter's avatar and name,
 * optional commission and salary rows, the term in months and a fixed caption. setAdapterData must
 * come before layout, because the count and the bindings read the list directly. The no, yes and
 * avatar views all report to a single listener with only the row position, so the receiver tells
 * them apart by the view passed in.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class BusinessInviteOtherAdapter extends RecyclerView.Adapter<BusinessInviteOtherAdapter.ViewHolder> {
    private final Context mcontext;
    /**
     * Kept by reference from setAdapterData; it is not copied.
     */
    private List<BusinessInviteNoSignedBean.DataBean.HeadBean> list;
    OnItemClickListener onItemClickListener;

    public BusinessInviteOtherAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public BusinessInviteOtherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_other, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BusinessInviteOtherAdapter.ViewHolder holder, final int position) {

        // The shop image is made visible on every bind, whatever the record holds.
        holder.otherShopImg.setVisibility(View.VISIBLE);
        // All three click targets share the listener and pass only the bound position. The
        // listener has to be set before the first tap.
        holder.otherNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.click(view, position);
            }
        });
        holder.otherYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.click(view, position);
            }
        });
        holder.otherImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.click(view, position);
            }
        });
        holder.otherName.setText(list.get(position).getUserName());
        // With an empty or null image URL, the avatar drawable is cleared, so a recycled holder
        // does not keep showing the previous row's picture.
        if (!TextUtils.isEmpty(list.get(position).getUserImage())) {
            ImageLoader.loadCircleImage(list.get(position).getUserImage(), holder.otherImg);
        } else {
            holder.otherImg.setImageDrawable(null);
        }
        // Only an exact 0 hides the commission row; any other value shows it, for example 10.0 as
        // "10.0%".
        if (list.get(position).getProportion() == 0.00) {
            holder.otherBrokerageLayout.setVisibility(View.GONE);
        } else {
            holder.otherBrokerageLayout.setVisibility(View.VISIBLE);
            holder.otherBrokerage.setText(list.get(position).getProportion() + "%");
        }
        // Salary follows the same rule: 0 hides the row, and 800.0 is shown as "￥800.0".
        if (list.get(position).getSalary() == 0.00) {
            holder.otherMoneyLayout.setVisibility(View.GONE);
        } else {
            holder.otherMoneyLayout.setVisibility(View.VISIBLE);
            holder.otherMoney.setText("￥" + list.get(position).getSalary());
        }
        // The term is always shown with its number in red, so a term of 0 is displayed as "期限: 0
        // 个月" rather than left blank.
        String str = "期限: <font color=\"#FF0000\">" + list.get(position).getTerm() + "</font> 个月";
        holder.otherTime.setText(Html.fromHtml(str));
        holder.otherTextTime.setText("邀请您推广他的商品");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the list reference without notifying, so the caller has to refresh the RecyclerView.
     */
    public void setAdapterData(List<BusinessInviteNoSignedBean.DataBean.HeadBean> list) {
        this.list = list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.other_img)
        ImageView otherImg;
        @BindView(R.id.other_name)
        TextView otherName;
        @BindView(R.id.other_shop_img)
        ImageView otherShopImg;
        @BindView(R.id.other_time)
        TextView otherTime;
        @BindView(R.id.other_money)
        TextView otherMoney;
        @BindView(R.id.other_money_layout)
        LinearLayout otherMoneyLayout;
        @BindView(R.id.other_brokerage)
        TextView otherBrokerage;
        @BindView(R.id.other_brokerage_layout)
        LinearLayout otherBrokerageLayout;
        @BindView(R.id.other_no)
        TextView otherNo;
        @BindView(R.id.other_yes)
        TextView otherYes;
        @BindView(R.id.other_text_time)
        TextView otherTextTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives taps on the no, yes and avatar views with the row's bound position.
     */
    public interface OnItemClickListener {
        void click(View v, int p);
    }

}
