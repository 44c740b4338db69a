/*
 * Binds the footer comments of a drama detail page, which are FootBean items passed to setData,
 * into vision_comment_item2 rows, and needs a Context that is ActMicroDramaDetail. Each bind fills
 * in the avatar, text, time, like count and badges, and wires the heart, the reply area, the
 * avatar and the row itself. A heart tap shows the activity's dialog, then calls loveDramaComment
 * or cancleComment. Both of those dismiss the activity's progress bar when the request succeeds or
 * when it hits a network error, and on success they also update the holder and the bean.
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

import com.bumptech.glide.request.RequestOptions;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.DramaDetailBean.DataBean.FootBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllComment;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllDramaComment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.List;

import org.dync.giftlibrary.widget.GlideCircleTransform;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DramaDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * The caller owns this list, and setData keeps the reference it is given; it must be set
     * before getItemCount or binding runs.
     */
    List<FootBean> list;
    /**
     * Every row tap is passed to this listener, so it must be registered before rows can be
     * tapped.
     */
    OnItemClickListener onItemClickListener;

    public DramaDetailCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vision_comment_item2, null);
        return new MyViewHolder2(view);
    }

    /**
     * This is assigned on every bind and used by the like handlers to show and dismiss the
     * activity's progress UI.
     */
    private ActMicroDramaDetail activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder2 viewHolder = (MyViewHolder2) holder;
        final FootBean footBean = list.get(position);

        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_head)
                .placeholder(R.drawable.default_head)
                .transform(new GlideCircleTransform());
        // The avatar is circle-cropped, and default_head is shown while it loads and if it fails
        // to load.
        GlideApp.with(mContext).load(footBean.getHeaderImage()).apply(options).into(viewHolder.iv_portrait);

        viewHolder.tv_name.setText(footBean.username);
        viewHolder.tv_content.setText(footBean.getContent());
        // createTime must be a numeric string, because it is parsed to a long before formatting.
        viewHolder.tv_time.setText(UiUtils.getStrChinaTime(Long.parseLong(footBean.getCreateTime())));
        // Both branches set the badge's visibility, because holders are reused for other rows.
        if (footBean.isAuthorClick()) {
            viewHolder.ll_anchor_love.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_anchor_love.setVisibility(View.GONE);
        }

        viewHolder.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(footBean.getClickNum()));
        if (footBean.isUserClick()) {
            viewHolder.iv_heart.setBackgroundResource(R.drawable.gray_kong_xin);
        } else {
            viewHolder.iv_heart.setBackgroundResource(R.drawable.commentlike);
        }
        // This cast throws ClassCastException unless the adapter was built with
        // ActMicroDramaDetail as its Context.
        activity = (ActMicroDramaDetail) mContext;

        viewHolder.iv_heart.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // The dialog is shown before the request; both callbacks in the like methods call
                // dismissProgressBar when the request ends.
                activity.showCustomDiaolog();
                // isUserClick() being true means the comment is not liked yet
                if (footBean.isUserClick()) {
                    // The same bean is passed twice: loveDramaComment reads the comment id from
                    // the first argument and updates the count and flag on the second.
                    loveDramaComment(UiUtils.getToken(), UiUtils.getUserId(), footBean, viewHolder,footBean);
                } else {
                    cancleComment(UiUtils.getToken(), UiUtils.getUserId(), footBean, viewHolder);
                }
            }
        });
        // With no replies the reply area is hidden. Otherwise it reads, for example, 查看全部2条回复>>
        // for two replies.
        if (footBean.getWriterbackNum() == 0) {
            viewHolder.ll_all_comment.setVisibility(View.GONE);
        } else {
            viewHolder.ll_all_comment.setVisibility(View.VISIBLE);
            viewHolder.tv_applyNumber.setText("查看全部" + footBean.getWriterbackNum() + "条回复>>");

        }
        // This listener replaces the one set on ll_all_comment in the holder's constructor, so
        // after a bind a tap opens the drama thread with the parent comment's fields as extras.
        viewHolder.ll_all_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActSeeAllDramaComment.class);
                intent.putExtra("conmmentid", footBean.commentId);

                intent.putExtra("portrait", footBean.getHeaderImage());
                intent.putExtra("username", footBean.username);
                intent.putExtra("time", footBean.getCreateTime());
                intent.putExtra("content", footBean.getContent());
                intent.putExtra("clicknum", footBean.getClickNum());
                intent.putExtra("isclick", footBean.isUserClick());
                intent.putExtra("isautherclick", footBean.isAuthorClick());
                intent.putExtra("writebacknum", footBean.getWriterbackNum());
                mContext.startActivity(intent);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.click(v, position);
            }
        });

        viewHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineShowActivity.class);
                intent.putExtra("username", footBean.username);
                // The id is cast so the extra is stored as a long.
                intent.putExtra("userid", (long) footBean.getUserId());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // This throws if setData has not been called.
        return list.size();
    }

    public void setData(List<FootBean> list) {
        this.list = list;
    }

    /**
     * Likes the comment. The request runs on the IO thread and the callbacks run on the main
     * thread.
     */
    public void loveDramaComment(String token, long id, final FootBean footbean, final MyViewHolder2 viewHolder,final FootBean footBean1) {
        ApiClient.retrofit().create(ApiService.class).loveDramaComment(token, id,footbean.commentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        activity.dismissProgressBar();
                        viewHolder.iv_heart.setBackgroundResource(R.drawable.commentlike);
                        // The new count comes from footBean1, for example 7 becomes 8, and is
                        // stored back so a later rebind shows the same number.
                        int clickNum = footBean1.getClickNum() + 1;
                        viewHolder.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(clickNum));
                        footBean1.setClickNum(clickNum);
                        // False marks the comment as liked, so the next heart tap goes to
                        // cancleComment.
                        footBean1.setUserClick(false);
                    }

                    @Override
                    public void onNetError(String msg) {
                        // On a network error only the progress UI is cleared, and the row keeps
                        // its old state.
                        activity.dismissProgressBar();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Cancels the like and reverses the success updates of loveDramaComment.
     */
    public void cancleComment(String token, long id, final FootBean footbean, final MyViewHolder2 viewHolder) {
        ApiClient.retrofit().create(ApiService.class).loveCancleDramaComment(token, id,footbean.commentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        activity.dismissProgressBar();
                        viewHolder.iv_heart.setBackgroundResource(R.drawable.gray_kong_xin);
                        // The count is the cached count minus one, for example 5 becomes 4.
                        int clickNum = footbean.getClickNum() - 1;
                        viewHolder.tv_clickNum.setText(UiUtils.setPlayOrViewTimes(clickNum));
                        footbean.setUserClick(true);
                        footbean.setClickNum(clickNum);
                    }

                    @Override
                    public void onNetError(String msg) {
                        activity.dismissProgressBar();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The holder looks up every child view once, when it is created.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        ImageView iv_portrait;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        LinearLayout ll_anchor_love;
        LinearLayout ll_all_comment;
        GradientTextView tv_applyNumber;
        TextView tv_clickNum;
        ImageView iv_heart;


        public MyViewHolder2(View view) {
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
            // Set when the holder is created; onBindViewHolder overwrites it each time this holder
            // is bound.
            ll_all_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ActSeeAllComment.class));
                }
            });

        }
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {
        public MyViewHolder1(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {
        void click(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
