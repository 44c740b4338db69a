/*
 * Turns the comment beans handed to setData into rows built from the vision_comment_item2 layout,
 * and needs a Context that is the ActAllDramaComment activity. Each bind fills in the avatar,
 * name, text, time, like count and badges, and wires the taps: the avatar opens the commenter's
 * profile, the reply count opens the reply thread with the comment's fields as extras, a row tap
 * goes to the registered item listener, and the like area calls loveDramaComment or cancleComment.
 * Those two send the request on an IO thread; on success, on the main thread, they update the
 * bound holder, the bean's count and flags, and post RefreshDramaDetail on EventBus.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.RefreshDramaDetail;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.CommentListBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActAllDramaComment;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllDramaComment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.List;

import org.dync.giftlibrary.widget.GlideCircleTransform;
import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DramaCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller owns this list, and setData keeps the reference it is given; it must be set
     * before the RecyclerView asks for its size or binds a row.
     */
    List<CommentListBean.DataBean> dataList;
    /**
     * Every row tap is passed to this listener, so setOnItemClickListener must be called before
     * rows can be tapped.
     */
    OnItemClickListener itemClickListener;
    public DramaCommentListAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied
        // and RecyclerView gives the row its default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vision_comment_item2, null);
        return new MyViewHolder(view);
    }

    private ActAllDramaComment activity;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final CommentListBean.DataBean footBean = dataList.get(position);

        RequestOptions options = new RequestOptions()
                .error(R.drawable.defalut_elephant)
                .placeholder(R.drawable.defalut_elephant)
                .transform(new GlideCircleTransform());
        // The avatar is circle-cropped, and the default image is shown while it loads and if it
        // fails to load.
        Glide.with(mContext).load(footBean.getHeaderImage()).apply(options).into(viewHolder.iv_portrait);

        viewHolder.tv_name.setText(footBean.getUsername());
        viewHolder.tv_content.setText(footBean.getContent());
        // createTime is a numeric string that is parsed to a long before formatting, so a
        // non-numeric value throws NumberFormatException here.
        viewHolder.tv_time.setText(UiUtils.getStrChinaTime(Long.parseLong(footBean.getCreateTime())));
        viewHolder.ll_all_comment.setVisibility(View.GONE);
        viewHolder.iv_portrait.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(mContext, MineShowActivity.class);
                intent.putExtra("userid", footBean.getUserId());
                mContext.startActivity(intent);
            }
        });
        // The anchor badge is shown only when the author has liked this comment; both branches set
        // it because holders are reused for other rows.
        if(footBean.isAuthorClick())
        {
            viewHolder.ll_anchor_love.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ll_anchor_love.setVisibility(View.GONE);
        }


        viewHolder.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(footBean.getClickNum()));
        // The heart image depends on isUserClick, and the like handlers below flip that flag.
        if (footBean.isUserClick()) {
            viewHolder.iv_heart.setBackgroundResource(R.drawable.gray_kong_xin);
        } else {
            viewHolder.iv_heart.setBackgroundResource(R.drawable.commentlike);
        }
        // This cast throws ClassCastException if the adapter was built with any Context other than
        // ActAllDramaComment.
        activity = (ActAllDramaComment) mContext;

        viewHolder.ll_zan.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // isUserClick() being true means the comment is not liked yet
                if (footBean.isUserClick()) {
                    // The bean and the holder are captured at bind time, so the handler updates
                    // this row's views and this row's data.
                    loveDramaComment(UiUtils.getToken(), UiUtils.getUserId(), footBean, viewHolder);
                } else {
                    cancleComment(UiUtils.getToken(), UiUtils.getUserId(), footBean, viewHolder);
                }
            }
        });
        // The reply link is shown only when there is at least one reply. For example, a count of 3
        // gives the text 查看全部3条回复>>.
        if(footBean.getWriterbackNum() == 0)
        {
            viewHolder.ll_all_comment.setVisibility(View.GONE);
        }else{
            viewHolder.ll_all_comment.setVisibility(View.VISIBLE);
            viewHolder.tv_applyNumber.setVisibility(View.VISIBLE);
            viewHolder.tv_applyNumber.setText("查看全部"+footBean.getWriterbackNum()+"条回复>>");

        }
        // The thread screen gets the whole parent comment as extras, read from dataList at tap
        // time using the position captured at bind time.
        viewHolder.tv_applyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActSeeAllDramaComment.class);

                intent.putExtra("conmmentid",dataList.get(position).getCommentId());

                intent.putExtra("portrait",dataList.get(position).getHeaderImage());
                intent.putExtra("username",dataList.get(position).getUsername());
                intent.putExtra("time",dataList.get(position).getCreateTime());
                intent.putExtra("content",dataList.get(position).getContent());
                intent.putExtra("clicknum",dataList.get(position).getClickNum());
                intent.putExtra("isclick",dataList.get(position).isUserClick());
                intent.putExtra("isautherclick",dataList.get(position).isAuthorClick());
                intent.putExtra("writebacknum",dataList.get(position).getWriterbackNum());
                mContext.startActivity(intent);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.click(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This throws if setData has not been called yet.
        return dataList.size();
    }

    public void setData(List<CommentListBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Likes the comment for the given token and user id. The request runs on the IO thread and the
     * callbacks run on the main thread, so the views can be touched from onSuccess.
     */
    public void loveDramaComment(String token, long id, final CommentListBean.DataBean footbean, final MyViewHolder viewHolder) {
        ApiClient.retrofit().create(ApiService.class).loveDramaComment(token, id,footbean.getCommentId())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        viewHolder.iv_heart.setBackgroundResource(R.drawable.commentlike);
                        // The new count is the bean's cached count plus one, for example 4 becomes
                        // 5; it is written back to the bean so a later rebind shows the same
                        // number.
                        int clickNum = footbean.getClickNum() + 1;
                        viewHolder.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(clickNum));
                        // Setting false marks the comment as liked, so the next tap on the like
                        // area sends the cancel request.
                        footbean.setUserClick(false);
                        footbean.setClickNum(clickNum);
                        // This tells other screens listening for RefreshDramaDetail that the like
                        // state changed.
                        EventBus.getDefault().post(new RefreshDramaDetail());
                        // When the comment's author id equals the current user's id, the anchor
                        // badge flag is set and the whole list is redrawn so the badge appears.
                        if(footbean.getUserId() == UiUtils.getUserId())
                        {
                            footbean.setAuthorClick(true);
                            notifyDataSetChanged();
                        }

                    }

                    // A network error leaves the views and the bean as they were, so the row still
                    // shows its state from before the tap.
                    @Override
                    public void onNetError(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * This mirrors loveDramaComment with the cancel endpoint: on success the heart goes back to
     * the not-liked image and isUserClick becomes true again.
     */
    public void cancleComment(String token, long id, final CommentListBean.DataBean footbean, final MyViewHolder viewHolder) {
        ApiClient.retrofit().create(ApiService.class).loveCancleDramaComment(token, id,footbean.getCommentId())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        viewHolder.iv_heart.setBackgroundResource(R.drawable.gray_kong_xin);
                        int clickNum = footbean.getClickNum() - 1;
                        // The count is floored at zero, so a cached 0 stays 0 and never shows -1.
                        if (clickNum < 0) {
                            clickNum = 0;
                        }
                        viewHolder.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(clickNum));
                        footbean.setUserClick(true);
                        footbean.setClickNum(clickNum);
                        EventBus.getDefault().post(new RefreshDramaDetail());
                        // For the current user's own comment, the anchor badge flag is cleared and
                        // the list is redrawn.
                        if(footbean.getUserId() == UiUtils.getUserId())
                        {
                            footbean.setAuthorClick(false);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The holder looks up every child view once, at creation, so each bind only sets values and
     * listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_portrait;

        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        LinearLayout ll_anchor_love;
        LinearLayout ll_all_comment;
        GradientTextView tv_applyNumber;
        TextView tv_clickNum;
        ImageView iv_heart;
        LinearLayout ll_zan;


        public MyViewHolder(View view) {
            super(view);
            iv_portrait = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_des);
            ll_anchor_love = view.findViewById(R.id.ll_anchor_love);
            ll_all_comment = view.findViewById(R.id.ll_comment_number);
            tv_applyNumber = view.findViewById(R.id.applybacknumber);
            tv_clickNum = view.findViewById(R.id.tv_clicknumber);
            iv_heart = view.findViewById(R.id.iv_heart);
            ll_zan = view.findViewById(R.id.ll_zan);

        }
    }

    public interface OnItemClickListener{
        void click(View view,int position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

}
