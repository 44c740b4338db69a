/*
 * Binds micro-drama search results into a RecyclerView, one row per item, each with an embedded
 * video player, an author avatar, a like count and a collect toggle. onBindViewHolder wires each
 * row's taps to network requests (clickZan, cancleClickZan, saveDrama, cancleSaveDrama). Each
 * request runs on an IO thread and then, on the main thread, updates both the row's views and the
 * shared list item. Every tap first calls showCustomDiaolog, and the request's callbacks close
 * that dialog through dismissCustomDialog, so the single customDialog field links the two.
 * Full-screen changes, player release and collect changes are broadcast over EventBus, and the
 * items arrive through setData.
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
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchDramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
   /**
    * Starts as an empty list and is replaced by setData. getItemCount still treats a null list as
    * zero rows.
    */
   List<NewSearchBean.DataBean.ListBean> list = new ArrayList<>();
   Context mContext;
    StartOrPauseListner listner;
    /**
     * Holds only the most recently created loading dialog. Each showCustomDiaolog overwrites it,
     * so dismissCustomDialog acts on the latest dialog.
     */
    private CustomDialog customDialog;

    public SearchDramaAdapter(Context mContext) {
        this.mContext= mContext;
    }


    private int currentPosition =0;

    private  int fragmentTag = -1;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the layout_* attributes on the item's root
        // are not resolved against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.micro_drama_item,null);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final NewSearchBean.DataBean.ListBean listBean = list.get(position);
        ImageLoader.loadCircleImage(listBean.userimgurl,myViewHolder.iv_portrait);
        myViewHolder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(listBean.clickNum));

        // The follow flag picks the collect label. The click handler later compares this label
        // text to choose between saveDrama and cancleSaveDrama, so both branches must set exactly
        // these two strings.
        if (listBean.follow){
            myViewHolder.tv_lastsave.setText("已收藏");
            myViewHolder.iv_save.setVisibility(View.INVISIBLE);
        }
        else {
            myViewHolder.tv_lastsave.setText("收藏");
            myViewHolder.iv_save.setVisibility(View.VISIBLE);
        }
        myViewHolder.tv_userName.setText(listBean.username);
        myViewHolder.tv_commentCount.setText(UiUtils.setPlayOrViewTimes(listBean.num));
        myViewHolder.tv_seeNumber.setText(UiUtils.setPlayOrViewTimes(listBean.playTimes)+"人看过");
        myViewHolder.tv_des.setText(listBean.represent);
        String url = listBean.dramaUrl;

        String represent = listBean.represent;
        myViewHolder.ijkVideoView.setTitle(represent);
        // A recycled holder's player is reconfigured on every bind with the holder's config, the
        // new url and a new controller. This makes a reused row play the newly bound item instead
        // of the previous one.
        myViewHolder.ijkVideoView.setPlayerConfig(myViewHolder.mPlayerConfig);
        myViewHolder.ijkVideoView.setUrl(url);
        StandardVideoController controller = new StandardVideoController(mContext);
        myViewHolder.ijkVideoView.setVideoController(controller);
        // The cover image goes into the controller's thumbnail view, and hjb_bg shows until it
        // loads.
        GlideApp.with(mContext).load(listBean.imageUrl)
                .placeholder(R.drawable.hjb_bg)
                .into(controller.getThumb());
        // Full-screen transitions are forwarded as events: entering full screen posts
        // ClearStateBar and leaving it posts SetFullScreen.
        myViewHolder.ijkVideoView.setStopFullScreenListner(new IjkVideoView.StopFullScreenListener() {
            @Override
            public void stopFullScreen() {
                EventBus.getDefault().post(new SetFullScreen());
            }

            @Override
            public void startFullScreen() {
                EventBus.getDefault().post(new ClearStateBar());
            }
        });

        // The avatar is visible while the thumbnail shows. Once the thumbnail is dismissed, the
        // avatar is hidden and, if a playListner is set, it receives the item's dramaid and
        // partId.
        controller.setThumbIsShowListener(new StandardVideoController.ThumbIsShowListener() {
            @Override
            public void show() {
                myViewHolder.iv_portrait.setVisibility(View.VISIBLE);
            }

            @Override
            public void dissmiss() {
                myViewHolder.iv_portrait.setVisibility(View.INVISIBLE);
                if (playListner!=null){
                    playListner.OnVedioPlay(listBean.dramaid,listBean.partId);
                }
            }

            @Override
            public void playFinish() {
 
            }
        });

        // Opens the author's profile, passing uuid cast to long under "userid", then posts
        // RealeasePlayer.
        myViewHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
           
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,MineShowActivity.class);
                intent.putExtra("userid", (long) listBean.uuid);
                mContext.startActivity(intent);
                EventBus.getDefault().post(new RealeasePlayer());
            }
        });


        // The loading dialog opens before the request is chosen. The label's current text, not
        // listBean.follow, decides between saving and cancelling, and each success callback
        // updates both the text and the flag.
        myViewHolder.ll_save.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                showCustomDiaolog();
                if (myViewHolder.tv_lastsave.getText().equals("收藏")){
                    Log.e("htt","走收藏的接口");
                    saveDrama(position,UiUtils.getToken(),UiUtils.getUserId(),listBean.dramaid,myViewHolder,listBean);
                }
                else {
                    cancleSaveDrama(position,UiUtils.getToken(),UiUtils.getUserId(),listBean.dramaid,myViewHolder,listBean);
                }
            }
        });
        // Opens the detail screen with this item's id and counts. partnum is always 1, and canzan
        // is the inverse of click, so it is true only while the item is not yet liked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,ActMicroDramaDetail.class);
                intent.putExtra("dramaid",listBean.dramaid);
                intent.putExtra("clicknum",listBean.clickNum);
                intent.putExtra("commentnum",listBean.num);
                intent.putExtra("imageurl",listBean.dramaUrl);
                intent.putExtra("partnum",1);
                intent.putExtra("canzan",!listBean.click);
                mContext.startActivity(intent);
            }
        });
        // The like icon mirrors listBean.click, which the like callbacks also update so that
        // rebinds stay consistent.
        if (!listBean.click){
            myViewHolder.iv_zan.setImageResource(R.drawable.zan);
        }
        else {
            myViewHolder.iv_zan.setImageResource(R.drawable.clicklike);
        }
        // The click flag is read when the tap happens, so after each successful request the next
        // tap sends the opposite request.
        myViewHolder.iv_zan.setOnClickListener(new View.OnClickListener() {
           
            @Override
            public void onClick(View view) {
                showCustomDiaolog();
                if (!listBean.click){
                    clickZan(UiUtils.getToken(),UiUtils.getUserId(),listBean.dramaid,myViewHolder,listBean);
                }
                else {
                    cancleClickZan(UiUtils.getToken(),UiUtils.getUserId(),listBean.dramaid,myViewHolder,listBean);
                }
            }
        });
    }

    
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return list==null? 0 : list.size();
    }

    /**
     * Stores the caller's list reference without notifying. The caller must refresh the adapter
     * afterwards for the rows to change.
     */
    public void setData(List<NewSearchBean.DataBean.ListBean> list,int fragmentTag){
        this.list = list;
        this.fragmentTag = fragmentTag;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Each holder builds its own player config with caching, auto-rotate and registration in
         * the player manager. Every bind of this holder reuses that config.
         */
        private PlayerConfig mPlayerConfig = new PlayerConfig.Builder().enableCache().autoRotate().addToPlayerManager().build();
        ImageView iv_portrait;
        TextView tv_userName,tv_zanCount,tv_commentCount,tv_seeNumber,tv_save;
        TextView tv_time;
        TextView tv_des;
        TextView tv_lastsave;
        MySmallTagView smallTag,smallTagTwo;
        ImageView iv_type;
        ImageView iv_zan;
        ImageView iv_save;
        LinearLayout ll_save;
        IjkVideoView ijkVideoView;

        public MyViewHolder(View view) {
            super(view);
            iv_portrait = (ImageView) view.findViewById(R.id.iv_portrait);
            tv_userName = (TextView) view.findViewById(R.id.tv_name);
            iv_type = (ImageView) view.findViewById(R.id.iv_type);
            tv_time = (TextView) view.findViewById(R.id.iv_time);
            tv_des = (TextView) view.findViewById(R.id.tv_des);
            tv_seeNumber = (TextView) view.findViewById(R.id.tv_see_number);
            tv_zanCount = (TextView) view.findViewById(R.id.tv_comment_count);
            tv_commentCount = (TextView) view.findViewById(R.id.iv_comment);
            smallTag = (MySmallTagView) view.findViewById(R.id.tags);
            smallTagTwo = (MySmallTagView) view.findViewById(R.id.tags_two);
            iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
            tv_save = (TextView) view.findViewById(R.id.tv_save);
            ijkVideoView = (IjkVideoView) view.findViewById(R.id.player);
            ll_save = (LinearLayout) view.findViewById(R.id.ll_zan);
            iv_save = (ImageView) view.findViewById(R.id.iv_save);
            tv_lastsave = (TextView) view.findViewById(R.id.tv_lastsave);
        }
    }


    /**
     * 点赞
     */
    public  void clickZan(String token,long userid,long dramaid,final MyViewHolder holder,
                                 final NewSearchBean.DataBean.ListBean listBean) {
        // Marks the drama as liked. On success the icon switches, clickNum goes up by one (for
        // example 41 becomes 42 and is shown through setPlayOrViewTimes), the dialog closes and
        // click becomes true. A network error only closes the dialog, so the icon and count stay
        // as they were.
        ApiService myApi = ApiClient.retrofit().create(ApiService.class);
        Observable<BaseBean> observable = myApi.LoveDrama(token, userid,dramaid);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        holder.iv_zan.setImageResource(R.drawable.clicklike);
                        // The count is changed on the shared list item, so a later rebind of this
                        // position shows the updated value.
                        listBean.clickNum= (listBean.clickNum+1);
                        holder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(listBean.clickNum));
                        dismissCustomDialog();
                        listBean.click=true;
                    }

                    @Override
                    public void onNetError(String msg) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
    /**
     * 取消点赞
     */
    public  void cancleClickZan(String token,long userid,long dramaid,final MyViewHolder holder,
                                       final NewSearchBean.DataBean.ListBean listBean) {
        // Mirrors clickZan. On success it restores the unliked icon, lowers clickNum by one (for
        // example 42 becomes 41) and clears click. A network error only closes the dialog.
        ApiService myApi = ApiClient.retrofit().create(ApiService.class);
        Observable<BaseBean> observable = myApi.LoveCancleDrama(token, userid,dramaid);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        holder.iv_zan.setImageResource(R.drawable.zan);
                        listBean.clickNum= (listBean.clickNum-1);
                        holder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(listBean.clickNum));
                        dismissCustomDialog();
                        listBean.click=false;
                    }

                    @Override
                    public void onNetError(String msg) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
    
    /**
     * Sends addFollow with the token, userName and toUserName whatever follow is set to. Success
     * and OnError close the loading dialog, while onNetError leaves it open.
     */
    public void attentionOrCancleAttention(String toUserName, String userName, final boolean follow, final MyViewHolder holder){
        com.li.newhuangjinbo.live.api.ApiService myApi = ApiClient.retrofit().create(com.li.newhuangjinbo.live.api.ApiService.class);
        Observable<AddFollowBean> observable = myApi.addFollow(UiUtils.getToken(),
                userName,toUserName);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddFollowBean>() {
                    @Override
                    public void onSuccess(AddFollowBean model) {
                        if (follow){


                        }
                        else {


                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void OnError(String message) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }
    
    
    /**
     * 收藏
     */
    public void saveDrama(final int postion,String token, long uuid, long id, final MyViewHolder viewHolder,
                          final NewSearchBean.DataBean.ListBean listBean){
        ApiService myApi = ApiClient.retrofit().create(ApiService.class);
        // The request uses the token from UiUtils.getToken(), with uuid as the user and id as the
        // drama.
        Observable<BaseBean> observable = myApi.saveDrama(UiUtils.getToken(), uuid,id);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        dismissCustomDialog();
                        viewHolder.tv_lastsave.setText("已收藏");
                        viewHolder.iv_save.setVisibility(View.INVISIBLE);
                        // Broadcasts the bind-time position with the new collected state, so other
                        // screens can sync the same item. The flag on the list item is then set to
                        // match the label.
                        EventBus.getDefault().post(new ActMicroDramaEvent(postion,true));
                        listBean.follow=true;
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        dismissCustomDialog();
                    }
                });
    }

    /***
     * 取消收藏
     */
    public void cancleSaveDrama(final int position, String token, long uuid, long id, final MyViewHolder viewHolder,
                                final NewSearchBean.DataBean.ListBean listBean){
        ApiService myApi = ApiClient.retrofit().create(ApiService.class);
        // Like saveDrama, this takes the token from UiUtils.getToken() and passes uuid and id
        // through.
        Observable<BaseBean> observable = myApi.cancleSaveDrama(UiUtils.getToken(), uuid,id);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        dismissCustomDialog();
                        viewHolder.tv_lastsave.setText("收藏");
                        viewHolder.iv_save.setVisibility(View.VISIBLE);
                        // Posts the same event type with false so listeners clear the collected
                        // state for this position.
                        EventBus.getDefault().post(new ActMicroDramaEvent(position,false));
                        listBean.follow=false;
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        dismissCustomDialog();
                    }
                });
    }
    
    
    public void showCustomDiaolog(){
        // Each call creates and shows a new dialog and stores it in customDialog, replacing the
        // previous reference.
        customDialog = new CustomDialog(mContext,R.style.loaddialog);
        customDialog.show();
    }

    public void dismissCustomDialog(){
        // The null and isShowing checks let callbacks call this when no dialog was created or it
        // was already closed.
        if ( customDialog!=null && customDialog.isShowing()){
            customDialog.dismiss();
        }
    }

    public void changeSaveState(boolean saveState){
        // The argument is not read. This rebinds every row from the current list, which re-reads
        // each item's follow flag.
        notifyDataSetChanged();
    }
    public void changeClickState(boolean clickState){
        // The argument is not read. All rows are rebound, and each like icon is redrawn from its
        // item's click flag.
        notifyDataSetChanged();
    }
    
    public void setStartOrPauseListner(StartOrPauseListner listner){
        this.listner = listner;
    }

    /**
     * Optional. When it is null, the thumbnail-dismiss callback reports nothing.
     */
    OnVedioPlayListner playListner;

    public void setOnVedioPlayListner(OnVedioPlayListner vedioPlayListner){
        this.playListner= vedioPlayListner;
    }


    /**
     * Receives the dramaid and partId of the row whose thumbnail was dismissed as playback began.
     */
    public interface  OnVedioPlayListner{
        public void OnVedioPlay(int dramaid,int partId);
    }
    /**
     * Stored by setStartOrPauseListner in the listner field.
     */
    public interface StartOrPauseListner{
        public void start(MyJiaoZiStander stander);
    }
}
