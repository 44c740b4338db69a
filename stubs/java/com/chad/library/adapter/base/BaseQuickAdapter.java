// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter): a RecyclerView
// adapter that makes each row from one layout and has the subclass fill it in convert(); taps on the child views a
// row registered with BaseViewHolder.addOnClickListener go to the OnItemChildClickListener. Header and footer views
// (addHeaderView, addFooterView) are shown before and after the rows.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;
    private OnItemChildClickListener onItemChildClickListener;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private static final int HEADER_TYPE = 0x10000;
    private static final int FOOTER_TYPE = 0x20000;

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public int addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
        return headers.size() - 1;
    }

    public int addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
        return footers.size() - 1;
    }

    /** The row of an adapter position, counting the header views before it. */
    int dataPosition(int adapterPosition) {
        return adapterPosition - headers.size();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType >= FOOTER_TYPE) {
            return (K) new BaseViewHolder(footers.get(viewType - FOOTER_TYPE));
        }
        if (viewType >= HEADER_TYPE) {
            return (K) new BaseViewHolder(headers.get(viewType - HEADER_TYPE));
        }
        // Every subclass in the app binds through BaseViewHolder itself.
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int row = dataPosition(position);
        if (row >= 0 && row < mData.size()) {
            convert(holder, mData.get(row));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int row = dataPosition(position);
        return row < mData.size() ? 0 : FOOTER_TYPE + row - mData.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + mData.size() + footers.size();
    }
}
