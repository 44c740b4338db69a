/*
 * Draws a row of tab titles. The title at selectPosition gets gradient text and a visible
 * indicator; the others get flat gray text and a hidden indicator. Tapping a title stores its
 * position, then rebinds every row so changeState repaints both the old and new selection. After
 * that it notifies the optional listener. setData only stores the list, so the caller must refresh
 * the adapter after it.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.List;

public class SquareIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Public so the host can preselect a tab; it starts at 0, the first title, and changeState
     * reads it on each bind.
     */
    public int selectPosition = 0;
    Context mContext;
    List<String> titleList;
    OnItemClickListener listner;

    public SquareIndicatorAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the item root's XML layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.square_indicator_item, null, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holer1 = (MyViewHolder) holder;
        holer1.tv_title.setText(titleList.get(position));
        changeState(holer1, position);
        holer1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                // A full refresh is needed because the previously selected row must lose its
                // highlight, not just the tapped row gain one.
                notifyDataSetChanged();
                if (listner != null) {
                    listner.onItem(position);
                }
            }
        });
    }


    private void changeState(MyViewHolder holder, int position) {
        if (position == selectPosition) {
            // setColor gets color resource ids for the gradient start and end; the unselected
            // branch passes the same gray twice for a flat color.
            holder.tv_title.setColor(R.color.text_color_start, R.color.text_color_end);
            holder.iv_indicator.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setColor(R.color.gray_808, R.color.gray_808);
            // INVISIBLE keeps the indicator's space, so titles don't shift when the selection
            // moves.
            holder.iv_indicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero while titleList is null lets the adapter be attached before setData.
        return titleList == null ? 0 : titleList.size();
    }

    public void setData(List<String> titleList) {
        this.titleList = titleList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public GradientTextView tv_title;
        public ImageView iv_indicator;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (GradientTextView) itemView.findViewById(R.id.tv_title);
            iv_indicator = (ImageView) itemView.findViewById(R.id.iv_indicator);
        }
    }

    public interface OnItemClickListener {

        void onItem(int pos);
    }

    public void setOnItemClickListner(OnItemClickListener listener) {
        this.listner = listener;
    }
}
