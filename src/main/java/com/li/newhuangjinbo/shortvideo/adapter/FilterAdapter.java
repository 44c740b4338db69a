/*
 * Shows a list of GridType titles in a RecyclerView, one text cell per item, and reports taps to
 * one optional listener. setData replaces the whole backing list and redraws every row.
 * onBindViewHolder reads the item at the row's position and wires a click on the text to pass that
 * item and position on.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.shortvideo.model.GridType;
import com.li.newhuangjinbo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<GridType> datas = new ArrayList<>();

    public void setData(List<GridType> list) {
        // The items are copied into the adapter's own list, so later edits to the caller's list do
        // not show until setData is called again.
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortvideo_grid_layout, null);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        final GridType type = datas.get(position);
        // A title that StringUtils treats as empty still sets empty text, so a recycled holder
        // does not keep an earlier row's title.
        if (StringUtils.isEmpty(type.getTitle())) {
            holder.shortVideoGridTxt.setText("");
        }else {
            holder.shortVideoGridTxt.setText(type.getTitle());
        }
        // The listener is checked when a row binds, so it must be set before rows are bound for
        // their taps to be reported.
        if (mOnItemClickListener != null) {
            holder.shortVideoGridTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClickItem(type, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class FilterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.short_video_grid_txt)
        TextView shortVideoGridTxt;

        public FilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(GridType type, int position);
    }
}
