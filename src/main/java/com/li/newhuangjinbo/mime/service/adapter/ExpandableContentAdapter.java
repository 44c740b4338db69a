/*
 * Lists gold-bean transaction records, one GoldDouBean.DataBean per ListView row, inflated from
 * item_gold_dou_recharge_content. For each row the timestamp from TimeUtils.formatDate is cut into
 * a month-day label and a time label. The row then shows the bean amount with the 金豆 suffix and
 * the record's content. The list passed to the constructor is kept as given, and its size is the
 * row count.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.GoldDouBean;
import com.li.newhuangjinbo.util.TimeUtils;

import java.util.List;

public class ExpandableContentAdapter extends BaseAdapter {
    private final List<GoldDouBean.DataBean> dataContentList;
    private final Context mcontext;
    public ExpandableContentAdapter(List<GoldDouBean.DataBean> dataContentList, Context mcontext) {
        this.dataContentList = dataContentList;
        this.mcontext = mcontext;
    }

    @Override
    public int getCount() {
        return dataContentList.size();
    }

    /**
     * The rows carry no lookup object: this returns null, and every row's id is 0.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means a new row, which is inflated and given its holder as a tag;
        // otherwise the tagged holder is reused, so every row passes through the same bind steps
        // below.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_gold_dou_recharge_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The two cuts need a formatted string of at least 11 characters. Indices 5 to 9 give the
        // month label and index 11 onward the time label, so a yyyy-MM-dd HH:mm layout yields
        // MM-dd and HH:mm.
        String time = TimeUtils.formatDate(dataContentList.get(position).getTime());
        String timeMonth = time.substring(5,10);
        String timeDay = time.substring(11,time.length());

        holder.goldBeansRechargeContentMonth.setText(timeMonth);
        holder.goldBeansRechargeContentTime.setText(timeDay);

        // Unlike the coin list, the amount comes from getGoldBean and is labelled 金豆.
        holder.goldBeansRechargeContentGold.setText(dataContentList.get(position).getGoldBean()+"金豆");
        holder.goldBeansRechargeContentPay.setText(dataContentList.get(position).getContent());

        return convertView;
    }

    /**
     * Field names repeat the coin layout's view ids, which this layout shares, so the same lookups
     * work for both.
     */
    static class ViewHolder {
        private TextView goldBeansRechargeContentMonth;
        private TextView goldBeansRechargeContentTime;
        private ImageView moneyImg;
        private TextView goldBeansRechargeContentGold;
        private TextView goldBeansRechargeContentPay;


        ViewHolder(View view) {
            goldBeansRechargeContentMonth = (TextView) view.findViewById(R.id.gold_beans_recharge_content_month);
            goldBeansRechargeContentTime = (TextView) view.findViewById(R.id.gold_beans_recharge_content_time);
            moneyImg = (ImageView) view.findViewById(R.id.money_img);
            goldBeansRechargeContentGold = (TextView) view.findViewById(R.id.gold_beans_recharge_content_gold);
            goldBeansRechargeContentPay = (TextView) view.findViewById(R.id.gold_beans_recharge_content_pay);
        }
    }
}
