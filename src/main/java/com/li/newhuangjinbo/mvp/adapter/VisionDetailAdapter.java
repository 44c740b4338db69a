/*
 * Binds comment rows from the list given to setData, and wires each row for liking, replying,
 * copying, deleting and opening all replies. Like and unlike requests go through Retrofit on the
 * RxJava io scheduler, and their results come back on the main thread. There they change the row's
 * bean and holder directly and close the hosting activity's progress dialog. Other actions are
 * passed to the hosting screen as EventBus events: CancleComment, VideoPlayEvent, ApplyCommentBack
 * and DeleteCommentCallBack. The delete dialog, its buttons and commentId are adapter-wide fields,
 * overwritten on every bind and on every tap that opens the dialog.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.ApplyCommentBack;
import com.li.newhuangjinbo.mvp.event.CancleComment;
import com.li.newhuangjinbo.mvp.event.DeleteCommentCallBack;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.VideoPlayEvent;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.ui.activity.ActSeeAllComment;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.TimeUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Comment list shown inside VideoPlayActivity and NewVisionDetail. Rows support liking, replying, copying, deleting
 * your own comment and opening all replies.
 */
public class VisionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * Stays null until setData runs, and getItemCount dereferences it, so setData has to come
     * before the RecyclerView asks for items.
     */
    List<VisionCommentMoudle.DataBean.CommentBean> list;
    /**
     * Rebuilt in every onBindViewHolder call, so this field always holds the dialog created by the
     * most recently bound row.
     */
    private Dialog commentDelete;
    private Button deleteBtn;
    private Button cancelBtn;
    int actorId;
    MvpBaseActivityNoToolbar activity;

    /**
     * Set when a row opens the delete dialog and read by the delete button when it is tapped, so
     * it names whichever row last opened the dialog.
     */
    private String commentId;





    public VisionDetailAdapter(Context mContext ) {
        this.mContext = mContext;

        // The context must be one of those screens. Any other Context makes this cast throw
        // ClassCastException.
        activity = (MvpBaseActivityNoToolbar) mContext;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.vision_comment_item2, parent, false);


        return new MyViewHolder2(view );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        MyViewHolder2 viewHolder = (MyViewHolder2) holder;

        final VisionCommentMoudle.DataBean.CommentBean dataBean = list.get(position);
        ImageLoader.loadCircleImage(dataBean.getHeaderImage(),viewHolder.iv_portrait);
        viewHolder.tv_name.setText(dataBean.getUsername());
        viewHolder.tv_content.setText(dataBean.getConten());
        // Each bind inflates a fresh delete dialog and replaces the shared dialog and button
        // fields. The listeners attached further down therefore act on whichever dialog was built
        // last.
        View dialog = View.inflate(mContext,R.layout.dialog_comnet_delete,null);
        deleteBtn = (Button) dialog.findViewById(R.id.comment_delete);

        cancelBtn = (Button) dialog.findViewById(R.id.comment_cancel);
         commentDelete = new Dialog(mContext, R.style.Dialog_Bottom);
        commentDelete.setContentView(dialog);
        Window window = commentDelete.getWindow();
        window.setGravity(Gravity.BOTTOM);
        viewHolder.tv_time.setText(TimeUtils.timeFormat(Long.valueOf(dataBean.getCreateTime()), TimeUtils.pattern));
        // Both branches are set because holders are recycled. GONE removes the author-liked
        // badge's space entirely.
        if(dataBean.isAuthorClick()){
            viewHolder.ll_anchor_love.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ll_anchor_love.setVisibility(View.GONE);
        }
        viewHolder.tv_clickNum.setText(""+dataBean.getClickNum());
        // In this code, isUserClick true goes with the gray heart, and a tap sends a like. False
        // goes with the commentlike drawable, and a tap cancels the like.
        if(dataBean.isUserClick()){
            viewHolder.iv_heart.setBackgroundResource(R.drawable.gray_kong_xin);
        }else{
            viewHolder.iv_heart.setBackgroundResource(R.drawable.commentlike);
        }
        viewHolder.ll_zan.setOnClickListener(new  OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // The progress dialog shown here is closed by the like or unlike callbacks once
                // the request answers.
                activity = (MvpBaseActivityNoToolbar) mContext;
                activity.showCustomDiaolog();
                if(dataBean.isUserClick()){
                    loveVisionComment(UiUtils.getToken(),UiUtils.getUserId(),dataBean.getCommentId(),viewHolder,dataBean);

                }else{
                    cancleLoveComment(UiUtils.getToken(),UiUtils.getUserId(),dataBean.getCommentId(),viewHolder,dataBean);
                }

            }
        });

        // With no replies the reply link is hidden. Otherwise the reply count is put into the
        // text, so a count of 3 shows 3 in the middle of the message.
        if(dataBean.getWriteBackNum()==0){
            viewHolder.ll_all_comment.setVisibility(View.GONE);
        }else{
            viewHolder.ll_all_comment.setVisibility(View.VISIBLE);
            viewHolder.tv_applyNumber.setText("查看全部"+dataBean.getWriteBackNum()+"条回复>>");
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletable rows open the shared delete dialog and record their id. Other rows
                // open ActSeeAllComment with the row's fields as extras, after posting
                // CancleComment and a VideoPlayEvent of type 7.
                if(dataBean.isDelete()){
                    commentDelete.show();
                    commentId = String.valueOf(dataBean.getCommentId());
                }else {
                    Intent intent = new Intent(mContext, ActSeeAllComment.class);
                    intent.putExtra("conmmentid", dataBean.getCommentId());
                    intent.putExtra("portrait", dataBean.getHeaderImage());
                    intent.putExtra("username", dataBean.getUsername());
                    intent.putExtra("time", dataBean.getCreateTime());
                    intent.putExtra("content", dataBean.getConten());
                    intent.putExtra("clicknum", dataBean.getClickNum());
                    intent.putExtra("isclick", dataBean.isUserClick());
                    intent.putExtra("isautherclick", dataBean.isAuthorClick());
                    intent.putExtra("writebacknum", dataBean.getWriteBackNum());
                    intent.putExtra("actorid",actorId);
                    // putExtra keeps the Java type, so this is a long extra. Reading
                    // it with getIntExtra would return the default instead.
                    intent.putExtra("userid",dataBean.getUserId());
                    EventBus.getDefault().post(new CancleComment());
                    VideoPlayEvent videoPlayEvent = new VideoPlayEvent();
                    videoPlayEvent.type = 7;
                    EventBus.getDefault().post(videoPlayEvent);
                    mContext.startActivity(intent);
                    activity.dismissCustomDialog();
                }
            }
        });
        // Reads the commentId field at click time, not this row's bean, so it deletes the comment
        // that last opened the dialog.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeBackDelete(commentId);
            }
        });
        if(cancelBtn!=null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentDelete.dismiss();
                }
            });

        }
        // Opens the same reply screen with the same extras and events as a row tap, but without
        // checking isDelete first.
        viewHolder.ll_all_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActSeeAllComment.class);
                intent.putExtra("conmmentid",dataBean.getCommentId());
                intent.putExtra("portrait",dataBean.getHeaderImage());
                intent.putExtra("username",dataBean.getUsername());
                intent.putExtra("time",dataBean.getCreateTime());
                intent.putExtra("content",dataBean.getConten());
                intent.putExtra("clicknum",dataBean.getClickNum());
                intent.putExtra("isclick",dataBean.isUserClick());
                intent.putExtra("isautherclick",dataBean.isAuthorClick());
                intent.putExtra("writebacknum",dataBean.getWriteBackNum());
                intent.putExtra("actorid",actorId);
                intent.putExtra("userid",dataBean.getUserId());
                EventBus.getDefault().post(new CancleComment());
                VideoPlayEvent videoPlayEvent = new VideoPlayEvent();
                videoPlayEvent.type = 7;
                EventBus.getDefault().post(videoPlayEvent);
                mContext.startActivity(intent);
                activity.dismissCustomDialog();
            }
        });
        // A tap on the text of a deletable comment opens the delete dialog. On any other comment
        // it starts a reply. The reply posts ApplyCommentBack and a VideoPlayEvent of type 6
        // carrying the author name, the comment id and the row position in ItemCount.
        viewHolder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataBean.isDelete()){
                    commentDelete.show();
                 commentId =    String.valueOf(dataBean.getCommentId());
                }else {
                    ApplyCommentBack applyCommentBack = new ApplyCommentBack();
                    applyCommentBack.commentId = dataBean.getCommentId();
                    applyCommentBack.name = dataBean.getUsername();
                    EventBus.getDefault().post(applyCommentBack);
                    VideoPlayEvent videoPlayEvent = new VideoPlayEvent();
                    videoPlayEvent.type = 6;
                    videoPlayEvent.userName = dataBean.getUsername();
                    videoPlayEvent.commentId = dataBean.getCommentId();
                    videoPlayEvent.ItemCount = position;
                    EventBus.getDefault().post(videoPlayEvent);
                }
            }
        });
        viewHolder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on a deletable comment also opens the delete dialog. On other
                // comments it copies the shown text to the clipboard and confirms with a toast.
                if(dataBean.isDelete()){
                    commentDelete.show();
                    commentId = String.valueOf(dataBean.getCommentId());
                }else {
                    ClipboardManager clipboardManager = (ClipboardManager)
                            mContext.getSystemService(android.content.Context.CLIPBOARD_SERVICE);

                    clipboardManager.setText(viewHolder.tv_content.getText().toString());
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes the long press, so lifting the finger does not also
                // run the tv_content click listener.
                return true;
            }
        });
        // Opens the commenter's profile screen, passing their name and user id.
        viewHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineShowActivity.class);
                intent.putExtra("username",dataBean.getUsername());
                intent.putExtra("userid",dataBean.getUserId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and the author id without calling notify, so rows only refresh
     * after a later notify call.
     */
    public void setData(List<VisionCommentMoudle.DataBean.CommentBean> commentBeans,int actorid){
        list = commentBeans;
        actorId = actorid;
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {

        public MyViewHolder1(View view) {
            super(view);

        }
    }

    /**
     * Holds the row views. The portrait comes from R.id.iv_icon, the comment text from
     * R.id.tv_des, and the reply link container from R.id.ll_comment_number.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        ImageView iv_portrait,iv_heart;
        TextView tv_name,tv_time,tv_content,tv_clickNum;
        GradientTextView tv_applyNumber;
        LinearLayout ll_anchor_love;
        LinearLayout ll_zan;
        LinearLayout ll_all_comment;

        public MyViewHolder2(View view) {
            super(view);
            iv_portrait = (ImageView) view.findViewById(R.id.iv_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_des);
            ll_anchor_love = (LinearLayout) view.findViewById(R.id.ll_anchor_love);
            ll_all_comment = (LinearLayout) view.findViewById(R.id.ll_comment_number);
            tv_applyNumber = (GradientTextView) view.findViewById(R.id.applybacknumber);
            tv_clickNum = (TextView) view.findViewById(R.id.tv_clicknumber);
            iv_heart = (ImageView) view.findViewById(R.id.iv_heart);
            ll_zan = (LinearLayout) view.findViewById(R.id.ll_zan);

        }
    }
    public VisionCommentMoudle.DataBean.CommentBean getItem(int position){
        // Throws IndexOutOfBoundsException for a position outside the list, just as List.get does.
        return list.get(position);
    }

    /**
     * 回复给评论点赞
     * @param token
     * @param userid
     * @param writeBackCommentId
     */
    public void loveVisionComment(String token, long userid, final long writeBackCommentId, final MyViewHolder2 viewHolder, final VisionCommentMoudle.DataBean.CommentBean dataBean){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        apiService.loveVisionComment(token,userid,writeBackCommentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // If the server answers with that exact errMsg, the count stays as it is
                        // and a toast is shown. Otherwise the count goes up by one (4 becomes 5),
                        // the like drawable is shown, and userClick becomes false, so the next tap
                        // cancels.
                        if (data.errMsg.equals("您已经点过赞")){
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }else{
                           int clicknum  = dataBean.getClickNum();
                            clicknum = clicknum+1;
                            dataBean.setClickNum(clicknum);
                            viewHolder.tv_clickNum.setText(""+clicknum);
                            viewHolder.iv_heart.setBackgroundResource(R.drawable.commentlike);
                            dataBean.setUserClick(false);
                        }
                        activity.dismissCustomDialog();

                        // The cast keeps the low 32 bits of the long user id before comparing it
                        // with actorId. When the viewer is the author, the author-liked badge is
                        // set and every row is rebound, which also rebuilds each row's delete
                        // dialog.
                        if(actorId == (int)UiUtils.getUserId()){
                            dataBean.setAuthorClick(true);
                            notifyDataSetChanged();
                           }

                    }

                    @Override
                    public void onNetError(String msg) {
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {
                        activity.dismissCustomDialog();
                    }
                });
    }



    /**
     * 回复给评论取消点赞
     * @param token
     * @param userid
     * @param writeBackCommentId
     */
   public void cancleLoveComment(String token, long userid, final long writeBackCommentId, final MyViewHolder2 viewHolder, final VisionCommentMoudle.DataBean.CommentBean dataBean){
       ApiService apiService = ApiClient.retrofit().create(ApiService.class);
       apiService.cancleLoveComment(token,userid,writeBackCommentId)
               .subscribeOn(Schedulers.io())
               .unsubscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new ApiMyCallBack<BaseBean>() {
                   @Override
                   public void onSuccess(BaseBean data) {
                       // No error code is checked here. Any success callback lowers the count by
                       // one (5 becomes 4), shows the gray heart and sets userClick to true, so
                       // the next tap likes again.
                       int clicknum = dataBean.getClickNum();
                       clicknum = clicknum -1;
                       dataBean.setClickNum(clicknum);
                       viewHolder.tv_clickNum.setText(""+clicknum);
                       viewHolder.iv_heart.setBackgroundResource(R.drawable.gray_kong_xin);
                       dataBean.setUserClick(true);
                       activity.dismissCustomDialog();
                       // When the viewer is the author, the author-liked badge is cleared and
                       // every row is rebound.
                       if(actorId == (int)UiUtils.getUserId()){
                           dataBean.setAuthorClick(false);
                           notifyDataSetChanged();
                       }
                   }
                   @Override
                   public void onFinish() {
                   }
                   @Override
                   public void onNetError(String msg) {
                       activity.dismissCustomDialog();
                   }
               });

   }
    /**
     * 回复评论
     * @param token
     * @param userid
     * @param writeBackCommentId
     * @param conten
     */
    public void pushApplyComment(String token, long userid, long writeBackCommentId, String conten){
        // A rejected reply or a network error is shown to the user as a toast.
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        apiService.pushApplyComment(token,userid,writeBackCommentId,conten)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // A non-zero errCode shows the server's errMsg. With errCode 0 nothing in
                        // this adapter changes.
                        if(data.getErrCode()!=0){
                            Toast.makeText(mContext, data.errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onNetError(String msg) {
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 删除回复或评论
     * @param commentid
     */
    private void writeBackDelete(String commentid) {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        apiService.commentDelete(commentid, UiUtils.getToken(),UiUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // On errCode 0, DeleteCommentCallBack(1) is posted and the dialog is
                        // closed. Any other code posts DeleteCommentCallBack(2) and leaves the
                        // dialog open.
                        if(data.getErrCode()==0){
                            EventBus.getDefault().post(new DeleteCommentCallBack(1));
                            commentDelete.dismiss();
                        }else{
                            EventBus.getDefault().post(new DeleteCommentCallBack(2));
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        // A network failure shows a toast and posts the same failure event,
                        // DeleteCommentCallBack(2), as a rejected delete.
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new DeleteCommentCallBack(2));
                    }
                });
    }
}
