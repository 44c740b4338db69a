/*
 * Lists followed stores in a RecyclerView. Each row shows the store's name and a circular logo
 * loaded with GlideApp. setData must supply the list before layout, because the count and the
 * bindings read it directly. Tapping the tvGuanzhu text passes that row's store URL and store id
 * to the OnitemclickListener, which must already be set through setOnitemclickListener.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.CollectStoreBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 关注的店铺
 */
public class ConcerStoreAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Caller's list, kept by reference from setData.
     */
    private List<CollectStoreBean.DataBean> dataBeen;
    OnitemclickListener onitemclickListener;
    OndeletePublishListener ondeletePublishListener;

    public ConcerStoreAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_concer_store,
                parent, false);
        return new CollectStoreHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // The cast holds because onCreateViewHolder creates only CollectStoreHolder instances.
        CollectStoreHolder viewHolder = (CollectStoreHolder)holder;
        // Appending "" turns a null store name into the text "null" instead of passing null to
        // setText.
        viewHolder.tvSignedanchorName.setText(dataBeen.get(pos)
                .getStorename()+"");

        // The logo is center-cropped and then cut to a circle. place_shop is shown while loading
        // and on failure, and dontAnimate shows the result without a fade.
        GlideApp
                .with(mContext)
                .load(dataBeen.get(pos).getLogo())
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.place_shop)
                .error(R.drawable.place_shop)
                .dontAnimate()
                .into(viewHolder.ivSignedanchorPhoto);
        // The store is looked up in dataBeen at click time by the captured position. The listener
        // receives its URL and id.
        viewHolder.tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onitemclickListener.onItemClickListener(dataBeen.get(pos).getStoreurl(),dataBeen.get(pos).getStoreId());
            }
        });


        viewHolder.llSignedanchorMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller has to trigger a
     * refresh.
     */
    public void setData(List<CollectStoreBean.DataBean> dataBeen) {
        this.dataBeen = dataBeen;
    }

    public void setOnitemclickListener(OnitemclickListener onitemclickListener) {
        this.onitemclickListener = onitemclickListener;
    }

    public void setDelterListener(OndeletePublishListener ondeletePublishListener) {
        this.ondeletePublishListener = ondeletePublishListener;
    }

    /**
     * Receives the URL and id of the store whose tvGuanzhu text was tapped.
     */
    public interface OnitemclickListener {
        void onItemClickListener(String url, int storeid);
    }

    public interface OndeletePublishListener {
        void ondeleteListener(int pos, long id);
    }

     /**
      * Looks up every row view once with findViewById when the holder is created, so binding does
      * not search the view tree again.
      */
     class CollectStoreHolder extends RecyclerView.ViewHolder {
         private TextView tvSignedanchorName, tvSignedanchorFansnum, tvScripte, tvSignedanchorFocusnum,
                 tvGuanzhu;
         private ImageView ivSignedanchorPhoto;
         private AutoLinearLayout llSignedanchorMessage;

        public CollectStoreHolder(View itemView) {
            super(itemView);
            llSignedanchorMessage = (AutoLinearLayout)itemView.findViewById(R.id.ll_signedanchor_message);
            ivSignedanchorPhoto = (ImageView)itemView.findViewById(R.id.iv_signedanchor_photo);
            tvSignedanchorName = (TextView)itemView.findViewById(R.id.tv_signedanchor_name);
            tvScripte = (TextView)itemView.findViewById(R.id.tv_scripte);
            tvSignedanchorFansnum = (TextView)itemView.findViewById(R.id.tv_signedanchor_fansnum);
            tvSignedanchorFocusnum = (TextView)itemView.findViewById(R.id.tv_signedanchor_focusnum);
            tvGuanzhu = (TextView)itemView.findViewById(R.id.tv_guanzhu);

        }
    }
}
