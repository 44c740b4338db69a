/*
 * Shows a fixed number of item_miaosha rows, each held by a MiaoshaAdapterHolder. The holder
 * caches the image view, the new and old price text views and two plain views. The string list
 * given to the constructor is stored but does not set the row count.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

public class StoreHolderHolder4Adapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final ArrayList<String> arrayList;

    public StoreHolderHolder4Adapter(Context context, ArrayList<String> arrayList) {
        this.mContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_miaosha, parent, false);
        return new MiaoshaAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MiaoshaAdapterHolder instances.
        MiaoshaAdapterHolder holderMiaosha = (MiaoshaAdapterHolder) holder;


    }

    @Override
    public int getItemCount() {
        // Always four rows, whatever the size of arrayList.
        return 4;
    }


    class MiaoshaAdapterHolder extends RecyclerView.ViewHolder {

        private ImageView ivImgMiaoshaoItem;
        private TextView tvNewPrice;
        /**
         * The old price uses the project's GradientTextView rather than a plain TextView.
         */
        private GradientTextView tvOldpriceMiaosha;
        private View viewTop;
        private View viewRight;

        public MiaoshaAdapterHolder(View view) {
            super(view);

            // Each view is looked up once here so binding can reuse the references.
            viewRight = view.findViewById(R.id.view_right);
            viewTop = view.findViewById(R.id.view_top);
            ivImgMiaoshaoItem = view.findViewById(R.id.iv_img_miaoshao_item);
            tvOldpriceMiaosha = view.findViewById(R.id.tv_oldprice_miaosha);
            tvNewPrice = view.findViewById(R.id.tv_new_price);


        }
    }
}
