/*
 * Shows a grid of categories, one row per StoreTypeBean.DataBean from setData. Each row is
 * inflated from grid_header1_item, its image is loaded with Glide from the category URL and its
 * text is the category name. Tapping a row reports that category's id and name to the
 * OnitemclickListener set by setOnitemclickListener. setData must run with a non-null list before
 * the RecyclerView first asks for the item count, and the listener must be set before any tap.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.store.bean.StoreTypeBean;

import java.util.List;

public class StoreHeader2Adapter extends RecyclerView.Adapter {

    private final Context mContext;


    private List<StoreTypeBean.DataBean> icondata;
    OnitemclickListener onitemclickListener;

    /**
     * Keeps the caller's list itself rather than a copy and does not notify the RecyclerView, so
     * changes show only after the caller triggers a refresh.
     */
    public void setData(List<StoreTypeBean.DataBean> icondata) {
        this.icondata = icondata;
    }

    public StoreHeader2Adapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_header1_item, parent, false);
        return new StoreHeader2Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StoreHeader2Holder storeHeader2Holder = (StoreHeader2Holder) holder;

        // Read into final locals so the click handler reports the category of the row as it was
        // bound here.
        final int categoryId = icondata.get(position).getCategoryId();
        final String categoryName = icondata.get(position).getCategoryName();

        storeHeader2Holder.llItemStoreHeader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onitemclickListener.onItemClickListener(categoryId,categoryName);
            }
        });

        // A failed load shows default_new instead; centerCrop fills the image view while keeping
        // the aspect ratio.
        GlideApp.with(mContext).load(icondata.get(position).getCategoryUrl())
                .error(R.drawable.default_new)
                .centerCrop().into(storeHeader2Holder.image);
        storeHeader2Holder.text.setText(icondata.get(position).getCategoryName());

    }

    @Override
    public int getItemCount() {
        // Throws if setData was never called, since icondata starts null.
        return icondata.size();
    }


    class StoreHeader2Holder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView text;
        private LinearLayout llItemStoreHeader2;


        public StoreHeader2Holder(View view) {
            super(view);
            llItemStoreHeader2 = view.findViewById(R.id.ll_item_store_header2);
            image = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);


        }
    }


    public void setOnitemclickListener(OnitemclickListener onitemclickListener) {
        this.onitemclickListener = onitemclickListener;
    }


    /**
     * Receives the category id and name of the tapped row.
     */
    public interface OnitemclickListener {
        void onItemClickListener(int typeId,String typeName);
    }

}
