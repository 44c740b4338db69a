/*
 * Shows text labels as clickable chips, styling a label as selected when its text is in selectList
 * and in plain gray otherwise. allList supplies both the order and the text of the rows.
 * onBindViewHolder styles each row and forwards clicks, with the row's position, to the
 * MyItemClickListener. move reorders allList in place.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

public class LableMadeAdapter extends RecyclerView.Adapter<LableMadeAdapter.LableViewHolder> {
    private final Context mContext;
    /**
     * Selection is matched by string content, not index, so reordering allList through move keeps
     * the same labels highlighted. If allList holds duplicate strings, every copy shows as
     * selected.
     */
    public final ArrayList<String> selectList;
    public final ArrayList<String> allList;
    private final Handler handler;
    MyItemClickListener mItemClickListener;
    private String selectString;

    public LableMadeAdapter(Context mContext, ArrayList<String> selectList, ArrayList<String> allList, Handler handler) {
        this.mContext = mContext;
        this.selectList = selectList;
        this.allList = allList;
        this.handler = handler;


    }


    @Override
    public LableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lable, null, false);
        return new LableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LableMadeAdapter.LableViewHolder holder, final int position) {
        selectString = allList.get(position);
        if (selectList.contains(selectString)) {
            LogUtil.e("TAGD", selectString + "selectString");
            LogUtil.e("TAGD", "true");
            // Selected labels get start and end colours, passed as color resource ids, plus a
            // distinct background. Unselected labels use the same gray for both ends.
            holder.tv_lable_info.setColor(R.color.text_color_start, R.color.text_color_end);
            holder.tv_lable_info.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.big_zi_bg));
        } else {
            LogUtil.e("TAGD", "false");
            holder.tv_lable_info.setColor(R.color.gray_808, R.color.gray_808);
            holder.tv_lable_info.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cancle_attention));
        }
        holder.tv_lable_info.setText(allList.get(position));
        // Each bind installs a new listener, replacing the one from the holder's earlier position.
        // setOnItemClickListener must be called before the first click, since the listener is
        // invoked without a null check.
        holder.tv_lable_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(v, position);

            }
        });

    }

    // Moves a label within allList so that it ends up at toPosition
    public void move(int formPosition, int toPosition) {
        // For example, move(0,2) on [A,B,C,D] removes A to give [B,C,D], then inserts it at 2 to
        // give [B,C,A,D].
        String fromStr = allList.remove(formPosition);
        allList.add(toPosition, fromStr);
        // notifyItemMoved lets RecyclerView animate this one row to its new place without
        // rebinding the rows in between.
        notifyItemMoved(formPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }

    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;

    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    public class LableViewHolder extends RecyclerView.ViewHolder {


        GradientTextView tv_lable_info;

        public LableViewHolder(View v) {
            super(v);


            tv_lable_info = v.findViewById(R.id.tv_lable_info);
            // Gives each new holder the unselected style; onBindViewHolder overrides it for
            // selected labels.
            tv_lable_info.setColor(R.color.gray_808, R.color.gray_808);
            tv_lable_info.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cancle_attention));


        }


    }

}
