/*
 * Shows one button per episode from the part list and tracks the playing episode in partNum, a
 * 1-based episode index. The row at partNum-1 shows an image marker instead of its number. Tapping
 * any other row sends that episode to the registered CheckXuanjiLisner as a XuanjiBean, moves
 * partNum to that row and rebinds every row.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.XuanjiBean;
import com.li.newhuangjinbo.mvp.moudle.DramaDetailBean;

import java.util.List;

public class XuanjiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<DramaDetailBean.DataBean.HeadBean.PartBean> part;
    /**
     * 1-based, so partNum 3 marks the row at index 2 as current.
     */
    private int partNum;

    CheckXuanjiLisner listner;

    public XuanjiAdapter(Context mContext, List<DramaDetailBean.DataBean.HeadBean.PartBean> part, int partnum) {
        this.mContext = mContext;
        this.part = part;
        this.partNum = partnum;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the XML root's layout attributes have no parent to apply to, so the
        // layout manager gives the row its default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.xuanji_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        final DramaDetailBean.DataBean.HeadBean.PartBean bean = part.get(position);
        // For example, with partNum 3 the row at position 2 shows the marker, and position 0 shows
        // the text of its getPartNum(). Both views are set in each branch because holders are
        // recycled.
        if(position==partNum-1){
            holder1.tv_xuanji.setVisibility(View.INVISIBLE);
            holder1.tv_ziXuanji.setVisibility(View.VISIBLE);
        }else{
            holder1.tv_xuanji.setVisibility(View.VISIBLE);
            holder1.tv_ziXuanji.setVisibility(View.INVISIBLE);
            holder1.tv_xuanji.setText(""+bean.getPartNum());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the episode that is already current does nothing.
                if(partNum==position+1){
                    return;
                }
                // Without a listener the tap changes nothing, not even the current episode.
                if(listner!=null){
                    XuanjiBean xuanjiBean = new XuanjiBean();
                    xuanjiBean.title = part.get(position).getTitle();
                    xuanjiBean.url = part.get(position).playUrl;
                    xuanjiBean.partNum = part.get(position).getPartNum();
                    xuanjiBean.partId = part.get(position).partId;
                    xuanjiBean.shareUrl = part.get(position).forwardUrl;
                    listner.checkXuanji(xuanjiBean);
                    // Stores the new 1-based index, then notifyDataSetChanged rebinds all rows.
                    // The old marker row goes back to a number and the tapped row gets the marker.
                    partNum = position + 1;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return part.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xuanji;
        ImageView tv_ziXuanji;

        public MyViewHolder(View view) {
            super(view);
            tv_xuanji = view.findViewById(R.id.tv_xuanji);
            tv_ziXuanji = view.findViewById(R.id.tv_zixuanji);
        }
    }

    public interface CheckXuanjiLisner{
        void checkXuanji(XuanjiBean xuanjiBean);
    }

    public void setCheckXuanjiListner(CheckXuanjiLisner listener){
        this.listner = listener;
    }
}
