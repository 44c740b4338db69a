/*
 * Shows a list of comment replies and lets the user like or unlike each one through the API.
 * getItemCount reads the list directly, so setData must run before the RecyclerView lays out. A
 * tap on the like area casts the Context to ActSeeAllComment and shows its dialog. It then calls
 * loveCommentReply or cancleReply, chosen by the row's isUserClick flag. Each request runs on the
 * io scheduler and reports back on the main thread, where it updates the heart, the count and the
 * flag, then closes the dialog. Avatar taps open MineShowActivity; row taps and content long
 * presses go to listeners set by the host.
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
import android.widget.Toast;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.ShowAllReplyBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllComment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.TimeUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeeAllCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so the like callbacks change the caller's own beans.
     */
    List<ShowAllReplyBean.DataBean> model;
    private MyViewHolder viewHolder1;
    OnItemClickListener itemClickListener;
    OnLongClickListener onLongClickListener;
    /**
     * Assigned only in the like click handler by casting context; the request callbacks close the
     * dialog through it.
     */
    private ActSeeAllComment activity;

    public SeeAllCommentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ShowAllReplyBean.DataBean> data) {
        this.model = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the item keeps its XML layout params
        // and RecyclerView still adds the view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.vision_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        viewHolder1 = (MyViewHolder) holder;

        // position is final because the click listeners below capture it.
        final ShowAllReplyBean.DataBean dataBean = model.get(position);

        ImageLoader.loadCircleImage(dataBean.getHeaderImage(), viewHolder1.iv_portrait);

        // isUserClick() == true means the comment is not liked yet
        if (dataBean.isUserClick()) {
            viewHolder1.iv_heart.setImageResource(R.drawable.gray_kong_xin);
        } else {
            viewHolder1.iv_heart.setImageResource(R.drawable.commentlike);
        }

        viewHolder1.tv_userName.setText(dataBean.getUsername());
        viewHolder1.tv_content.setText(dataBean.getConten());
        // Appending an empty string turns the count into text; a bare number given to setText
        // would be taken as a string resource id.
        viewHolder1.tv_clickNum.setText(dataBean.getClickNum() + "");
        viewHolder1.tv_time.setText(TimeUtils.timeFormat(Long.valueOf(dataBean.getCreateTime()), TimeUtils.pattern));
        // The row's current flag picks the request: true sends loveCommentReply, false sends
        // cancleReply. Each success flips the flag, so the next tap sends the other request.
        viewHolder1.ll_zan.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                // The adapter must be built with an ActSeeAllComment as its Context; any other
                // Context throws ClassCastException here.
                activity = (ActSeeAllComment) context;
                activity.showCustomDiaolog();
                if (dataBean.isUserClick()) {
                    loveCommentReply(UiUtils.getToken(), UiUtils.getUserId(), dataBean.getWriteBackId(), viewHolder1, dataBean);
                } else {
                    cancleReply(UiUtils.getToken(), UiUtils.getUserId(), dataBean.getWriteBackId(), viewHolder1, dataBean);
                }

            }
        });
        viewHolder1.iv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineShowActivity.class);
                // The bean is read from model at tap time by the captured index, so it is whatever
                // bean holds that index then.
                intent.putExtra("username", model.get(position).getUsername());
                // The id is a long, so MineShowActivity can read it back as a long extra.
                intent.putExtra("userid", model.get(position).getUserId());
                context.startActivity(intent);
            }
        });
        viewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnItemClickListener must be called before any row
                // can be tapped.
                itemClickListener.click(v, position);
            }
        });
        viewHolder1.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // onLongClickListener must also be set before a long press, or this call throws
                // NullPointerException.
                onLongClickListener.onclick(v, position, (TextView) v);
                // Returning false leaves the long press unconsumed for other handling.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    /**
     * Sends the like request for writeBackId and applies the result on the main thread. errCode 3
     * shows the server's errMsg and leaves the row unchanged. Any other code sets the heart to
     * commentlike, raises the count by one (4 becomes 5) and sets isUserClick false.
     * notifyDataSetChanged then rebinds the rows from the updated beans.
     */
    public void loveCommentReply(String token, long userId, long writeBackId, final MyViewHolder viewHolder1, final ShowAllReplyBean.DataBean dataBean) {
        ApiClient.retrofit().create(ApiService.class)
                .loveCommentReply(token, userId, writeBackId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response.errCode == 3) {
                            Toast.makeText(context, response.errMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            viewHolder1.iv_heart.setImageResource(R.drawable.commentlike);
                            int clickNum = dataBean.getClickNum();
                            clickNum += 1;
                            dataBean.setClickNum(clickNum);
                            viewHolder1.tv_clickNum.setText(clickNum + "");
                            dataBean.setUserClick(false);
                            notifyDataSetChanged();
                        }
                        // The dialog shown in the tap handler is closed in onSuccess, onNetError
                        // and onFinish, whichever of these ApiMyCallBack calls.
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {
                        activity.dismissCustomDialog();
                    }
                });
    }

    /**
     * Undoes a like for writeBackId. Any onSuccess response, with no errCode check, sets the gray
     * heart and lowers the count by one (5 becomes 4). It also sets isUserClick true so the next
     * tap likes again, then rebinds and closes the dialog.
     */
    public void cancleReply(String token, long userId, long writeBackId, final MyViewHolder viewHolder1, final ShowAllReplyBean.DataBean dataBean) {
        ApiClient.retrofit().create(ApiService.class)
                .cancleReply(token, userId, writeBackId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        viewHolder1.iv_heart.setImageResource(R.drawable.gray_kong_xin);
                        int clickNum = dataBean.getClickNum();
                        clickNum -= 1;
                        dataBean.setClickNum(clickNum);
                        viewHolder1.tv_clickNum.setText(clickNum + "");
                        dataBean.setUserClick(true);
                        notifyDataSetChanged();
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {
                        activity.dismissCustomDialog();
                    }
                });
    }

    /**
     * Looks up each child view once, when the holder is created, so binding only sets values.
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
            iv_portrait = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_des);
            iv_heart = (ImageView) itemView.findViewById(R.id.iv_heart);
            tv_clickNum = (TextView) itemView.findViewById(R.id.tv_clicknumber);
            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);

        }
    }

    /**
     * Gets the tapped row's adapter position as it was at bind time.
     */
    public interface OnItemClickListener {
        void click(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Gets the long-pressed content TextView together with its row position.
     */
    public interface OnLongClickListener {
        void onclick(View v, int pos, TextView textView);
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }
}
