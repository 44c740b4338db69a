/*
 * Renders one gold-coin record per ListView row from a list of GoldBean.DataBean. Each row splits
 * the record's formatted timestamp into a month-day part and a time part, shows the gold amount
 * followed by 金币, and shows the record's content text. GoldBeansRecordAdapter creates one of these
 * for each month's nested list, so a new instance is built every time that month row is bound.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.GoldBean;
import com.li.newhuangjinbo.util.TimeUtils;

import java.util.List;

class ExpandableBeanstAdapter extends BaseAdapter {
    private final List<GoldBean.DataBean> dataContentList;
    private final Context mcontext;
    public ExpandableBeanstAdapter(List<GoldBean.DataBean> dataContentList, Context mcontext) {
        this.dataContentList = dataContentList;
        this.mcontext = mcontext;
    }

    @Override
    public int getCount() {
        return dataContentList.size();
    }

    /**
     * No item object is exposed: the row data is reached only through getView, and getItemId
     * reports 0 for every row.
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

        // Inflates and looks up the views only for a fresh row and keeps the holder in the view's
        // tag, so a recycled convertView skips findViewById.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_gold_beans_recharge_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // formatDate's result must be at least 11 characters long, or one of these substring calls
        // throws. Characters 5 to 9 become the month text and index 11 onward becomes the time, so
        // a value laid out as yyyy-MM-dd HH:mm gives MM-dd and HH:mm.
        String time = TimeUtils.formatDate(dataContentList.get(position).getTime());
        String timeMonth = time.substring(5,10);
        String timeDay = time.substring(11,time.length());

        holder.goldBeansRechargeContentMonth.setText(timeMonth);
        holder.goldBeansRechargeContentTime.setText(timeDay);

        // Number concatenation turns the gold value into text before the 金币 suffix is added.
        holder.goldBeansRechargeContentGold.setText(dataContentList.get(position).getGold()+"金币");
        holder.goldBeansRechargeContentPay.setText(dataContentList.get(position).getContent());

        return convertView;
    }

    /**
     * Holds the row's views; it is created once per inflated row and reused through the tag.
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
