/*
 * Adapts a list of music categories to a grid with one text cell per category. mSelected holds the
 * highlighted position; changeState moves it and redraws, and getView marks only the cell at that
 * position as selected.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.micvedio.bean.MusicTypeBean;

import java.util.List;

/**
 * 音乐分类格子，选中的一格高亮
 */
public class GridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MusicTypeBean.DataBean> mList;
    /**
     * Starts at 0, so the first cell is highlighted before the user picks anything.
     */
    private int mSelected = 0;

    public GridViewAdapter(Context context, List<MusicTypeBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public void changeState(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid, so getItem and getView are not reached.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled cells are reused, and only new ones are inflated.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_music_type, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_music_type);
        name.setText(mList.get(position).getTypeName());
        // Set on every bind, because a recycled cell keeps the selected state of the item it
        // showed before.
        name.setSelected(position == mSelected);
        return convertView;
    }
}
