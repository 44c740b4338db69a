/*
 * Shows a list of SignedLiveNoBean head entries as item_other rows, each with an avatar, name,
 * term, commission share, salary and two action texts. setAdapterData must come before the list is
 * shown, because item count and binding read the stored list. A tap on either action text or on
 * the avatar passes the tapped view and the row position to the OnItemClickListener. The tapped
 * view is the only value that tells these three taps apart.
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
import com.li.newhuangjinbo.mime.service.entity.SignedLiveNoBean;
import com.li.newhuangjinbo.util.ImageLoader;

import java.util.List;

public class SignedLiveOtherAdapter extends RecyclerView.Adapter<SignedLiveOtherAdapter.ViewHolder> {

    private final Context mcontext;

    /**
     * Set by reference in setAdapterData and read by position on each bind.
     */
    private List<SignedLiveNoBean.DataBean.HeadBean> list;

    public SignedLiveOtherAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public SignedLiveOtherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself while
        // still using the parent's layout params.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_other, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the reference only. Nothing is refreshed here, so the caller must notify the
     * adapter after changing data on an attached list.
     */
    public void setAdapterData(List<SignedLiveNoBean.DataBean.HeadBean> listBean) {
        this.list = listBean;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hidden on every bind, so the shop image never shows in any row, recycled or new.
        holder.otherShopImg.setVisibility(View.GONE);
        // All three handlers make the same call with the tapped view and this bind's position. The
        // listener must be set before the first tap.
        holder.otherNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.click(v, position);
            }
        });
        holder.otherYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.click(v, position);
            }
        });
        holder.otherImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.click(v, position);
            }
        });
        // Without an image URL the avatar is cleared, so a recycled row does not keep the previous
        // user's picture.
        if (!TextUtils.isEmpty(list.get(position).getUserImage())) {
            ImageLoader.loadCircleImage(list.get(position).getUserImage(), holder.otherImg);
        } else {
            holder.otherImg.setImageDrawable(null);
        }
        holder.otherName.setText(list.get(position).getUserName());
        // A share of 0 hides the commission row. Any other value shows it with a percent sign, so
        // 20 becomes 20%.
        if (list.get(position).getProportion() == 0) {
            holder.otherBrokerageLayout.setVisibility(View.GONE);
        } else {
            holder.otherBrokerageLayout.setVisibility(View.VISIBLE);
            holder.otherBrokerage.setText(list.get(position).getProportion()+"%");
        }
        // A salary of 0 hides the salary row. Any other value shows it after a fixed one-character
        // prefix.
        if (list.get(position).getSalary() == 0) {
            holder.otherMoneyLayout.setVisibility(View.GONE);
        } else {
            holder.otherMoneyLayout.setVisibility(View.VISIBLE);
            holder.otherMoney.setText("\uffe5"+list.get(position).getSalary());
        }

        // The term goes between two fixed text pieces inside a font tag colored #FF0000.
        // Html.fromHtml turns that tag into a colored span, so only the term number shows in red.
        String time = "\u671f\u9650: <font color=\"#FF0000\">"+list.get(position).getTerm()+"</font> \u4e2a\u6708";
        holder.otherTime.setText(Html.fromHtml(time));

        // The second text line is a fixed string, the same for every row.
        holder.otherTextTime.setText("\u60f3\u8981\u63a8\u5e7f\u60a8\u7684\u5546\u54c1");

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to setAdapterData.
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row view.
     */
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

    /**
     * Package-visible callback for the action and avatar taps, set through setOnItemClickListener.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void click(View view, int postion);
    }
}
