/*
 * Shows a list of micro-drama entries as RecyclerView rows, each with an IjkVideoView player, a
 * thumbnail, the author portrait, view, like and comment counts, and a save toggle.
 * onBindViewHolder attaches the row's listeners. A row tap opens the detail screen and posts
 * RealeasePlayer, and a portrait tap opens the user page. Like and save taps show a loading dialog
 * and call the REST service, whose main-thread callbacks update the bean and the row, then close
 * the dialog. currentPosition is shared state: row taps and playFinish set it, and changeSaveState
 * and changeClickState use it to apply outside changes to that entry and redraw every row.
 * Playback start and finish are reported through OnVedioPlayListner so the host can auto-play the
 * next item.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.mvp.MyJiaoZiStander;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.ActMicroDramaEvent;
import com.li.newhuangjinbo.mvp.event.ClearStateBar;
import com.li.newhuangjinbo.mvp.event.RealeasePlayer;
import com.li.newhuangjinbo.mvp.event.SetFullScreen;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.NewWeiJuBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.MySmallTagView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SquareMicroDramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before setData; setData then stores the caller's list
     * itself, and getList hands back that same object.
     */
    List<NewWeiJuBean.DataBean> list = new ArrayList<>();
    /**
     * Holds only the most recently created loading dialog, since showCustomDiaolog builds a new
     * one on every call.
     */
    private CustomDialog customDialog;
    /**
     * Index into list used by changeSaveState and changeClickState; it stays 0 until a row is
     * tapped or a video finishes, so calls before that act on the first entry.
     */
    private int currentPosition = 0;
    /**
     * Set true just before the autoPlay callback when a video ends, and back to false when that
     * row's thumbnail is shown again.
     */
    private boolean isAutoPlay = false;
    /**
     * Forwarded to the detail activity as the "tag" extra; -1 until setData supplies a value.
     */
    private int fragmentTag = -1;


    public SquareMicroDramaAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.micro_drama_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        NewWeiJuBean.DataBean listBean = list.get(position);

        ImageLoader.loadCircleImage(listBean.getUserimgurl(), viewHolder.iv_portrait);
        viewHolder.tv_time.setText(UiUtils.getStrChinaTime(listBean.getCreattime()));

        // The save label text set here is what the save click handler later reads to choose
        // between saving and cancelling, so label and isFollow must agree.
        if (listBean.isFollow()) {
            viewHolder.tv_lastsave.setText("已收藏");
            viewHolder.iv_save.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_lastsave.setText("收藏");
            viewHolder.iv_save.setVisibility(View.VISIBLE);

        }
        // Like count shown here is the same view clickZan and cancleClickZan rewrite after a
        // successful request.
        viewHolder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(listBean.getClickNum()));

        viewHolder.tv_userName.setText(listBean.getUsername());
        viewHolder.tv_commentCount.setText(UiUtils.setPlayOrViewTimes(listBean.getNum()) + "");

        String str = UiUtils.setPlayOrViewTimes(listBean.getPlayTimes());

        viewHolder.tv_seeNumber.setText(str + "人看过");


        viewHolder.tv_des.setText(listBean.getDramaName());
        String dramaName = listBean.getDramaName();
        // A new StandardVideoController is made on every bind, so a recycled row gets a controller
        // and thumbnail for its new entry instead of the previous one.
        viewHolder.ijkVideoView.setTitle(dramaName);
        viewHolder.ijkVideoView.setPlayerConfig(viewHolder.mPlayerConfig);
        viewHolder.ijkVideoView.setUrl(listBean.getDramaUrl());
        StandardVideoController controller = new StandardVideoController(mContext);
        viewHolder.ijkVideoView.setVideoController(controller);
        // Loads the cover image into the controller's thumb view, showing hjb_bg until it arrives.
        GlideApp.with(mContext)
                .load(listBean.getImageUrl())
                .placeholder(R.drawable.hjb_bg)
                .into(controller.getThumb());
        // Entering full screen posts ClearStateBar and leaving it posts SetFullScreen, leaving
        // status-bar handling to EventBus subscribers.
        viewHolder.ijkVideoView.setStopFullScreenListner(new IjkVideoView.StopFullScreenListener() {
            @Override
            public void stopFullScreen() {
                EventBus.getDefault().post(new SetFullScreen());

            }

            @Override
            public void startFullScreen() {
                EventBus.getDefault().post(new ClearStateBar());
            }
        });


        // Thumb visibility tracks playback: shown means stopped or not started, so the portrait
        // reappears; dismissed means playback began, so the portrait hides and the host receives
        // the drama and part ids.
        controller.setThumbIsShowListener(new StandardVideoController.ThumbIsShowListener() {
            @Override
            public void show() {
                viewHolder.iv_portrait.setVisibility(View.VISIBLE);
                isAutoPlay = false;
            }

            @Override
            public void dissmiss() {
                viewHolder.iv_portrait.setVisibility(View.INVISIBLE);
                if (playListner != null)
                    playListner.OnVedioPlay(listBean.getDramaid(),listBean.getPartId());
            }


            @Override
            public void playFinish() {
                // remember the finished item's position so auto-play can continue from it
                for (int i=0;i<list.size();i++){
                    if (list.get(i).getDramaid()==listBean.getDramaid()&&list.get(i).getPartId()==listBean.getPartId()){
                        currentPosition=i;
                    }
                }
                // isAutoPlay only turns true when a listener is registered to continue playback.
                if (playListner != null) {
                    isAutoPlay = true;
                    playListner.autoPlay();

                }

            }
        });


        if (listBean.isFollow()) {
            viewHolder.iv_save.setVisibility(View.INVISIBLE);
            viewHolder.tv_lastsave.setText("已收藏");
        } else {
            viewHolder.iv_save.setVisibility(View.VISIBLE);
            viewHolder.tv_lastsave.setText("收藏");
        }


        // Opens the author's profile, passing the username and uuid as "username" and "userid"
        // extras.
        viewHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineShowActivity.class);
                intent.putExtra("username", listBean.getUsername());
                intent.putExtra("userid", listBean.getUuid());
                mContext.startActivity(intent);

            }
        });
        viewHolder.ll_save.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                showCustomDiaolog();
                // Chooses the request from the label text, not from the bean, which is why
                // saveDrama and cancleSaveDrama update the label on success.
                if (viewHolder.tv_lastsave.getText().equals("收藏")) {
                    saveDrama(position, UiUtils.getToken(), UiUtils.getUserId(), listBean.getDramaid(), viewHolder, listBean);

                } else {
                    cancleSaveDrama(position, UiUtils.getToken(), UiUtils.getUserId(), listBean.getDramaid(), viewHolder, listBean);

                }

            }
        });


        // Records this row as currentPosition so a later changeSaveState or changeClickState from
        // the detail screen hits this entry; the detail always opens at part 1, and RealeasePlayer
        // is posted for subscribers to release playback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = position;
                Intent intent = new Intent(mContext, ActMicroDramaDetail.class);
                intent.putExtra("dramaid", listBean.getDramaid());
                intent.putExtra("partnum", 1);
                intent.putExtra("tag", fragmentTag);
                mContext.startActivity(intent);
                EventBus.getDefault().post(new RealeasePlayer());

            }
        });


        // Like icon reflects the bean's isClick flag; after a successful like or unlike the bean
        // is updated, so rebinding keeps the icon consistent.
        if (!listBean.isClick()) {
            viewHolder.iv_zan.setImageResource(R.drawable.zan);
        } else {
            viewHolder.iv_zan.setImageResource(R.drawable.clicklike);
        }
        viewHolder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDiaolog();
                // Unlike the save toggle, the like toggle decides from the bean's isClick flag.
                if (!listBean.isClick()) {
                    clickZan(UiUtils.getToken(), UiUtils.getUserId(), listBean.getDramaid(), viewHolder, listBean);
                } else {
                    cancleClickZan(UiUtils.getToken(), UiUtils.getUserId(), listBean.getDramaid(), viewHolder, listBean);

                }

            }
        });


    }


    @Override
    public int getItemCount() {
        // Guards against setData having stored a null list.
        if (list == null)
            return 0;
        return list.size();
    }

    /**
     * Does not notify the RecyclerView; the caller has to refresh after swapping data.
     */
    public void setData(List<NewWeiJuBean.DataBean> list, int tag) {
        this.list = list;
        fragmentTag = tag;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_portrait;
        TextView tv_userName;
        ImageView iv_type;
        TextView tv_time;
        TextView tv_des, tv_seeNumber, tv_zanCount, tv_commentCount;
        MySmallTagView smallTag, smallTagTwo;
        ImageView iv_zan;
        TextView tv_save;
        IjkVideoView ijkVideoView;
        /**
         * Each holder builds its own config, with caching, auto-rotation and registration in the
         * player manager, and onBindViewHolder reapplies it to the player on every bind.
         */
        private PlayerConfig mPlayerConfig = new PlayerConfig.Builder()
                .enableCache()
                .autoRotate()
                .addToPlayerManager()
                .build();
        LinearLayout ll_save;
        ImageView iv_save;
        TextView tv_lastsave;

        public MyViewHolder(View view) {
            super(view);
            iv_portrait = (ImageView) view.findViewById(R.id.iv_portrait);
            tv_userName = (TextView) view.findViewById(R.id.tv_name);
            iv_type = (ImageView) view.findViewById(R.id.iv_type);
            tv_time = (TextView) view.findViewById(R.id.iv_time);
            tv_des = (TextView) view.findViewById(R.id.tv_des);
            tv_seeNumber = (TextView) view.findViewById(R.id.tv_see_number);
            // tv_zanCount is the view with id tv_comment_count and shows the like count, while
            // tv_commentCount uses id iv_comment and shows getNum().
            tv_zanCount = (TextView) view.findViewById(R.id.tv_comment_count);
            tv_commentCount = (TextView) view.findViewById(R.id.iv_comment);
            smallTag = (MySmallTagView) view.findViewById(R.id.tags);
            smallTagTwo = (MySmallTagView) view.findViewById(R.id.tags_two);
            iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
            tv_save = (TextView) view.findViewById(R.id.tv_save);
            ijkVideoView = view.findViewById(R.id.player);
            // ll_save is the view with id ll_zan and acts as the save toggle area.
            ll_save = view.findViewById(R.id.ll_zan);
            iv_save = view.findViewById(R.id.iv_save);
            tv_lastsave = view.findViewById(R.id.tv_lastsave);
        }
    }


    public List<NewWeiJuBean.DataBean> getList() {
        return list;
    }

    /**
     * Sends a like request. On success it sets the liked icon, raises the stored count by one (12
     * becomes 13), redraws the count and sets isClick. On a network error it only closes the
     * dialog, so the row keeps its old state.
     */
    public void clickZan(String token, long id, long dramaid, MyViewHolder holder, NewWeiJuBean.DataBean listBean) {
        ApiClient.retrofit().create(ApiService.class).LoveDrama(token, id, dramaid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        holder.iv_zan.setImageResource(R.drawable.clicklike);
                        int j = listBean.getClickNum() + 1;
                        listBean.setClickNum(j);
                        holder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(j));
                        dismissCustomDialog();
                        listBean.setClick(true);

                    }

                    @Override
                    public void onNetError(String message) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    /**
     * Cancels a like. On success it restores the plain icon and lowers the count by one only when
     * it is above zero (5 becomes 4, 0 stays 0), then clears isClick.
     */
    public void cancleClickZan(String token, long id, long dramaid, MyViewHolder holder, NewWeiJuBean.DataBean listBean) {
        ApiClient.retrofit().create(ApiService.class).LoveCancleDrama(token, id, dramaid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        holder.iv_zan.setImageResource(R.drawable.zan);
                        if (listBean.getClickNum() != 0) {
                            int j = listBean.getClickNum() - 1;
                            listBean.setClickNum(j);
                            holder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(j));

                        }
                        dismissCustomDialog();
                        listBean.setClick(false);
                    }

                    @Override
                    public void onNetError(String message) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Sends a follow request through the live module's ApiService with the idol and id strings;
     * its callbacks only close the loading dialog and change no row state.
     */
    public void attentionOrCancleAttention(String id, String idol, boolean follow, MyViewHolder holder) {
        ApiClient.retrofit().create(com.li.newhuangjinbo.live.api.ApiService.class).addFollow(UiUtils.getToken(), idol, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddFollowBean>() {
                    @Override
                    public void onSuccess(AddFollowBean addFollowBean) {
                        dismissCustomDialog();

                    }

                    @Override
                    public void OnError(String tip) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String e) {

                    }
                });
    }


    /**
     * Saves the drama. On success it switches the label to the saved text, hides the save icon,
     * posts ActMicroDramaEvent with the row position and true, and marks the bean followed so a
     * rebind shows the same state.
     */
    public void saveDrama(int position, String token, long userid, long dramaid, MyViewHolder viewHolder, NewWeiJuBean.DataBean listBean) {
        ApiClient.retrofit().create(ApiService.class).saveDrama(UiUtils.getToken(), userid, dramaid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        //收藏成功
                        dismissCustomDialog();
                        viewHolder.tv_lastsave.setText("已收藏");
                        viewHolder.iv_save.setVisibility(View.INVISIBLE);
                        EventBus.getDefault().post(new ActMicroDramaEvent(position, true));

                        listBean.setFollow(true);

                    }

                    @Override
                    public void onNetError(String message) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Mirror of saveDrama: on success it restores the plain label and icon, posts
     * ActMicroDramaEvent with false and clears the bean's follow flag.
     */
    public void cancleSaveDrama(int position, String token, long userid, long dramaid, MyViewHolder viewHolder, NewWeiJuBean.DataBean listBean) {
        ApiClient.retrofit().create(ApiService.class).cancleSaveDrama(UiUtils.getToken(), userid, dramaid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        //取消收藏成功
                        dismissCustomDialog();
                        viewHolder.tv_lastsave.setText("收藏");
                        viewHolder.iv_save.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new ActMicroDramaEvent(position, false));
                        listBean.setFollow(false);
                    }

                    @Override
                    public void onNetError(String message) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    /**
     * Every like or save tap calls this before its request; the matching callback closes the
     * dialog through dismissCustomDialog.
     */
    public void showCustomDiaolog() {
        customDialog = new CustomDialog(mContext, R.style.loaddialog);
        customDialog.show();
    }

    /**
     * Does nothing when no dialog was created yet or the latest one is already closed.
     */
    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing())
            customDialog.dismiss();

    }


    /**
     * Applies a save change made elsewhere to the entry at currentPosition, then redraws all rows
     * so the label is rebound from isFollow; currentPosition must be within list, or list.get
     * throws.
     */
    public void changeSaveState(boolean save) {
        if (save) {
            list.get(currentPosition).setFollow(true);
        } else {
            list.get(currentPosition).setFollow(false);
        }
        notifyDataSetChanged();

    }

    /**
     * Same as changeSaveState for likes: true adds one to the count, false subtracts one unless it
     * is already 0, then every row is redrawn.
     */
    public void changeClickState(boolean click) {
        if (click) {
            NewWeiJuBean.DataBean dataBean = list.get(currentPosition);
            int num = dataBean.getClickNum() + 1;
            dataBean.setClickNum(num);
            dataBean.setClick(true);
        } else {
            NewWeiJuBean.DataBean dataBean = list.get(currentPosition);
            if (dataBean.getClickNum() != 0) {
                int num = dataBean.getClickNum() - 1;
                dataBean.setClickNum(num);
            }
            dataBean.setClick(false);
            Log.e("htt", "取消点赞了");

        }
        notifyDataSetChanged();

    }

    StartOrPauseListner listner;

    public void setStartOrPauseListner(StartOrPauseListner listner) {

        this.listner = listner;
    }


    public interface StartOrPauseListner {

        void start(MyJiaoZiStander myJiaoZiStander);

    }

    /**
     * Optional; every use in onBindViewHolder checks it for null first.
     */
    OnVedioPlayListner playListner;

    public void setOnVedioPlayListner(OnVedioPlayListner playListner) {

        this.playListner = playListner;
    }

    /**
     * OnVedioPlay fires when a row's playback starts, with its drama and part ids; autoPlay fires
     * after a video ends, once currentPosition points at that finished entry.
     */
    public interface OnVedioPlayListner {
        void OnVedioPlay(int drmaid,int partId);

        void autoPlay();

    }
}
