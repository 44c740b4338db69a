/*
 * Generic base adapter for a list of T. It inflates the layout a subclass picks for each view
 * type, wraps the view in the subclass's holder, and on bind passes list.get(position) and the
 * position to that holder's bindHolder. Every position has type 0 unless a subclass overrides
 * getItemViewType.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    protected Context mContext;
    protected List<T> list;
    protected RvListener listener;
    protected LayoutInflater mInflater;
    private RecyclerView mRecyclerView;

    public RvAdapter(Context context, List<T> list, RvListener listener) {

        this.mContext = context;
        // The inflater is created once from the constructor's context and reused for every row.
        this.mInflater = LayoutInflater.from(context);

        this.list = list;
        this.listener = listener;
    }


    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(mInflater.inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public int getItemViewType(int position) {
        //设置行类型
        return 0;
    }


    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        // RvHolder is used as a raw type here, so the item at the position must be of the type the
        // subclass's holder expects or the cast fails inside bindHolder.
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Subclasses build their holder from the inflated view and pass on the shared listener.
     */
    protected abstract RvHolder getHolder(View view, int viewType);

    /**
     * Returns the layout resource to inflate for a row type.
     */
    protected abstract int getLayoutId(int viewType);



}
