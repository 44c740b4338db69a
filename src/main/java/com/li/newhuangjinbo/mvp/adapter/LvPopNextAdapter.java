/*
 * Supplies a list view with five fixed labels. Count, item, id and row text all come from one
 * static array, indexed by position.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 就近筛选弹窗的筛选范围列表，条目固定
 */
public class LvPopNextAdapter extends BaseAdapter {
    /**
     * Positions run 0 to 4 and each id equals its position: for example, position 2 returns id 2
     * and the third label.
     */
    private static final String[] ITEMS = {"不限", "1km", "3km", "5km", "10km"};
    private Context context;

    public LvPopNextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ITEMS.length;
    }

    @Override
    public Object getItem(int position) {
        return ITEMS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered; the text is set on every call
        // so that a reused row never shows a stale label.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(ITEMS[position]);
        return convertView;
    }
}
