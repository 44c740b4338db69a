/*
 * Renders a fixed set of item_interest rows, each wrapped in an EndHolder. The holder caches the
 * views for image, description, location, prices, count and a GradientTextView label. The adapter
 * is typed on EndHolder, so onBindViewHolder receives it without a cast. The string list passed in
 * is stored but plays no part in the count.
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

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

public class StoreHolderHolderAdapter extends RecyclerView.Adapter<StoreHolderHolderAdapter.EndHolder> {
    private final Context mContext;
    private final ArrayList<String> listData;

    public StoreHolderHolderAdapter(Context context, ArrayList<String> listData) {
        this.mContext = context;
        this.listData = listData;
    }

    @Override
    public EndHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interest, parent, false);
        return new EndHolder(view);
    }

    @Override
    public void onBindViewHolder(EndHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Four rows regardless of the size of listData.
        return 4;
    }


    /**
     * Looks up all eight child views once when the row is inflated, so later binding does not
     * search the view tree.
     */
    class EndHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItemInterest;
        private ImageView ivImagInterest;
        private TextView tvScripInterest;
        private GradientTextView tvBaoyou;
        private TextView tvLocation;
        private TextView tvNewPriceInterest;
        private TextView tvOldPriceInterest;
        private TextView tvNum;

        public EndHolder(View view) {
            super(view);

            llItemInterest = view.findViewById(R.id.ll_item_interest);

            ivImagInterest = view.findViewById(R.id.iv_imag_interest);
            tvScripInterest = view.findViewById(R.id.tv_scrip_interest);
            tvBaoyou = view.findViewById(R.id.tv_baoyou);
            tvLocation = view.findViewById(R.id.tv_location);
            tvNewPriceInterest = view.findViewById(R.id.tv_new_price_interest);
            tvOldPriceInterest = view.findViewById(R.id.tv_old_price_interest);

            tvNum = view.findViewById(R.id.tv_num);

        }
    }
}
