/*
 * Base holder that puts a click listener on the whole item view. Each click forwards the view id
 * and the holder's current adapter position to the RvListener given at construction. Subclasses
 * fill the views in bindHolder.
 */
package com.li.newhuangjinbo.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    protected RvListener mListener;

    public RvHolder(View itemView, int viewType, RvListener listener) {
        super(itemView);
        this.mListener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so moves after binding are reflected; during
                // a layout change it can be NO_POSITION, which is -1.
                mListener.onItemClick(v.getId(),
                        getAdapterPosition());
            }
        });
    }

    public abstract void bindHolder(T bean, int offset);

}
