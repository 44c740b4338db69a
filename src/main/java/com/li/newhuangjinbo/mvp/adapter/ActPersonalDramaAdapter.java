/*
 * Binds a list of micro-drama entries into RecyclerView rows. Each row shows the poster's avatar,
 * name, time, play, like and comment counts, a role badge, a collect toggle and an embedded video
 * player. Tapping a row stores its index in currentPosition and opens the detail screen;
 * changeSaveState and changeClickState later write the detail screen's result back to that stored
 * index. The collect and like buttons send Retrofit requests on the IO scheduler and handle the
 * reply on the main thread. The reply updates the shared DataBean, and also updates the row's
 * views when the holder still shows that entry.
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
import com.li.newhuangjinbo.mvp.MyJiaoZiStander;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.ActMicroDramaEvent;
import com.li.newhuangjinbo.mvp.moudle.ActPersonalDramaBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.MySmallTagView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActPersonalDramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the last tapped row. changeSaveState and changeClickState change the entry at this
     * index, so they assume a row was tapped first.
     */
    public int currentPosition = 0;
    int anchorId;
    /**
     * Holds the caller's list reference from setData, so the collect and like changes made here to
     * its DataBean objects are visible to the caller too.
     */
    List<ActPersonalDramaBean.DataBean> data;
    /**
     * Static, so the value is shared by every instance of this adapter, and calling the setter on
     * one adapter replaces it for all of them.
     */
    static StartOrPauseListner listner;
    /**
     * Passed unchanged to the detail screen as the "tag" extra.
     */
    private int tag;
    static OnVedioPlayListner playListner;
    /**
     * Set by setIsFullScreenListner and may still be null, so each forward from the player checks
     * it first.
     */
    IsFullScreenListner isFullScreenListner;
    public interface StartOrPauseListner{
        void start(MyJiaoZiStander myJiaoZiStander);
    }

    public interface OnVedioPlayListner{
        void OnVedioPlay(int position,int anchorId);
    }
    public Context mContex;
    /**
     * This context is used to inflate rows, to load covers with Glide and to start the detail
     * activity.
     */
    public ActPersonalDramaAdapter(Context context){
        this.mContex = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the row gets RecyclerView layout params; false leaves
        // attaching to the RecyclerView.
        View view =  LayoutInflater.from(mContex).inflate(R.layout.item_micro_drama,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // The click handlers below capture this DataBean and the position, so later state changes
        // go to this entry even if the holder is rebound.
        final ActPersonalDramaBean.DataBean dataBean = data.get(position);
        ImageLoader.loadCircleImage(dataBean.getUser(),viewHolder.iv_portrait);
        viewHolder.tv_time.setText(dataBean.getTime());
        viewHolder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(dataBean.getClickNum()));
        viewHolder.tv_userName.setText(dataBean.getNickName());
        viewHolder.tv_commentCount.setText(dataBean.getCommentNum()+"");
        // Counts of 10000 or more are shown in units of 万. For example, 12345 plays becomes
        // 1.2345, which is passed to UiUtils.saveOneBitOneRound before the suffix is added. Counts
        // below 10000 are shown as they are.
        if(dataBean.getPlayTimes() >= 10000){
            Double v = UiUtils.saveOneBitOneRound(((double) dataBean.getPlayTimes()) / 10000);
            viewHolder.tv_seeNumber.setText(v+"万人观看");
        }else{
            viewHolder.tv_seeNumber.setText(dataBean.getPlayTimes()+"人观看");
        }
        viewHolder.tv_des.setText(dataBean.getMicroDramaName());
         viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Remembered so a later changeSaveState or changeClickState call updates this
                 // entry after the detail screen returns.
                 currentPosition = position;
                 Intent intent = new Intent(mContex, ActMicroDramaDetail.class);
                 intent.putExtra("dramaid", dataBean.getMicroDramaId());
                 intent.putExtra("clicknum", dataBean.getClickNum());
                 // The comment count extra is always sent as 0 and "partnum" as 1, whatever the
                 // entry holds.
                 intent.putExtra("commentnum", 0);
                 intent.putExtra("imageurl", dataBean.getCover());
                 intent.putExtra("partnum", 1);
                 intent.putExtra("tag",tag);
                 mContex.startActivity(intent);
             }
         });
        // Type 0 hides the badge but keeps its space (INVISIBLE). Type 1 shows R.drawable.guan,
        // and any other value shows R.drawable.shang.
        if(dataBean.getActorType()==0){
            viewHolder.iv_type.setVisibility(View.INVISIBLE);
        }else if(dataBean.getActorType()==1){
            viewHolder.iv_type.setVisibility(View.VISIBLE);
            viewHolder.iv_type.setImageResource(R.drawable.guan);
        }else{
            viewHolder.iv_type.setVisibility(View.VISIBLE);
            viewHolder.iv_type.setImageResource(R.drawable.shang);
            }
        // Only collect == 1 counts as collected; every other value gets the "收藏" label and a
        // visible icon.
        if(dataBean.getCollect()==1){
            viewHolder.tv_lastsave.setText("已收藏");
            viewHolder.iv_save.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.tv_lastsave.setText("收藏");
            viewHolder.iv_save.setVisibility(View.VISIBLE);
        }
        viewHolder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("htt","收藏被点击");
                // The action is chosen from the label text rather than from the bean. The label is
                // set from getCollect() at bind time and again after each successful request, so
                // the two match once a request has finished.
                if(viewHolder.tv_lastsave.getText().equals("收藏")){
                    saveDrama(position,UiUtils.getToken(),UiUtils.getUserId(),dataBean.getMicroDramaId(),viewHolder, dataBean);
                }else{
                    cancleSaveDrama(position,UiUtils.getToken(),UiUtils.getUserId(),dataBean.getMicroDramaId(),viewHolder, dataBean);
                }
            }
        });
        // A click value of 0 means not yet liked; any other value shows the liked icon.
        if(dataBean.click ==  0){
            viewHolder.iv_zan.setImageResource(R.drawable.zan);
        }else{
            viewHolder.iv_zan.setImageResource(R.drawable.clicklike);
        }
        viewHolder.ll_clickzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at tap time. The success callbacks flip it, so the next tap
                // sends the opposite request.
                if(dataBean.click ==0){
                    clickZan(UiUtils.getToken(),UiUtils.getUserId(),dataBean.getMicroDramaId(),viewHolder,dataBean);
                }else{
                    cancleClickZan(UiUtils.getToken(),UiUtils.getUserId(),dataBean.getMicroDramaId(),viewHolder,dataBean);
                }
            }
        });
        //重用时情况控件，防止出现重叠
        StandardVideoController controller = new StandardVideoController(mContex);
        //根据屏幕方向自动进入/退出全屏
        viewHolder.ijkVideoView.setPlayerConfig(viewHolder.mPlayerConfig);
        // A new StandardVideoController is created on every bind. The holder's PlayerConfig is
        // reused across binds.
        viewHolder.ijkVideoView.setUrl(dataBean.getPlayurl());
        viewHolder.ijkVideoView.setTitle(dataBean.getMicroDramaName());
        viewHolder.ijkVideoView.setVideoController(controller);
        // The cover goes into the controller's thumbnail, with R.drawable.hjb_bg shown until it
        // loads.
        GlideApp.with(mContex).load(dataBean.getCover()).placeholder(R.drawable.hjb_bg).into(controller.getThumb());
        // The player's full-screen enter and exit are passed on to the host listener when one is
        // set.
        viewHolder.ijkVideoView.setStopFullScreenListner(new IjkVideoView.StopFullScreenListener() {
            @Override
            public void stopFullScreen() {
              if(isFullScreenListner != null){
                  isFullScreenListner.stopFullScreen();
              }
            }

            @Override
            public void startFullScreen() {
                if(isFullScreenListner != null){
                    isFullScreenListner.startFullScreen();
                }
            }
        });
        // The portrait is visible only while the video thumbnail is shown, and is hidden while the
        // video surface replaces it.
        controller.setThumbIsShowListener(new StandardVideoController.ThumbIsShowListener() {
            @Override
            public void show() {
                viewHolder.iv_portrait.setVisibility(View.VISIBLE);
            }

            @Override
            public void dissmiss() {
                viewHolder.iv_portrait.setVisibility(View.INVISIBLE);
            }

            @Override
            public void  playFinish(){

            }
        });
    };


    @Override
    public int getItemCount() {
        // data is null until setData runs, so setData has to be called before the RecyclerView
        // asks for the item count.
        return data.size();
    }
    /**
     * Only stores the values and does not call notifyDataSetChanged. If the adapter is already
     * attached, the caller must notify it.
     */
    public void setData(List<ActPersonalDramaBean.DataBean> data,int anchorId,int tag){
        this.data = data;
        this.anchorId = anchorId;
        this.tag = tag;
    }
    /**
     * Asks the server to collect the drama. Nothing changes locally until the request succeeds.
     */
    public void saveDrama(final int position, String token, long userId, long dramaId, final MyViewHolder viewHolder, final ActPersonalDramaBean.DataBean dataBean){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<BaseBean> saveDrama = apiService.saveDrama(UiUtils.getToken(), userId, dramaId);
        saveDrama.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The holder may have been recycled for another row while the request ran.
                        // Its views are updated only if it still sits at the original position,
                        // and the bean is updated in every case so the next bind is correct.
                        if(viewHolder.getAdapterPosition() == position){
                            viewHolder.tv_lastsave.setText("已收藏");
                            viewHolder.iv_save.setVisibility(View.INVISIBLE);
                        }
                        dataBean.setCollect(1);
                        // Tells other EventBus subscribers that the entry at this position is now
                        // collected.
                        EventBus.getDefault().post(new ActMicroDramaEvent(position,true));
                    }

                    @Override
                    public void onFinish() {

                    }

                    // A network failure leaves both the label and the bean unchanged.
                    @Override
                    public void onNetError(String message) {

                    }
                });
    }
    //取消收藏
    public void cancleSaveDrama(final int position,String token,long userId, long dramaId, final MyViewHolder viewHolder, final ActPersonalDramaBean.DataBean dataBean){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<BaseBean> cancleSaveDrama = apiService.cancleSaveDrama(UiUtils.getToken(), userId, dramaId);
        cancleSaveDrama.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Same recycling check as in saveDrama: the row's views are changed only
                        // while the holder is still at this position.
                        if(viewHolder.getAdapterPosition() == position){
                            viewHolder.tv_lastsave.setText("收藏");
                            viewHolder.iv_save.setVisibility(View.VISIBLE);
                        }
                        EventBus.getDefault().post(new ActMicroDramaEvent(position,false));
                        dataBean.setCollect(0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }
    //点赞
    public void clickZan(String token, long userId, long dramaId, final MyViewHolder holder, final ActPersonalDramaBean.DataBean listBean){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<BaseBean> clickZanObservable = apiService.LoveDrama(token, userId, dramaId);
        clickZanObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // sameRow is true when the holder's current adapter position equals the
                        // bean's index in data. That means the holder is still bound to this bean,
                        // so its views may be changed.
                        boolean sameRow = holder.getAdapterPosition() == data.indexOf(listBean);
                        if(sameRow){
                            holder.iv_zan.setImageResource(R.drawable.clicklike);
                        }
                        // The count is changed locally instead of being fetched again. For
                        // example, 99 becomes 100, and the row shows it formatted by
                        // UiUtils.setPlayOrViewTimes.
                        int i = listBean.getClickNum() + 1;
                        listBean.setClickNum(i);
                        if(sameRow){
                            holder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(i));
                        }
                        listBean.click = 1;
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }
    //取消点赞
    public void cancleClickZan(String token, long userId, long dramaId, final MyViewHolder holder, final ActPersonalDramaBean.DataBean listBean){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<BaseBean> cancleClickZanObservable = apiService.LoveCancleDrama(token, userId, dramaId);
        cancleClickZanObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        boolean sameRow = holder.getAdapterPosition() == data.indexOf(listBean);
                        if(sameRow){
                            holder.iv_zan.setImageResource(R.drawable.zan);
                        }
                        // The count never drops below zero. At 0 only the liked flag is cleared.
                        if(listBean.getClickNum() != 0){
                            int i = listBean.getClickNum() - 1;
                            listBean.setClickNum(i);
                            if(sameRow){
                                holder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(i));
                            }
                        }
                        listBean.click = 0;
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }
    //更改收藏状态
    public void changeSaveState(boolean isCollect){
        // Applies the detail screen's collect result to the last tapped entry.
        // notifyDataSetChanged then rebinds every visible row, which also refreshes the label and
        // icon.
        if(isCollect){
            data.get(currentPosition).setCollect(1);
        }else{
            data.get(currentPosition).setCollect(0);
        }
        notifyDataSetChanged();
    }
    /**
     * Mirrors clickZan and cancleClickZan for the last tapped entry: +1 on like, -1 on unlike but
     * not below 0, then a full rebind.
     */
    public void changeClickState(boolean isCllick){
        if(isCllick){
            ActPersonalDramaBean.DataBean dataBean = data.get(currentPosition);
            dataBean.setClickNum(dataBean.getClickNum()+1);
            dataBean.click =1;
        }else{
            ActPersonalDramaBean.DataBean dataBean = data.get(currentPosition);
            if(dataBean.getClickNum() != 0){
                dataBean.setClickNum(dataBean.getClickNum()-1);
            }
            dataBean.click = 0;
        }
        notifyDataSetChanged();
    }
    /**
     * Writes a static field, so the listener applies to every instance of this adapter.
     */
    public void setOnVedioPlayListner(OnVedioPlayListner onVedioPlayListner){
        playListner = onVedioPlayListner;
    }
    public void setStartOrPauseListner(StartOrPauseListner startOrPauseListner){
       listner = startOrPauseListner;
    }
    public void setIsFullScreenListner(IsFullScreenListner fullScreenListner){
        isFullScreenListner = fullScreenListner;
    }
    /**
     * An inner class, so each holder keeps a reference to the enclosing adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Built once per holder with caching, automatic rotation and registration with the player
         * manager. It is applied to the holder's player on each bind.
         */
        private PlayerConfig mPlayerConfig = new PlayerConfig.Builder()
                .enableCache()
                .autoRotate()
                .addToPlayerManager()
                .build();
        IjkVideoView ijkVideoView;
        ImageView iv_play;
        ImageView iv_portrait;
        TextView tv_userName;
        ImageView iv_type;
        TextView tv_time;
        TextView tv_des;
        TextView tv_seeNumber;
        TextView tv_zanCount;
        TextView tv_commentCount;
        MySmallTagView smallTag;
        MySmallTagView smallTagTwo;
        ImageView iv_zan;
        TextView tv_save;
        LinearLayout ll_zan;
        TextView tv_lastsave;
        ImageView iv_save;
        LinearLayout ll_clickzan;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.ijkVideoView = (IjkVideoView) itemView.findViewById(R.id.player);
            this.iv_play = (ImageView) itemView.findViewById(R.id.iv_whiteplay);
            this.iv_portrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
            this.tv_userName = (TextView) itemView.findViewById(R.id.tv_name);
            this.iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
            this.tv_time = (TextView) itemView.findViewById(R.id.iv_time);
            this.tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            this.tv_seeNumber = (TextView) itemView.findViewById(R.id.tv_see_number);
            // The like count is shown in the view with id tv_comment_count.
            this.tv_zanCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
            // The comment count is shown in the view with id iv_comment.
            this.tv_commentCount = (TextView) itemView.findViewById(R.id.iv_comment);
            this.smallTag  = (MySmallTagView) itemView.findViewById(R.id.tags);
            this.smallTagTwo = (MySmallTagView) itemView.findViewById(R.id.tags_two);
            this.iv_zan = itemView.findViewById(R.id.iv_zan);
            this.tv_save = itemView.findViewById(R.id.tv_save);
            this.ll_zan = itemView.findViewById(R.id.ll_zan);
            this.tv_lastsave = itemView.findViewById(R.id.tv_lastsave);
            this.iv_save = itemView.findViewById(R.id.iv_save);
            this.ll_clickzan = itemView.findViewById(R.id.ll_clickzan);

        }
    }
    /**
     * Implemented by the host screen to react when a row's player enters or leaves full screen.
     */
    public interface  IsFullScreenListner{
        void stopFullScreen();
        void startFullScreen();
    }
}
