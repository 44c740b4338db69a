/*
 * Feeds a ListView with one row per month key. Each row shows a month label and a nested
 * MyListView of that key's GoldDouBean records. setData must run before the list asks for a count
 * or a view, because titleList and map start out null. getView reuses the ViewHolder kept in the
 * row's tag. It reads the key at position i from titleList, builds the label from it, and gives
 * the nested list a fresh ExpandableContentAdapter over map.get(key).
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
import com.li.newhuangjinbo.mime.service.entity.GoldDouBean;
import com.li.newhuangjinbo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoldRechargeexpandableAdapter extends BaseAdapter {
    private final Context mcontext;
    private ArrayList<String> titleList;
    /**
     * Keyed by the same strings that titleList holds; each value is the record list for one group
     * row.
     */
    private Map<String, List<GoldDouBean.DataBean>> map;

    public GoldRechargeexpandableAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public int getCount() {
        // The count comes from the map, but getItem and getView index titleList, so titleList
        // needs at least map.size() entries for every position to resolve.
        return map.size();
    }

    @Override
    public Object getItem(int i) {
        return titleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view==null){
            view=View.inflate(mcontext, R.layout.item_gold_beans_recharge_month,null);
            viewHolder=new ViewHolder(view);
            view.setTag( viewHolder);
        }else {
            viewHolder=(ViewHolder)view.getTag();
        }
        String date=titleList.get(i);
        LogUtil.e("TAGD","titleList.get(position)"+titleList.get(i));
        // Drops the first five characters of the key, so the key must have at least five; e.g.
        // "abcdefg" becomes "fg" and is shown as "fg月".
        String substring = date.substring(5, date.length());
        viewHolder.goldBeansRechargeMonth.setText(substring+"月");
        // A new content adapter is made on every bind, so a recycled row never keeps the previous
        // key's records; a key missing from the map passes null to ExpandableContentAdapter.
        viewHolder.goldBeansRechargeContent.setAdapter(new ExpandableContentAdapter(map.get(date),mcontext));
        return view;
    }

    /**
     * Keeps the caller's list and map references as they are and sends no change notification, so
     * the ListView only sees the new data on its next refresh.
     */
    public void setData(ArrayList<String> actionGroup, Map<String, List<GoldDouBean.DataBean>> actionChild) {
        this.titleList=actionGroup;
        this.map=actionChild;
    }

    static
    class ViewHolder  {
        @BindView(R.id.gold_beans_recharge_month)
        TextView goldBeansRechargeMonth;
        @BindView(R.id.gold_beans_recharge_content)
        MyListView goldBeansRechargeContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
