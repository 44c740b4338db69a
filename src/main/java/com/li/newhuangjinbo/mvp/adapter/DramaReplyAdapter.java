/*
 * Shows the replies to a drama as RecyclerView rows and lets the user like or unlike each one. The
 * host activity passes itself in, setData supplies the list, and onBindViewHolder fills each row
 * and wires two listeners. The heart area calls clickLove or cancleClickLove depending on the
 * reply's isUserClick flag, and the whole row passes its bind-time position to the
 * OnItemClickListener. Both network calls run on the io scheduler and report back on the main
 * thread. On success they update the reply's count and flag in place together with the bound row's
 * heart and count text, so the bean holds the state that later binds read.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.DramaReplyBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllDramaComment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

import org.dync.giftlibrary.widget.GlideCircleTransform;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DramaReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replies shown, in order; stays null until setData, and getItemCount reads its size directly,
     * so setData must come before the list is attached or notified.
     */
    List<DramaReplyBean.DataBean> list;
    /**
     * Host activity: serves as the inflater and Glide context, and receives dismissCustomDialog
     * after each like request ends with success or a network error.
     */
    ActSeeAllDramaComment context;
    public boolean canClickZan;
    public int clickNum;
    /**
     * Receives row taps; must be set through setOnItemClickListener before any row is tapped, as
     * the row listener calls it without a null check.
     */
    OnItemClickListener itemClickListener;
    public DramaReplyAdapter(ActSeeAllDramaComment context) {
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.vision_comment_item, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder1= (MyViewHolder) holder;
        final DramaReplyBean.DataBean dataBean = list.get(position);
        GlideApp.with(context).load(dataBean.getHeaderImage()).transform(new GlideCircleTransform()).error(R.drawable.defalut_elephant).into(viewHolder1.iv_portrait);
        // isUserClick() is true while the reply is not yet liked
        if (dataBean.isUserClick()){
            viewHolder1.iv_heart.setBackgroundResource(R.drawable.gray_kong_xin);
        }else {
            viewHolder1.iv_heart.setBackgroundResource(R.drawable.commentlike);
        }
        viewHolder1.tv_userName.setText(dataBean.getUsername());
        viewHolder1.tv_content.setText(dataBean.getConten());
        // The raw count is shown through UiUtils.setPlayOrViewTimes, the same formatting the like
        // callbacks use when they change it.
        viewHolder1.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(dataBean.getClickNum()));
        // getCreateTime must hold a decimal number string, since Long.parseLong throws
        // NumberFormatException on anything else, which would end this bind.
        viewHolder1.tv_time.setText(UiUtils.getStrChinaTime(Long.parseLong(dataBean.getCreateTime())));
        // Captured as final so the heart handler, which may run long after this bind, sends the id
        // of this reply.
        final int writeBackId = dataBean.getWriteBackId();

            viewHolder1.ll_zan.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    // The flag is read at tap time, not bind time, so after a successful like
                    // flips it to false the next tap on the same row goes to the unlike call.
                    if (dataBean.isUserClick()) {

                        clickLove(UiUtils.getToken(), UiUtils.getUserId(), writeBackId,viewHolder1,dataBean);

                    } else {
                        cancleClickLove(UiUtils.getToken(), UiUtils.getUserId(),writeBackId,viewHolder1,dataBean);
                    }
                }
            });



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at this bind, which matches the list index as of
                // the row's last bind.
                itemClickListener.click(v,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<DramaReplyBean.DataBean> list) {
        this.list=list;
    }

    /**
     * Sends a like for one reply, with token and user id read from UiUtils at tap time; the holder
     * and bean are the ones captured when the row was bound, and the success callback updates
     * both.
     */
    public void clickLove(String authentication, long userId, long writeBackid, final MyViewHolder viewHolder1, final DramaReplyBean.DataBean dataBean) {
        ApiClient.retrofit().create(ApiService.class)
                .dramaReplyLove(authentication,userId,writeBackid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The count is adjusted locally by one rather than re-read from the
                        // server, e.g. 9 becomes 10 and the text shows setPlayOrViewTimes(10).
                        int i = dataBean.getClickNum()+1;
                        dataBean.setClickNum(i);
                        viewHolder1.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(i));
                        viewHolder1.iv_heart.setBackgroundResource(R.drawable.commentlike);
                        context.dismissCustomDialog();
                        // False marks the reply as liked, matching the heart set above, so the
                        // next bind and the next tap both see the liked state.
                        dataBean.setUserClick(false);
                    }

                    @Override
                    public void onNetError(String message) {
                        // On a network error only the dialog is dismissed; count, flag and icon
                        // keep their previous values, so the user can tap again.
                        context.dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Mirror of clickLove against dramaReplyCancleLove, with the same threading and error
     * handling.
     */
    public void cancleClickLove(String authentication, long userId, long writeBackid, final MyViewHolder viewHolder1, final DramaReplyBean.DataBean dataBean) {
        ApiClient.retrofit().create(ApiService.class)
                .dramaReplyCancleLove(authentication,userId,writeBackid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Same local adjustment in the other direction, e.g. 10 becomes 9.
                        int i = dataBean.getClickNum()-1;
                        dataBean.setClickNum(i);
                        viewHolder1.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(i));
                        viewHolder1.iv_heart.setBackgroundResource(R.drawable.gray_kong_xin);
                        context.dismissCustomDialog();
                        // True marks the reply as not liked again, matching the hollow heart set
                        // above.
                        dataBean.setUserClick(true);

                    }

                    @Override
                    public void onNetError(String message) {
                        context.dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.itemClickListener=onItemClickListener;
    }
    /**
     * Callback for taps on a whole row, receiving the tapped view and the row's bind-time
     * position.
     */
    public interface OnItemClickListener{
        void click(View v,int position);
    }

    /**
     * Looks up each child view once when a row is inflated so binds only set values; the ids
     * differ from the field names, e.g. iv_portrait is R.id.iv_icon and tv_content is R.id.tv_des.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_portrait;
        TextView tv_userName;
        TextView tv_time;
        TextView tv_content;
        ImageView iv_heart;
        TextView tv_clickNum;
        LinearLayout ll_zan;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_portrait=itemView.findViewById(R.id.iv_icon);
            tv_userName=itemView.findViewById(R.id.tv_name);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_content=itemView.findViewById(R.id.tv_des);
            iv_heart=itemView.findViewById(R.id.iv_heart);
            tv_clickNum=itemView.findViewById(R.id.tv_clicknumber);
            ll_zan=itemView.findViewById(R.id.ll_zan);
        }
    }
}
