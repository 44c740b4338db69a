/*
 * Shows a list of SignedLiveNoBean body entries as item_more2 rows, each with an avatar, name, fan
 * count, salary, commission share and a quantity counter. The caller must call setAdapterData
 * before the list is shown, because getItemCount and onBindViewHolder read the stored list
 * directly. Each bind resets the counter to 1 and wires four click handlers. The minus and plus
 * images change the counter in place. Taps on the contract text and the avatar go to the listener
 * set with setOnItemClickListener, and the contract tap also carries the current count.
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
import com.li.newhuangjinbo.mime.service.entity.SignedLiveNoBean;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class SignedLiveMoreAdapter extends RecyclerView.Adapter<SignedLiveMoreAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context mcontext;

    /**
     * Stored by reference from setAdapterData. Each bind reads the item at its position from this
     * list.
     */
    private List<SignedLiveNoBean.DataBean.BodyBean> list;

    public SignedLiveMoreAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public SignedLiveMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_more2, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only swaps the list reference and does not notify the adapter, so a caller that changes data
     * on an attached list must refresh it separately.
     */
    public void setAdapterData(List<SignedLiveNoBean.DataBean.BodyBean> listBean) {
        this.list = listBean;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The contract tap parses the counter text and reports it with the row position. The text
        // is always a whole number because only this method writes it.
        holder.more2Contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(holder.more2Num.getText().toString());
                onItemClickListener.click(v, position, num);
            }
        });
        holder.more2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An avatar tap reports 0 as the count, so the listener can tell it from a
                // contract tap, which reports at least 1.
                onItemClickListener.click(v, position, 0);
            }
        });
        holder.more2Sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(holder.more2Num.getText().toString());
                // The counter never goes below 1. At 1 the minus tap writes 1 again; above 1 it
                // subtracts one, so 3 becomes 2.
                if (num == 1) {
                    holder.more2Num.setText("1");
                } else if (num > 1) {
                    holder.more2Num.setText("" + (num-1));
                }
            }
        });
        holder.more2Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(holder.more2Num.getText().toString());
                // The plus tap has no upper limit, so 5 becomes 6.
                holder.more2Num.setText("" + (num+1));
            }
        });
        // Resetting on every bind keeps a recycled holder from showing a count chosen on another
        // row.
        holder.more2Num.setText("1");

        // With a null or empty image URL the load is skipped and the view's image is cleared.
        if (!TextUtils.isEmpty(list.get(position).getUserImage())) {
            ImageLoader.loadCircleImage(list.get(position).getUserImage(), holder.more2Img);
        } else {
            holder.more2Img.setImageDrawable(null);
        }

        holder.more2Name.setText(list.get(position).getUserName());
        holder.more2Fans.setText(UiUtils.setPlayOrViewTimes(list.get(position).getFans()));
        // A salary of 0 hides the salary row. A positive salary shows it after the ￥ sign, so 3000
        // becomes ￥3000.
        if (list.get(position).getSalary() == 0) {
            holder.more2MoneyLayout.setVisibility(View.GONE);
        } else if (list.get(position).getSalary() > 0) {
            holder.more2MoneyLayout.setVisibility(View.VISIBLE);
            holder.more2Money.setText("￥"+list.get(position).getSalary());
        }
        // The commission share follows the same rule and is shown with a percent sign, so 15
        // becomes 15%.
        if (list.get(position).getProportion() == 0) {
            holder.more2BrokerageLayout.setVisibility(View.GONE);
        } else if (list.get(position).getProportion() > 0) {
            holder.more2BrokerageLayout.setVisibility(View.VISIBLE);
            holder.more2Brokerage.setText(list.get(position).getProportion()+"%");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its constructor calls ButterKnife.bind, which fills the annotated fields from the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.more2_img)
        ImageView more2Img;
        @BindView(R.id.more2_name)
        TextView more2Name;
        @BindView(R.id.more2_fans)
        TextView more2Fans;
        @BindView(R.id.more2_sub)
        ImageView more2Sub;
        @BindView(R.id.more2_num)
        TextView more2Num;
        @BindView(R.id.more2_add)
        ImageView more2Add;
        @BindView(R.id.more2_money)
        TextView more2Money;
        @BindView(R.id.more2_brokerage)
        TextView more2Brokerage;
        @BindView(R.id.more2_contract)
        TextView more2Contract;
        @BindView(R.id.more2_money_layout)
        LinearLayout more2MoneyLayout;
        @BindView(R.id.more2_brokerage_layout)
        LinearLayout more2BrokerageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called by the contract and avatar taps. It has package visibility and is set through
     * setOnItemClickListener.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * num is the counter value for a contract tap and 0 for an avatar tap.
         */
        void click(View view, int postion, int num);
    }
}
