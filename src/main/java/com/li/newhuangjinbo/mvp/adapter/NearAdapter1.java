/*
 * Lays out a fixed list of ten rows without binding any data. Position 0 holds a nested
 * four-column grid driven by NearTabAdapter. Positions 1 to 9 use the near_item2 layout, whose
 * IsLiveLinerLayout is set up once in the holder. onBindViewHolder is empty, so all row content
 * comes from the layouts and holder constructors.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.widget.IsLiveLinerLayout;

public class NearAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * item1 maps to MyViewHolder2 and item2 to MyViewHolder1, so the holder for a type follows
     * onCreateViewHolder, not the digit in the name.
     */
    public static final int item1 = 1;
    public static final int item2 = 2;
    public Context mContext;

    public NearAdapter1(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == item1){
            return new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.near_item1,null));
        }else{
            return new MyViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.near_item2,null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A fixed count. With getItemViewType this gives one grid row and nine near_item2 rows.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return item1;
        }else{
            return item2;
        }
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder{

        public IsLiveLinerLayout isLive;
        public MyViewHolder1(View itemView) {
            super(itemView);
            isLive = (IsLiveLinerLayout) itemView.findViewById(R.id.is_live);
            // Called only at creation. Binding is empty, so whatever this sets stays on the view
            // through recycling.
            isLive.isMiddleLive();
        }
    }
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public MyViewHolder2(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            // Each MyViewHolder2 builds its own grid and NearTabAdapter. Only position 0 uses this
            // type.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
            NearTabAdapter nearTabAdapter = new NearTabAdapter(mContext);
            recyclerView.setAdapter(nearTabAdapter);
            // Added in the constructor, so it is attached once per holder and does not pile up on
            // rebinds.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 5dp left and right and 8dp top and bottom around each cell. Offsets of
                    // neighbouring cells add up, so cells sit 10dp apart across and 16dp apart
                    // down.
                    outRect.set(DimenUtils.dp2px(5),DimenUtils.dp2px(8),DimenUtils.dp2px(5), DimenUtils.dp2px(8));
                }
            });

        }
    }
}
