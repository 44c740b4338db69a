package com.li.newhuangjinbo.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器的基类：持有数据和上下文，子类只需实现 getView
 */
public abstract class GLBaseAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected Context ctx;

    public GLBaseAdapter(List<T> list, Context ctx) {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
