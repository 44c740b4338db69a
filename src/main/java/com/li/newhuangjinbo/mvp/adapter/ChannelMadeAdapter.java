/*
 * Lays out a channel-editing list as four sections in order: a header at position 0, the selected
 * channels, a second header, then all channels. getItemViewType maps positions to sections and
 * onBindViewHolder subtracts the matching offset to index a list. For example, with 3 selected and
 * 5 total, the count is 10: position 0 is the header, 1–3 are selectList[0..2], 4 is the second
 * header, and 5–9 are allList[0..4]. Both lists must be set through setData before the
 * RecyclerView queries the adapter.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActChannelMade;

import java.util.ArrayList;

public class ChannelMadeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM1 = 0;
    public static final int ITEM2 = 1;
    public static final int ITEM3 = 2;
    public static final int ITEM4 = 3;
     ActChannelMade actChannelMade;
    public ArrayList<String> selectList;
    public ArrayList<String> allList;
    public ChannelMadeAdapter(ActChannelMade actChannelMade) {
        this.actChannelMade=actChannelMade;
    }

    /**
     * Each view type gets its own holder class, and the two header types have no views to bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType==ITEM1){
            View view = View.inflate(actChannelMade, R.layout.channelmade_item1, null);
            holder=new MyViewHolder1(view);
        }
        if(viewType==ITEM2){
            View view = View.inflate(actChannelMade, R.layout.channelmade_item4, null);
            holder=new MyViewHolder2(view);
        }
        if(viewType==ITEM3){
            View view = View.inflate(actChannelMade, R.layout.channelmade__item3, null);
            holder=new MyViewHolder3(view);
        }
        if(viewType==ITEM4){
            View view = View.inflate(actChannelMade, R.layout.channelmade_item2, null);
            holder=new MyViewHolder4(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the list sections get text. Selected rows skip the one header before them, and
        // all-channel rows skip both headers and every selected row.
        int viewType = getItemViewType(position);
        if(viewType==ITEM2){
            MyViewHolder2 holder1 = (MyViewHolder2) holder;
            holder1.tv_titile.setText(selectList.get(position-1));
        }
        if(viewType==ITEM4){
            MyViewHolder4 holder1 = (MyViewHolder4) holder;
            holder1.tv_titile.setText(allList.get(position-2-selectList.size()));
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the headers, so even with both lists empty the count is 2.
        return selectList.size()+allList.size()+2;
    }

    /**
     * With an empty selectList the second range is empty, so position 1 equals 0+1 and becomes the
     * second header, and the all-channel list starts at position 2.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return ITEM1;
        }else if(position>0&&position<=selectList.size()){
            return ITEM2;
        }else if(position==selectList.size()+1){
            return ITEM3;
        }else{
            return ITEM4;
        }
    }
    /**
     * Stores the references without notifying the adapter, so the caller must refresh the list
     * afterwards.
     */
    public void setData(ArrayList<String> selectList, ArrayList<String> allList) {
        this.selectList=selectList;
        this.allList=allList;

    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {

        public MyViewHolder1(View itemView) {
            super(itemView);

        }
    }
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        public TextView tv_titile;

        public MyViewHolder2(View itemView) {
            super(itemView);
            tv_titile= (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
    class MyViewHolder3 extends RecyclerView.ViewHolder {

        public MyViewHolder3(View itemView) {
            super(itemView);

        }
    }
    class MyViewHolder4 extends RecyclerView.ViewHolder {
        public TextView tv_titile;
        public MyViewHolder4(View itemView) {
            super(itemView);
            tv_titile= (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
