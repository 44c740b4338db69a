/*
 * Renders one RecyclerView row per SignedLiveYesBean.DataBean: a circle avatar, the user name, a
 * formatted expiration date, optional salary and percentage rows, and controls chosen by status.
 * The list comes through setAdapterData and must be set before the RecyclerView calls
 * getItemCount. All three buttons send the same click call to the single OnItemClickListener,
 * passing the tapped view, its position and the whole list, so the receiver tells the buttons
 * apart by view. The listener must be registered before any tap.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.SignedLiveYesBean;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.TimeUtils;

import java.util.List;

public class SignedLiveAlreadyAdapter extends RecyclerView.Adapter<SignedLiveAlreadyAdapter.ViewHolder> {
    /**
     * Used to get the LayoutInflater for every row.
     */
    private final Context mcontext;
    private List<SignedLiveYesBean.DataBean> list;
    OnItemClickListener onItemClickListener;

    public SignedLiveAlreadyAdapter(Context mContext) {
        mcontext = mContext;
    }

    @Override
    public SignedLiveAlreadyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the layout's root layout parameters and
        // leaves attachment to the RecyclerView.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.signed_live_already, parent, false);
        return new SignedLiveAlreadyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignedLiveAlreadyAdapter.ViewHolder holder, final int position) {

        // Status 0 shows the tglay view and the continue button and hides the xylayout and the
        // yes/no layout; status 1 does the reverse. Any other status sets no visibility, so the
        // row keeps whatever a recycled holder last had.
        if (list.get(position).getStatus() == 0) {
            holder.itemAlreadyTglay.setVisibility(View.VISIBLE);
            holder.itemAlreadyGoOn.setVisibility(View.VISIBLE);
            holder.itemAlreadyXylayout.setVisibility(View.GONE);
            holder.itemAlreadyYeslay.setVisibility(View.GONE);
        }
        if (list.get(position).getStatus() == 1) {
            holder.itemAlreadyTglay.setVisibility(View.GONE);
            holder.itemAlreadyGoOn.setVisibility(View.GONE);
            holder.itemAlreadyXylayout.setVisibility(View.VISIBLE);
            holder.itemAlreadyYeslay.setVisibility(View.VISIBLE);
            // A term of 0 clears the times text. Otherwise a term of 6, for example,
            // renders "期限: 6 个月" with the 6 in red through Html.fromHtml.
            if (list.get(position).getTerm() != 0) {
                String text = "期限: " + "<font color=\"#FF0000\">" + list.get(position).getTerm() + "</font>" + " 个月";
                holder.itemAlreadyTimes.setText(Html.fromHtml(text));
            } else {
                holder.itemAlreadyTimes.setText("");
            }
        }

        //图片
        ImageLoader.loadCircleImage(list.get(position).getUserImage(), holder.itemAlreadyImg);
        //姓名
        holder.itemAlreadyName.setText(list.get(position).getUserName());
        //日期
        holder.itemAlreadyTime.setText(TimeUtils.formatPhotoDate(list.get(position).getExpirationDate()));
        //底薪
        if (list.get(position).getSalary() == 0) {
            // A salary of 0 hides the salary row, and a positive one shows it as ￥ plus the
            // amount, so 3000 shows "￥3000". A negative value changes neither the visibility nor
            // the text.
            holder.itemAlreadySalaryLayout.setVisibility(View.GONE);
        } else if (list.get(position).getSalary() > 0) {
            holder.itemAlreadySalaryLayout.setVisibility(View.VISIBLE);
            holder.itemAlreadySalary.setText("￥" + list.get(position).getSalary() + "");
        }
        //佣金
        if (list.get(position).getProportion() == 0) {
            // The share follows the same rule: 0 hides its row and 15 shows "15%".
            holder.itemAlreadyBrokerageLayout.setVisibility(View.GONE);
        } else if (list.get(position).getProportion() > 0) {
            holder.itemAlreadyBrokerageLayout.setVisibility(View.VISIBLE);
            holder.itemAlreadyBrokerage.setText(list.get(position).getProportion() + "%");
        }
        //继续邀约
        holder.itemAlreadyGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same call serves continue, decline and accept, and the view argument tells
                // the receiver which one was tapped.
                onItemClickListener.click(v, position, list);
            }
        });
        //不同意
        holder.itemAlreadyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.click(v, position, list);
            }
        });
        //同意
        holder.itemAlreadyYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.click(v, position, list);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list set by setAdapterData, so that call must come first.
        return list.size();
    }

    public void setAdapterData(List<SignedLiveYesBean.DataBean> list) {
        // Only stores the reference and nothing here redraws, so the caller refreshes the
        // RecyclerView after setting data.
        this.list = list;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the binding class with the
     * matching name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_already_img)
        ImageView itemAlreadyImg;
        @BindView(R.id.item_already_name)
        TextView itemAlreadyName;
        @BindView(R.id.item_already_tglay)
        TextView itemAlreadyTglay;
        @BindView(R.id.item_already_times)
        TextView itemAlreadyTimes;
        @BindView(R.id.item_already_xylayout)
        LinearLayout itemAlreadyXylayout;
        @BindView(R.id.item_already_time)
        TextView itemAlreadyTime;
        @BindView(R.id.item_already_salary)
        TextView itemAlreadySalary;
        @BindView(R.id.item_already_salary_layout)
        LinearLayout itemAlreadySalaryLayout;
        @BindView(R.id.item_already_brokerage)
        TextView itemAlreadyBrokerage;
        @BindView(R.id.item_already_brokerage_layout)
        LinearLayout itemAlreadyBrokerageLayout;
        @BindView(R.id.item_already_go_on)
        TextView itemAlreadyGoOn;
        @BindView(R.id.item_already_no)
        TextView itemAlreadyNo;
        @BindView(R.id.item_already_yes)
        TextView itemAlreadyYes;
        @BindView(R.id.item_already_yeslay)
        LinearLayout itemAlreadyYeslay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the bind-time index into list, which is passed whole.
         */
        void click(View view, int position, List<SignedLiveYesBean.DataBean> list);
    }
}
