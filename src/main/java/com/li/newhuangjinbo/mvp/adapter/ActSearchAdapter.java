/*
 * Shows user search results as rows with an avatar, name, signature, fan count and follow button.
 * Tapping a row opens that user's profile and remembers the row and its holder for afterLahei.
 * Tapping the follow button shows a loading dialog and sends addFollow in both directions; only
 * the local update depends on the follow flag read at tap time. errCode 1 or 2 only shows a
 * message. Any other code flips the follow state and changes the fan count by one in both the bean
 * and the row. Success, OnError and onNetError all close the dialog.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount works before setData replaces the reference.
     */
    List<NewSearchBean.DataBean.ListBean> list = new ArrayList<>();
    Context actSearchp;
    /**
     * Built once in the constructor; the same drawable instance becomes the background of every
     * row.
     */
    private final GradientDrawable gradientDrawable;


    public ActSearchAdapter(Context actSearchp) {
        this.actSearchp = actSearchp;
        int subLineColor = Color.parseColor("#ffffff");
        // Creates the row background from a white color and the value 7 through
        // UiUtils.setTextView.
        gradientDrawable = UiUtils.setTextView(subLineColor, 7);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate  =LayoutInflater.from(actSearchp).inflate(R.layout.actsearch_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final NewSearchBean.DataBean.ListBean listBean = list.get(position);
        ImageLoader.loadCircleImage(listBean.userImageurl,myViewHolder.iv_portrait);
        myViewHolder.tv_userName.setText(listBean.userName);
        if(listBean.follow){
            myViewHolder.iv_type.setImageResource(R.drawable.focused);
        }else{
            myViewHolder.iv_type.setImageResource(R.drawable.bigaddfocus);
        }
        // A null signature is shown as empty text so a recycled row never keeps the previous
        // user's signature.
        if(listBean.signature == null){
            myViewHolder.tv_signature.setText("");
        }else{
            myViewHolder.tv_signature.setText(listBean.signature);
        }
        // Any exception while building the fan text makes the row show 0 instead.
        try {
            myViewHolder.tv_fans.setText("粉丝："+listBean.fans);
        } catch (Exception e) {
            myViewHolder.tv_fans.setText("粉丝：0");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored so afterLahei can reset this row's follow button after the profile screen
                // returns.
                clickPosition = position;
                clickViewHolder = myViewHolder;
                Intent intent = new Intent(actSearchp, MineShowActivity.class);
                intent.putExtra("userid", (long) listBean.uuid);
                actSearchp.startActivity(intent);
            }
        });
        myViewHolder.iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before the request starts. Each outcome except onFinish
                // dismisses it.
                showCustomDiaolog();
                // listBean.follow is read when the tap happens, so it reflects any earlier flip
                // made by a successful response.
                attentionOrCancleAttention(UiUtils.getUserId()+"",listBean.uuid+"",listBean.follow,myViewHolder,listBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setData(List<NewSearchBean.DataBean.ListBean> dataBeans){
        this.list = dataBeans;
    }
    public void attentionOrCancleAttention(String userId, String uuid, final boolean follow, final MyViewHolder viewHolder, final NewSearchBean.DataBean.ListBean listBean){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<AddFollowBean> addFollow = apiService.addFollow(UiUtils.getToken(), uuid, userId);
        addFollow.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddFollowBean>() {
                    @Override
                    public void onSuccess(AddFollowBean addFollowBean) {
                        // Code 2 and code 1 each show a toast and leave the follow state and fan
                        // count unchanged. Any other code flips the state. For example, follow
                        // true with 10 fans sets the add icon, follow false and 9 fans.
                        if(addFollowBean.errCode == 2){
                            Toast.makeText(GoldLivingApp.getContext(), "该用户已被您拉黑", Toast.LENGTH_SHORT).show();
                        }else if(addFollowBean.errCode == 1){
                            Toast.makeText(GoldLivingApp.getContext(), "不能自己关注自己", Toast.LENGTH_SHORT).show();
                        }else if(follow){
                            viewHolder.iv_type.setImageResource(R.drawable.bigaddfocus);
                            listBean.follow = false;
                            try {
                                // The text is set before the field is updated. If building the
                                // text throws, the field keeps its old value and the row shows 0.
                                viewHolder.tv_fans.setText("粉丝："+(listBean.fans-1));
                                listBean.fans = listBean.fans -1;
                            } catch (Exception e) {
                                viewHolder.tv_fans.setText("粉丝：0");
                            }
                        }else{
                            viewHolder.iv_type.setImageResource(R.drawable.focused);
                            listBean.follow = true;
                            try {
                                // Mirror of the unfollow branch: 10 fans becomes 11, and the
                                // fallback text shows 1.
                                viewHolder.tv_fans.setText("粉丝："+(listBean.fans+1));
                                listBean.fans = listBean.fans +1;
                            } catch (Exception e) {
                                viewHolder.tv_fans.setText("粉丝：1");
                            }
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void OnError(String msg) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {
                        dismissCustomDialog();
                    }
                });
    }
    /**
     * Holds only the most recent dialog. showCustomDiaolog replaces the reference each time, so
     * dismissCustomDialog closes only that dialog.
     */
    private CustomDialog customDialog;
    public void showCustomDiaolog(){
        customDialog = new CustomDialog(actSearchp, R.style.yellowdialog);
        customDialog.show();
    }
    public void dismissCustomDialog(){
        // Can be called when no dialog was ever created or one was already closed; in that case
        // nothing happens.
        if(customDialog != null && customDialog.isShowing()){
            customDialog.dismiss();
        }
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_portrait ;
        ImageView iv_type ;
        TextView tv_userName;
        TextView tv_fans;
        TextView tv_signature;
        RelativeLayout rl_root;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.iv_portrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
            this.iv_type = (ImageView) itemView.findViewById(R.id.iv_attention);
            this.tv_userName  = (TextView) itemView.findViewById(R.id.tv_user_name);
            this.tv_fans = (TextView) itemView.findViewById(R.id.tv_fans);
            this.tv_signature = (TextView) itemView.findViewById(R.id.tv_signature);
            this.rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);

            rl_root.setBackgroundDrawable(gradientDrawable);
        }
    }
    private int clickPosition;
    private MyViewHolder clickViewHolder;
    /**
     * Shows the add-follow icon on the last tapped holder and clears follow on its entry. It does
     * nothing until a row has been tapped. The size check skips the list update if the list has
     * shrunk below the stored index.
     */
    public void afterLahei(){
        if(clickViewHolder != null){
            clickViewHolder.iv_type.setImageResource(R.drawable.bigaddfocus);
            if(list != null && list.size() > clickPosition){
                list.get(clickPosition).follow = false;
            }
        }
    }

}
