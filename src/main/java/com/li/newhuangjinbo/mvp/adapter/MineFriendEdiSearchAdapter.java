/*
 * Lists friend search results, one contact row per MineFriendBean entry, showing the name,
 * signature and round avatar. The caller replaces the whole list through setAdapterData, which
 * also redraws every row. Taps come back through OnItemClickListener as a position in that list.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.MineFriendBean;
import com.li.newhuangjinbo.util.ImageLoader;

import java.util.List;

public class MineFriendEdiSearchAdapter extends RecyclerView.Adapter {
    OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Null until setAdapterData runs, so the adapter must not be attached before the first call;
     * getItemCount reads its size directly.
     */
    private List<MineFriendBean.DataBean> list;

    public MineFriendEdiSearchAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_friend_item, parent, false);
          return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1=(ViewHolder) holder;
        holder1.mineFriendItemName.setText(list.get(position).getName());
        // The signature is set even when empty, so the signature line stays visible rather than
        // being hidden.
        holder1.mineFriendItemSign.setText(list.get(position).getSignature());
        if(!TextUtils.isEmpty(list.get(position).getHeaderImage())){
            ImageLoader.loadCircleImage(list.get(position).getHeaderImage(),holder1.mineFriendItemImg);
        }else{
            // Clearing the drawable stops a recycled holder from showing another friend's avatar.
            holder1.mineFriendItemImg.setImageDrawable(null);
        }
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener must be set before any tap; position is the bind-time index
                // into the current list.
                itemClickListener.click(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row, so each new search result needs
     * only this one call.
     */
    public void setAdapterData(List<MineFriendBean.DataBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mineFriendItemName;
        TextView mineFriendItemSign;
        ImageView mineFriendItemImg;

        ViewHolder(View itemView) {
            super(itemView);
            mineFriendItemName = (TextView) itemView.findViewById(R.id.mine_friend_item_name);
            mineFriendItemSign = (TextView) itemView.findViewById(R.id.mine_friend_item_sign);
            mineFriendItemImg = (ImageView) itemView.findViewById(R.id.mine_friend_item_img);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void click(View v, int position);
    }
}
