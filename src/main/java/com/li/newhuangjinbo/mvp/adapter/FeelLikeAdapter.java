/*
 * Lists recommended users as RecyclerView rows, each with avatar, fan and follow counts, sex and
 * level icons, and a follow button. Binding fills the row from a FeelLikeModle.DataBean, a row tap
 * opens MineShowActivity for that user, and the button calls attentionOrCancleAttention with the
 * direction taken from the bean's isAtten flag. That method posts addFollow on the io scheduler
 * and handles the reply on the main thread. A successful follow takes the user out of the list,
 * while a successful unfollow only resets the flag and button.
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
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mvp.moudle.FeelLikeModle;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.util.LevelUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.AttentionOrCancleAttentionTextView;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeelLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Rows to show; set by setData and shrunk in place when a follow succeeds, so the list object
     * the caller passed in loses the followed user too.
     */
    List<FeelLikeModle.DataBean> data;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_friend_item, parent, false);
        return new MyViewHodler(view);
    }
    public FeelLikeAdapter(Context context){
        this.context=context;
    }
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  final   int position) {
        final MyViewHodler viewHodler= (MyViewHodler) holder;
        // Holders are reused, so the button is put back in its follow state before this row's data
        // is applied.
        viewHodler.tv_attention.setAttention();
        final FeelLikeModle.DataBean dataBean = data.get(position);
        // skipMemoryCache(true) makes Glide bypass its in-memory cache for avatars, so each bind
        // loads from the automatic disk cache or the network, with the placeholder shown until
        // then.
        GlideApp.with(context).load(dataBean.getHadeImage()).placeholder(R.drawable.default_head).centerCrop().transform(new CropCircleTransformation()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHodler.iv_icon);
        viewHodler.tv_fans.setText(dataBean.getFans()+"");
        viewHodler.tv_follow.setText(dataBean.getAtten()+"");
        viewHodler.tv_name.setText(dataBean.getUserName());
        viewHodler.tv_sign.setText(dataBean.getSignature());
        // Visibility is reset first because a recycled holder may have had the icon hidden by an
        // earlier row.
        viewHodler.iv_sex.setVisibility(View.VISIBLE);
        // Only the exact strings "MAN" and "WOMAN" pick an icon; any other value hides it, and a
        // null sex throws at equals.
        if (dataBean.getSex().equals("MAN")){
            viewHodler.iv_sex.setImageResource(R.drawable.nansheng);
        }else if (dataBean.getSex().equals("WOMAN")){
            viewHodler.iv_sex.setImageResource(R.drawable.newgirl);
        }else {
            viewHodler.iv_sex.setVisibility(View.GONE);
        }
        viewHodler.tv_time.setText(dataBean.getTime());
       // LevelUtils maps the level to a badge drawable id, and the same level is printed beside it
       // after two spaces.
       int id = LevelUtils.getLevelBackground(dataBean.getLevel());
        viewHodler.iv_level.setImageResource(id);
        viewHodler.tv_level.setText("  "+dataBean.getLevel());
        viewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineShowActivity.class);
                intent.putExtra("username",dataBean.getUserName());
                // The extra is a long, so the receiver must read "userid" with
                // getLongExtra.
                intent.putExtra("userid",dataBean.getUserId());
                context.startActivity(intent);
            }
        });
        viewHodler.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAtten picks the direction: a followed user is sent false to unfollow, any
                // other user true to follow.
                if (dataBean.isAtten){
                    attentionOrCancleAttention(dataBean.getUserId()+"",false,viewHodler,dataBean,position);

                }else {
                    attentionOrCancleAttention(dataBean.getUserId()+"",true,viewHodler,dataBean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<FeelLikeModle.DataBean> data) {
        this.data=data;
    }

    /**
     * Both directions post the same addFollow request with token, target id and own id;
     * isToAttention only decides which branch runs on success.
     */
    public void attentionOrCancleAttention(final String actorId, final boolean isToAttention, final MyViewHodler viewHodler, final FeelLikeModle.DataBean dataBean, final int position) {

        ApiClient.retrofit().create(ApiService.class).addFollow(UiUtils.getToken(),actorId,""+UiUtils.getUserId()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<AddFollowBean>() {
            @Override
            public void onSuccess(AddFollowBean model) {
                // Follow branch: the button switches to its cancel state and the flag is set
                // before the row is dropped from the list.
                if (isToAttention){
                    viewHodler.tv_attention.setCancleAttention();
                    dataBean.isAtten=true;
                    // The util is built with the target id and true here, false on unfollow; the
                    // instance is not kept, so the constructor call is its whole use.
                    new JPushSetAialsUtil(context,actorId,true);
                        Log.e("htt","我关注了应该移除");
                    // The row is removed by its item, not its bind-time position. notifyDataSetChanged rebinds
                    // every row so later rows capture shifted positions, e.g. removing 2 of 5
                    // leaves 4 and the old row 3 becomes 2.
                    data.remove(dataBean);
                    notifyDataSetChanged();
                }else {
                    // Unfollow branch keeps the row and only resets the flag and button, so the
                    // same row can follow the user again.
                    dataBean.isAtten=false;
                    viewHodler.tv_attention.setAttention();
                    new JPushSetAialsUtil(context,actorId,false);

                }
            }

            // Network and other errors are ignored: button, flag and list keep their state, so a
            // failed tap changes nothing on screen.
            @Override
            public void onNetError(String msg) {

            }

            @Override
            public void OnError(String msg) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Caches each row's child views once per inflation; tv_sign is R.id.tv_signature and tv_follow
     * is R.id.tv_follows, and tv_attention is the custom button whose setAttention and
     * setCancleAttention switch its look.
     */
    class MyViewHodler extends  RecyclerView.ViewHolder {


        ImageView iv_icon;
        TextView tv_name;
        ImageView iv_sex;
        TextView tv_sign;
        TextView tv_fans;
        TextView tv_follow;
        GradientTextView tv_time;
        AttentionOrCancleAttentionTextView tv_attention;
        TextView tv_level;
        ImageView iv_level;

        public MyViewHodler(View itemView) {
            super(itemView);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_name=itemView.findViewById(R.id.tv_name);
            iv_sex=itemView.findViewById(R.id.iv_sex);
            tv_sign=itemView.findViewById(R.id.tv_signature);
            tv_fans=itemView.findViewById(R.id.tv_fans);
            tv_follow=itemView.findViewById(R.id.tv_follows);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_attention=itemView.findViewById(R.id.tv_attention);
            tv_level=itemView.findViewById(R.id.tv_level);
            iv_level=itemView.findViewById(R.id.iv_level);
        }
    }
}
