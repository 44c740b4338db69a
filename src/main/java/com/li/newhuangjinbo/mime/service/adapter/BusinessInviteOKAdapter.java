/*
 * Fills a RecyclerView with invitation records of type ContractShopListOkBean.DataBean. Each row
 * shows an avatar, a name, an expiration date, optional salary and commission rows, and an action
 * area chosen by the record's status. getItemCount and onBindViewHolder read the stored list
 * directly, so setAdapterData has to be called before the RecyclerView lays out.
 * setOnItemClickListener has to be called before any button is tapped. All three buttons in a row
 * report to the same listener with the row position and the whole list, so the receiver tells them
 * apart by the view it is given.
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
import com.li.newhuangjinbo.mime.service.entity.ContractShopListOkBean;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.TimeUtils;

import java.util.List;

public class BusinessInviteOKAdapter extends RecyclerView.Adapter<BusinessInviteOKAdapter.ViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context mcontext;
    /**
     * The caller's list is kept by reference, so changes the caller makes to it show up at the
     * next bind.
     */
    private List<ContractShopListOkBean.DataBean> list;
    OnItemClickListener onItemClickListener;

    public BusinessInviteOKAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public BusinessInviteOKAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.business_invite_ok_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BusinessInviteOKAdapter.ViewHolder holder, final int position) {

        // Status 0 shows the tglay text and the go-on button and hides the agreement block with
        // the yes/no buttons. Status 1 reverses all four visibilities and also fills in the term
        // text.
        if (list.get(position).getStatus() == 0) {
            holder.businessInviteOkTglay.setVisibility(View.VISIBLE);
            holder.businessInviteOkGoOn.setVisibility(View.VISIBLE);
            holder.businessInviteOkXylayout.setVisibility(View.GONE);
            holder.businessInviteOkYeslay.setVisibility(View.GONE);
        }
        if (list.get(position).getStatus() == 1) {
            holder.businessInviteOkTglay.setVisibility(View.GONE);
            holder.businessInviteOkGoOn.setVisibility(View.GONE);
            holder.businessInviteOkXylayout.setVisibility(View.VISIBLE);
            holder.businessInviteOkYeslay.setVisibility(View.VISIBLE);
            if (list.get(position).getTerm() != 0) {
                // Html.fromHtml renders the term in red. A term of 3 gives "期限: 3 个月" with the 3
                // in red. A term of 0 clears the text.
                String str = "期限: <font color=\"#FF0000\">" + list.get(position).getTerm() + "</font> 个月";
                holder.businessInviteOkTimes.setText(Html.fromHtml(str));
            } else {
                holder.businessInviteOkTimes.setText("");
            }
        }
        // Loads the avatar, cropped to a circle, through the app's ImageLoader.
        ImageLoader.loadCircleImage(list.get(position).getUserImage(), holder.businessInviteOkImg);
        holder.businessInviteOkName.setText(list.get(position).getUserName());
        // The expiration date is turned into display text by TimeUtils.formatPhotoDate.
        holder.businessInviteOkTime.setText(TimeUtils.formatPhotoDate(list.get(position).getExpirationDate()));
        // A salary of exactly 0 hides the salary row. A positive salary shows it with a ￥ prefix;
        // for example, 1500.0 is shown as "￥1500.0", because concatenating a double keeps its
        // decimal part.
        if (list.get(position).getSalary() == 0.00) {
            holder.businessInviteOkSalaryLayout.setVisibility(View.GONE);
        } else if (list.get(position).getSalary() > 0.00) {
            holder.businessInviteOkSalaryLayout.setVisibility(View.VISIBLE);
            holder.businessInviteOkSalary.setText("￥" + list.get(position).getSalary());
        }
        // The commission row follows the same rule. For example, a proportion of 5.0 is shown as
        // "5.0%".
        if (list.get(position).getProportion() == 0.00) {
            holder.businessInviteOkBrokerageLayout.setVisibility(View.GONE);
        } else if (list.get(position).getProportion() > 0.00) {
            holder.businessInviteOkBrokerageLayout.setVisibility(View.VISIBLE);
            holder.businessInviteOkBrokerage.setText(list.get(position).getProportion() + "%");
        }
        // position is captured as final at bind time. The listener therefore receives the position
        // the row had when it was bound.
        holder.businessInviteOkGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 重新发起邀请
                onItemClickListener.click(view, position, list);
            }
        });
        holder.businessInviteOkNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消邀约
                onItemClickListener.click(view, position, list);
            }
        });
        holder.businessInviteOkYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //同意并签约
                onItemClickListener.click(view, position, list);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count is the size of the list set through setAdapterData.
        return list.size();
    }

    /**
     * Only the reference is swapped and no notify call is made here, so the caller must call a
     * notify method on the adapter for existing rows to refresh.
     */
    public void setAdapterData(List<ContractShopListOkBean.DataBean> list) {
        this.list = list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.business_invite_ok_img)
        ImageView businessInviteOkImg;
        @BindView(R.id.business_invite_ok_name)
        TextView businessInviteOkName;
        @BindView(R.id.business_invite_ok_tglay)
        TextView businessInviteOkTglay;
        @BindView(R.id.business_invite_ok_times)
        TextView businessInviteOkTimes;
        @BindView(R.id.business_invite_ok_xylayout)
        LinearLayout businessInviteOkXylayout;
        @BindView(R.id.business_invite_ok_time)
        TextView businessInviteOkTime;
        @BindView(R.id.business_invite_ok_salary)
        TextView businessInviteOkSalary;
        @BindView(R.id.business_invite_ok_salary_layout)
        LinearLayout businessInviteOkSalaryLayout;
        @BindView(R.id.business_invite_ok_brokerage)
        TextView businessInviteOkBrokerage;
        @BindView(R.id.business_invite_ok_brokerage_layout)
        LinearLayout businessInviteOkBrokerageLayout;
        @BindView(R.id.business_invite_ok_go_on)
        TextView businessInviteOkGoOn;
        @BindView(R.id.business_invite_ok_no)
        TextView businessInviteOkNo;
        @BindView(R.id.business_invite_ok_yes)
        TextView businessInviteOkYes;
        @BindView(R.id.business_invite_ok_yeslay)
        LinearLayout businessInviteOkYeslay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below through ButterKnife's matching ViewBinding for this
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives every button tap from a row, together with its bound position and the adapter's
     * list.
     */
    public interface OnItemClickListener {
        void click(View v, int p, List<ContractShopListOkBean.DataBean> list);
    }

}
