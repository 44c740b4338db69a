/*
 * Renders a one-to-one private chat as a RecyclerView list, drawing each PrivateLetterMoudle row
 * either as an incoming message on the left (type "come") or as an outgoing message on the right.
 * A non-empty extra field holds JSON for a shared video, which is shown as a card with cover image
 * and title. Tapping a card goes through startVideo, which posts sticky EventBus events and opens
 * VideoPlayActivity. setData must be called before the list is shown, because binding and counting
 * read dataList and setData also picks the other party's avatar. Avatar taps open MineShowActivity
 * and finish the host, so the context must be an ActPersonalLetter.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.LiveCloseDialogEvent;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.PrivateLetterMoudle;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLetter;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PrivateLetterAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Assigned only by setData. It must be set before the list is laid out, because getItemCount
     * reads its size directly.
     */
    List<PrivateLetterMoudle> dataList;
    /**
     * Called by all three long-click handlers without a null check, so setOnItemLongClickListener
     * must run before a user can long-press a row.
     */
    OnItemLongClickListener onItemClickListener;
    Context context;
    /**
     * Filled by setData with the uri of the last incoming row. It stays "" when the conversation
     * has no incoming rows.
     */
    private String otherImageUri ="";//对方的头像
    /**
     * Supplies "user_headimage", the avatar drawn on every outgoing row and outgoing video card.
     */
    private SharedPreferences goldliving;
    private String callback;

    public PrivateLetterAdapter(Context context){
        this.context = context;
        // Opened once here so that each bind reads the stored avatar without reopening the
        // preferences file.
        goldliving = context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.private_letter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myHolder=(MyViewHolder) holder ;
        // Final so that the click listeners created below capture this row and this bind-time
        // position.
        final PrivateLetterMoudle privateLetterMoudle = dataList.get(position);
        // Only the exact string "come" selects the left-hand layout; every other type value goes
        // to the outgoing branch.
        if(privateLetterMoudle.type.equals("come")){//来的消息
            if(!TextUtils.isEmpty(privateLetterMoudle.extra)){//extra不为空的时候
                String messageImage = "";
                String title = "";
                JSONObject obj = null;
                try {
                    // Keys are read in order, and getString/getLong throw on a missing key. For
                    // example, if videoTitle is absent, both title and messageImage keep their ""
                    // defaults; if only messageImage is absent, the title is still shown.
                    obj = new JSONObject(privateLetterMoudle.extra);
                    obj.getString("videoUrl");
                    title = obj.getString("videoTitle");
                    messageImage = obj.getString("messageImage");
                    obj.getLong("videoViewId");
                    obj.getLong("videoAuthorId");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A video with no text: the text bubbles become INVISIBLE, so they keep their
                // space, and only the left video card is shown.
                if(TextUtils.isEmpty(privateLetterMoudle.content)){//文字为空的时候
                    myHolder.iv_right_portrait.setVisibility(View.INVISIBLE);
                    myHolder.tv_right_content.setVisibility(View.INVISIBLE);
                    myHolder.iv_left_portrait.setVisibility(View.INVISIBLE);
                    myHolder.tv_left_content.setVisibility(View.INVISIBLE);
                    myHolder.news_img_lefts_layout.setVisibility(View.VISIBLE);
                    myHolder.news_img_right_layout.setVisibility(View.INVISIBLE);
                    ImageLoader.loadCircleImage(otherImageUri,myHolder.news_lefts_img_portrait);
                    ImageLoader.loadCornerImage(messageImage,myHolder.news_lefts_img, 5);
                    myHolder.news_lefts_text.setText(title);
                }else {
                    // Text plus video: the left text bubble and the left video card are both
                    // shown. Every branch sets all six views because recycled holders would
                    // otherwise keep the visibility left by an earlier row.
                    myHolder.iv_right_portrait.setVisibility(View.INVISIBLE);
                    myHolder.tv_right_content.setVisibility(View.INVISIBLE);
                    myHolder.iv_left_portrait.setVisibility(View.VISIBLE);
                    myHolder.tv_left_content.setVisibility(View.VISIBLE);
                    myHolder.tv_left_content.setText(privateLetterMoudle.content);
                    ImageLoader.loadCircleImage(otherImageUri,myHolder.iv_left_portrait);
                    myHolder.news_img_lefts_layout.setVisibility(View.VISIBLE);
                    myHolder.news_img_right_layout.setVisibility(View.INVISIBLE);
                    ImageLoader.loadCircleImage(otherImageUri,myHolder.news_lefts_img_portrait);
                    ImageLoader.loadCornerImage(messageImage,myHolder.news_lefts_img, 5);
                    myHolder.news_lefts_text.setText(title);
                }
            }else {
                // Plain incoming text: both video cards are GONE, so they take no space and only
                // the left bubble remains.
                myHolder.news_img_lefts_layout.setVisibility(View.GONE);
                myHolder.news_img_right_layout.setVisibility(View.GONE);
                myHolder.iv_right_portrait.setVisibility(View.INVISIBLE);
                myHolder.tv_right_content.setVisibility(View.INVISIBLE);
                myHolder.iv_left_portrait.setVisibility(View.VISIBLE);
                myHolder.tv_left_content.setVisibility(View.VISIBLE);
                myHolder.tv_left_content.setText(privateLetterMoudle.content);
                ImageLoader.loadCircleImage(otherImageUri,myHolder.iv_left_portrait);
            }
        }else {//去
            // content must be non-null for outgoing rows, or contains() throws. Outgoing messages
            // containing both "对您" and "点赞了" are logged, and all of their views are hidden.
            if (privateLetterMoudle.content.contains("对您") && privateLetterMoudle.content.contains("点赞了")){
                Log.e("htt","过滤了消息");
                myHolder.news_img_right_layout.setVisibility(View.GONE);
                myHolder.news_img_lefts_layout.setVisibility(View.GONE);
                myHolder.iv_right_portrait.setVisibility(View.GONE);
                myHolder.tv_right_content.setVisibility(View.GONE);
                myHolder.iv_left_portrait.setVisibility(View.GONE);
                myHolder.tv_left_content.setVisibility(View.GONE);
            }else {
                // Mirrors the incoming case, but uses the right-hand views and the current user's
                // stored avatar instead of otherImageUri.
                if(!TextUtils.isEmpty(privateLetterMoudle.extra)){//有消息
                    String messageImage = "";
                    String title = "";
                    try {
                        JSONObject obj = new JSONObject(privateLetterMoudle.extra);
                        obj.getString("videoUrl");
                        title = obj.getString("videoTitle");
                        messageImage = obj.getString("messageImage");
                        obj.getLong("videoViewId");
                        obj.getLong("videoAuthorId");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(TextUtils.isEmpty(privateLetterMoudle.content)){
                        //gone:不显示并且不占位，View.GONE
                        //invisible:不显示但占位，View.INVISIBLE
                        //visible :出来吧～ELF剑灵，View.VISIBLE
                        myHolder.iv_right_portrait.setVisibility(View.INVISIBLE);
                        myHolder.tv_right_content.setVisibility(View.INVISIBLE);
                        myHolder.iv_left_portrait.setVisibility(View.INVISIBLE);
                        myHolder.tv_left_content.setVisibility(View.INVISIBLE);
                        myHolder.news_img_right_layout.setVisibility(View.VISIBLE);
                        myHolder.news_img_lefts_layout.setVisibility(View.INVISIBLE);
                        // The avatar is re-read from preferences on every bind and defaults to ""
                        // when none is stored.
                        ImageLoader.loadCircleImage(goldliving.getString("user_headimage",""),myHolder.news_right_img_portrait);
                        ImageLoader.loadCornerImage(messageImage,myHolder.news_right_img, 5);
                        myHolder.news_right_text.setText(title);
                    }else {
                        myHolder.iv_right_portrait.setVisibility(View.VISIBLE);
                        myHolder.tv_right_content.setVisibility(View.VISIBLE);
                        myHolder.iv_left_portrait.setVisibility(View.INVISIBLE);
                        myHolder.tv_left_content.setVisibility(View.INVISIBLE);
                        myHolder.tv_right_content.setText(privateLetterMoudle.content);
                        ImageLoader.loadCircleImage(goldliving.getString("user_headimage",""),myHolder.iv_right_portrait);
                        myHolder.news_img_right_layout.setVisibility(View.VISIBLE);
                        myHolder.news_img_lefts_layout.setVisibility(View.INVISIBLE);
                        ImageLoader.loadCircleImage(goldliving.getString("user_headimage",""),myHolder.news_right_img_portrait);
                        ImageLoader.loadCornerImage(messageImage,myHolder.news_right_img, 5);
                        myHolder.news_right_text.setText(title);
                    }
                }else{

                    // Plain outgoing text: the cards are GONE and only the right bubble and the
                    // avatar are visible.
                    myHolder.news_img_right_layout.setVisibility(View.GONE);
                    myHolder.news_img_lefts_layout.setVisibility(View.GONE);
                    myHolder.iv_right_portrait.setVisibility(View.VISIBLE);
                    myHolder.tv_right_content.setVisibility(View.VISIBLE);
                    myHolder.iv_left_portrait.setVisibility(View.INVISIBLE);
                    myHolder.tv_left_content.setVisibility(View.INVISIBLE);
                    myHolder.tv_right_content.setText(privateLetterMoudle.content);
                    ImageLoader.loadCircleImage(goldliving.getString("user_headimage",""),myHolder.iv_right_portrait);
                }
            }
        }


        //当左边的图片被点击时，触发此事件
        myHolder.iv_left_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are recreated on every bind so that they point at the row now shown.
                // The left avatar opens the profile of the row's userId, tagged with source
                // "msglist". The host is then finished, which throws ClassCastException if the
                // context is not an ActPersonalLetter.
                Intent intentMineShow = new Intent(context, MineShowActivity.class);
                intentMineShow.putExtra("username","");
                intentMineShow.putExtra("userid",(long)privateLetterMoudle.userId);
                Log.e("htt","左边的=="+privateLetterMoudle.userId);
                intentMineShow.putExtra("source","msglist");
                context.startActivity(intentMineShow);
                ((ActPersonalLetter)context).finish();
            }
        });
        //当左边的图片被点击时，触发此事件
        myHolder.news_lefts_img_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the left text avatar, but for the avatar on the left video card.
                Intent intentMineShow = new Intent(context, MineShowActivity.class);
                intentMineShow.putExtra("username","");
                intentMineShow.putExtra("userid",(long)privateLetterMoudle.userId);
                Log.e("htt","左边的=="+privateLetterMoudle.userId);
                intentMineShow.putExtra("source","msglist");
                context.startActivity(intentMineShow);
                ((ActPersonalLetter)context).finish();
            }
        });

        //当右边的图片被点击时，触发此事件
        myHolder.iv_right_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right avatar always opens the current user's own profile from
                // UiUtils.getUserId(), with no "source" extra, and then finishes the host.
                Intent intentMineShow = new Intent(context, MineShowActivity.class);
                intentMineShow.putExtra("username","");
                intentMineShow.putExtra("userid", UiUtils.getUserId());
                context.startActivity(intentMineShow);
                ((ActPersonalLetter)context).finish();
            }
        });
        //当右边的图片被点击时，触发此事件
        myHolder.news_right_img_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the right text avatar, but for the avatar on the right video card.
                Intent intentMineShow = new Intent(context, MineShowActivity.class);
                intentMineShow.putExtra("username","");
                intentMineShow.putExtra("userid", UiUtils.getUserId());
                context.startActivity(intentMineShow);
                ((ActPersonalLetter)context).finish();
            }
        });

        myHolder.news_right_img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "to", so the video opens only when this row's type is exactly "to"; on
                // other rows the tap does nothing.
                startVideo(position,"to");
                ActPersonalLetter letterActivity = (ActPersonalLetter) context;
            }
        });

        myHolder.news_lefts_img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "come", so only incoming rows react to a tap on the left card.
                startVideo(position,"come");
                ActPersonalLetter letterActivity = (ActPersonalLetter) context;
            }
        });

        myHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener's return value is ignored. Returning false reports the long press
                // as not consumed, while the two card handlers below return true.
                onItemClickListener.onItemClick(v, position,dataList);
                return false;
            }
        });

        myHolder.news_right_img_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onItemClick(v, position,dataList);
                return true;
            }
        });

        myHolder.news_lefts_img_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onItemClick(v, position,dataList);
                return true;
            }
        });

    }

    /**
     * Re-parses the row's extra into a one-entry list of WeiShiBean.DataBean and posts a sticky
     * LiveCloseDialogEvent. It then starts VideoPlayActivity and posts a sticky VisionEvents.
     * Because sticky events are kept and delivered to subscribers that register later, the new
     * activity can still receive the events posted after startActivity.
     */
    private void startVideo(int position, String type) {
        // Guards against the card of the opposite side, e.g. startVideo(position, "to") on a
        // "come" row returns without doing anything.
        if (dataList.get(position).type.equals(type)) {
            Log.e("454545", "startVideo: "+type);
            List<WeiShiBean.DataBean> datalist = new ArrayList<WeiShiBean.DataBean>();
            Intent intent = new Intent(context, VideoPlayActivity.class);
            // These defaults survive a failed parse, so viewId and videoAuthorId remain -1 and the
            // string fields remain "".
            long viewId = -1;
            String viewurl="";
            String messageImage = "";
            long videoAuthorId = -1;
            // With an empty extra, no DataBean is added, but the events are still posted and the
            // activity still opens, carrying an empty list and viewid -1.
            if (!TextUtils.isEmpty(dataList.get(position).extra)){
                JSONObject obj = null;
                try {
                    obj = new JSONObject(dataList.get(position).extra);
                    viewurl = obj.getString("videoUrl");
                    obj.getString("videoTitle");
                    messageImage = obj.getString("messageImage");
                    viewId = obj.getLong("videoViewId");
                    videoAuthorId = obj.getLong("videoAuthorId");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                WeiShiBean.DataBean dataBean = new WeiShiBean.DataBean();
                dataBean.setCover(messageImage);
                // The narrowing cast keeps only the low 32 bits, so ids above 2147483647 arrive
                // with a different value.
                dataBean.setViewId((int) viewId);
                dataBean.setViewurl(viewurl);
                datalist.add(dataBean);
            }

            VisionEvents events = new VisionEvents();
            events.viewid = (int) viewId;
            // Fixed values: page 1, page size 20, current position 1 and type 4, whatever the row
            // contains.
            events.pagenum = 1;
            events.pagesize = 20;
            events.currentposition = 1;
            events.datalist = datalist;
            events.type = 4;
            events.toUserid = videoAuthorId;
            // Wrapped in its own try so that a failure in this post cannot stop the activity from
            // starting.
            try {
                final EventBus eventBus = EventBus.getDefault();
                eventBus.postSticky(new LiveCloseDialogEvent());
            }catch (Exception e){
                e.printStackTrace();
            }
            context.startActivity(intent);
            EventBus.getDefault().postSticky(events);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list that setData stored, so the count follows later changes to that same
        // list.
        return dataList.size();
    }

    /**
     * Implemented by the host to handle long presses; it receives the pressed view, the bind-time
     * position and the whole list.
     */
    public interface OnItemLongClickListener{
        boolean onItemClick(View v,int position, List<PrivateLetterMoudle> dataList);
    }

    /**
     * Keeps the caller's list itself rather than a copy and does not notify the adapter, so the
     * caller must refresh it. The loop leaves otherImageUri at the last incoming uri; for example,
     * rows [come A, to, come B] give B's uri. A row with a null type throws here.
     */
    public void setData(List<PrivateLetterMoudle> dataList){
        this.dataList = dataList;
        for (int i=0;i<dataList.size();i++){
            PrivateLetterMoudle moudle = dataList.get(i);
            if (moudle.type.equals("come")){
                otherImageUri = moudle.uri;
            }
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up every row view once per holder, so binding only toggles visibility and sets
     * content.
     */
    class MyViewHolder extends ViewHolder {

        ImageView iv_left_portrait;//左边动态的头像
        ImageView iv_right_portrait;//右边动态的头像
        TextView tv_left_content;//左边动态的文字内容
        TextView tv_right_content;//右边动态的文字内容
        TextView tv_recall;//左边被撤回的内容
        TextView tv_recallme;//右边被撤回的内容




        //显示视频
        RelativeLayout news_right_img_layout,news_lefts_img_layout;//显示右边以及左边的视频
        LinearLayout news_img_right_layout,news_img_lefts_layout;
        ImageView news_right_img_portrait;//右边头像
        ImageView news_right_img;//右边的视频封面
        TextView news_right_text;//右边视频的消息
        ImageView news_lefts_img_portrait;//左边头像
        ImageView news_lefts_img;//左边的视频封面
        TextView news_lefts_text;//左边视频的消息

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_left_portrait = (ImageView) itemView.findViewById(R.id.iv_left_portrait);//左边头像
            iv_right_portrait = (ImageView) itemView.findViewById(R.id.iv_right_portrait);//右边头像
            tv_left_content = (TextView) itemView.findViewById(R.id.tv_left_content);//左边的文字聊天内容
            tv_right_content = (TextView) itemView.findViewById(R.id.tv_right_content);//右边的文字聊天内容


            news_img_right_layout = (LinearLayout) itemView.findViewById(R.id.news_img_right_layout);//右侧发送消息
            news_right_img_layout = (RelativeLayout) itemView.findViewById(R.id.news_right_img_layout);
            news_right_img_portrait = (ImageView) itemView.findViewById(R.id.news_right_img_portrait);//右侧头像
            news_right_img = (ImageView) itemView.findViewById(R.id.news_right_img);//右侧的视频照片
            news_right_text = (TextView) itemView.findViewById(R.id.news_right_text);//右侧的文字聊天内容
            news_img_lefts_layout = (LinearLayout) itemView.findViewById(R.id.news_img_lefts_layout);//左侧接收的消息
            news_lefts_img_layout = (RelativeLayout) itemView.findViewById(R.id.news_lefts_img_layout);
            news_lefts_img_portrait = (ImageView) itemView.findViewById(R.id.news_lefts_img_portrait);//左侧头像
            news_lefts_img = (ImageView) itemView.findViewById(R.id.news_lefts_img);//左侧的视频照片
            news_lefts_text = (TextView) itemView.findViewById(R.id.news_lefts_text);//左侧的文字聊天内容
            tv_recall = (TextView) itemView.findViewById(R.id.tv_recall);
            tv_recallme = (TextView) itemView.findViewById(R.id.tv_recallme);
        }


    }

}
