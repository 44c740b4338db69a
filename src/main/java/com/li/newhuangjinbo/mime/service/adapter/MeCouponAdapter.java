/*
 * Gives a RecyclerView one item_coupon_list row per string in the list passed to the constructor,
 * without binding any of the strings' content into the rows.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class MeCouponAdapter extends RecyclerView.Adapter<MeCouponAdapter.MeCoupHolder> {
    private final Context mContext;
    /**
     * Held by reference, so getItemCount follows later changes the caller makes to this list.
     */
    private final ArrayList<String> arrayList;

    public MeCouponAdapter(Context context,ArrayList<String> arrayList){
        this.mContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public MeCoupHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list, null);
        return new MeCoupHolder(view);
    }

    @Override
    public void onBindViewHolder(MeCoupHolder meCoupHolder, int i) {
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

     class MeCoupHolder extends RecyclerView.ViewHolder{

        public MeCoupHolder(View inflate) {
            super(inflate);
        }
    }
}
