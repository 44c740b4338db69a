/*
 * Shows one ListView row per month; the row count comes from the map's size. Each row shows the
 * month part of its title from titleList plus a MyListView filled by a new ExpandableBeanstAdapter
 * with that month's records from the map. setData must run before the list is shown, since both
 * fields start null. setData does not notify the list, so the caller must refresh it afterwards.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.widget.MyListView;
import com.li.newhuangjinbo.mime.service.entity.GoldBean;
import com.li.newhuangjinbo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoldBeansRecordAdapter extends BaseAdapter {
    private Map<String, List<GoldBean.DataBean>> map;
    private ArrayList<String> titleList;
    private final Context mcontext;

    public GoldBeansRecordAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        // The count comes from the map but titles come from titleList, so the two must have the
        // same size or getView indexes past the list.
        return map.size();
    }

    @Override
    public Object getItem(int position) {
        return titleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_gold_beans_recharge_month, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String time = titleList.get(position);
        LogUtil.e("TAGD", "titleList.get(position)" + titleList.get(position));
        // Everything from index 5 on becomes the month, so a title laid out as yyyy-MM gives MM,
        // which is then shown with 月.
        String timeMonth = time.substring(5, time.length());
        holder.goldBeansRechargeMonth.setText(timeMonth + "月");
        // Each bind builds a fresh nested adapter. map.get returns null for a title that is not a
        // key, and the nested adapter's getCount would then throw.
        holder.goldBeansRechargeContent.setAdapter(new ExpandableBeanstAdapter(map.get(time), mcontext));


        return convertView;
    }

    /**
     * Stores the caller's collections directly and calls no notify method, so a later refresh is
     * needed to show them.
     */
    public void setData(ArrayList<String> titleList, Map<String, List<GoldBean.DataBean>> map) {
        this.titleList = titleList;
        this.map = map;
    }

    static class ViewHolder {
        @BindView(R.id.gold_beans_recharge_month)
        TextView goldBeansRechargeMonth;
        @BindView(R.id.gold_beans_recharge_content)
        MyListView goldBeansRechargeContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
