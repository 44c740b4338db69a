/*
 * Lays out a list whose last row differs from the rest. getItemViewType marks the final position
 * as type 1 and every other position as type 0, and onCreateViewHolder picks the layout and holder
 * class from that type. The string list only fixes the row count and where the last row falls.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class StoreHolderHolder3Adapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final ArrayList<String> arrayList;

    public StoreHolderHolder3Adapter(Context context, ArrayList<String> arrayList) {
        this.mContext = context;
        this.arrayList = arrayList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 gives an ordinary item_adapter3 row; any other type gives the header4_end row.
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter3, parent, false);
            return new Storeadapter3Holder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.header4_end, parent, false);
            return new Storeadapter3Holder2(view);


        }

    }

    @Override
    public int getItemViewType(int position) {
        // With five strings, positions 0 to 3 return 0 and position 4 returns 1; with one string,
        // its only row is the type 1 row.
        if (position == arrayList.size() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    class Storeadapter3Holder extends RecyclerView.ViewHolder {

        public Storeadapter3Holder(View view) {
            super(view);

        }
    }

    class Storeadapter3Holder2 extends RecyclerView.ViewHolder {


        public Storeadapter3Holder2(View view) {
            super(view);

        }
    }


}
