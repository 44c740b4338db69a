/*
 * Supplies twelve cells for the grid in NearAdapter1's first row. Position 0 inflates
 * near_all_textview and positions 1 to 11 inflate near_tab_textview. Binding sets nothing, so each
 * cell shows its layout as inflated. The constructor builds a white rounded drawable with a 1dp
 * gray_808 stroke.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

public class NearTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final GradientDrawable gradientDrawable;
    Context mContext;
    public static final int ITEM1 = 1;
    public static final int ITEM2 = 2;

    public NearTabAdapter(Context context) {
        mContext = context;
        gradientDrawable = UiUtils.setTextView(0xffffffff, DimenUtils.dp2px(16));
        gradientDrawable.setStroke(DimenUtils.dp2px(1),mContext.getResources().getColor(R.color.gray_808));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns ITEM1 only for position 0, so near_all_textview appears once, at
        // the start of the grid.
        if (viewType == ITEM1) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.near_all_textview, null));
        } else {
            return new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.near_tab_textview, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // In NearAdapter1's four-column GridLayoutManager, twelve cells fill exactly three rows.
        return 12;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM1;
        } else {
            return ITEM2;
        }
    }

    /**
     * Neither holder keeps view references, because binding changes nothing in the cells.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {

        public MyViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
