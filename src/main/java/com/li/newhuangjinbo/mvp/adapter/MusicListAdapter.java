/*
 * Shows one music's page as a list. Position 0 is a header built from a MusicHeadBean, with the
 * cover, play/pause icon, counts, back button and shoot button. Each later position shows one work
 * from microviewList, shifted down by one. setData has to run before the list is laid out, because
 * binding the header dereferences musicHeadBean and the item count is always the list size plus
 * one. Playback and navigation go to an OnClickShootListner set by the caller. The class can also
 * download a file with Retrofit into fileName and finish the hosting ActOriginalMusicList when the
 * write succeeds.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.micvedio.api.ApiService;
import com.li.newhuangjinbo.micvedio.music.ActOriginalMusicList;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.mvp.moudle.MusicHeadBean;
import com.li.newhuangjinbo.mvp.moudle.MusicListBean;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids from getItemViewType: item1 for the header at position 0, item2 for every
     * other position.
     */
    public static final int item1 = 1;
    public static final int item2 = 2;
    Context mContext;
    String playUrl = "";
    private ArrayList<MusicListBean.microview.microViewBean> microviewList = new ArrayList<>();
    /**
     * Picks the header's play/pause icon when the header is bound. It changes only through
     * updatePlayImg.
     */
    boolean isPlaying = false;//控制动态播放的bool
    /**
     * Binding position 0 reads this and its getData() without null checks, so setData must supply
     * it first.
     */
    MusicHeadBean musicHeadBean;//原声页面的描述bean
    /**
     * Built once in the constructor and shared by every holder. It is the dark background of the
     * header cover.
     */
    private final GradientDrawable gradientDrawable;
    /**
     * Yellow background shared by the first-publish badge of every item2 row.
     */
    private GradientDrawable shoufaDrawable;
    /**
     * Yellow background shared by the header's shoot button.
     */
    private GradientDrawable shootDrawable;
    /**
     * Target path for writeResponseBodyToDisk, read when a download response succeeds.
     */
    String fileName;
    /**
     * Passed to clickShoot along with the header's music URL when the shoot button is tapped.
     */
    long viewId;//作品id

    /**
     * The context has to be an ActOriginalMusicList, because the back button and a successful
     * download both cast it to that type to finish it.
     */
    public MusicListAdapter(Context context) {
        mContext = context;
        gradientDrawable = UiUtils.setTextView(Color.parseColor("#373132"), 7);
        shoufaDrawable = UiUtils.setTextView(Color.parseColor("#F8C131"), 5);
        shootDrawable = UiUtils.setTextView(Color.parseColor("#F8C131"), 8);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == item1) {
            // View.inflate with a null root does not apply the layout's root params; the
            // RecyclerView's layout manager supplies defaults.
            return new MyViewHolder1(View.inflate(mContext, R.layout.original_item1, null));
        } else {
            return new MyViewHolder2(View.inflate(mContext, R.layout.original_item2, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This check must match getItemViewType, so that position 0 always gets a MyViewHolder1
        // and the cast below holds.
        if (position == 0) {
            //======item1
            MyViewHolder1 myViewHolder1 = (MyViewHolder1) holder;
            myViewHolder1.iv_cover.setBackgroundDrawable(gradientDrawable);
            //返回页面
            myViewHolder1.iv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActOriginalMusicList) mContext).finish();
                }
            });
            //去拍摄点击事件
            myViewHolder1.ll_shooting.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    if(GoldLivingApp.isInChantRoom){
                        Toast.makeText(mContext,"您当前在直播间，请退出拍摄",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (listner != null) {
                        listner.clickShoot(musicHeadBean.getData().getMusicUrl(), viewId);//点击拍摄，把播放地址传递过去
                    }
                }
            });

            int count = musicHeadBean.getData().getMicroviewPlayTimes();
            myViewHolder1.tv_playCout.setText(UiUtils.setPlayOrViewTimes(count));
            // Appending "" turns the int into a String; passing an int to setText would be read as
            // a string resource id.
            myViewHolder1.tv_seeCount.setText(musicHeadBean.getData().getMicroviewNum() + "");
            myViewHolder1.tv_musicName.setText(musicHeadBean.getData().getMusicActor());

            GlideApp.with(GoldLivingApp.getContext())
                    .load(musicHeadBean.getData().getMusicImageUrl())
                    .placeholder(R.drawable.place_liveb)
                    .error(R.drawable.place_liveb)
                    .centerCrop().into(myViewHolder1.iv_cover);

            // The icon follows the flag last passed to updatePlayImg.
            if (isPlaying) {
                myViewHolder1.iv_pauseButton.setImageResource(R.drawable.musicpausebutton);
            } else {
                myViewHolder1.iv_pauseButton.setImageResource(R.drawable.startbutton);
            }
            //播放暂停view的点击事件
            myViewHolder1.iv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An exception thrown by the listener's startOrPauseMedia is logged and
                    // dropped, so a tap never throws out of the click handler.
                    try {
                        if (listner != null) {
                            listner.startOrPauseMedia();
                        }
                    } catch (Exception ex) {
                        Log.e("https", String.valueOf(ex.getMessage()));
                    }

                }
            });
        } else {
            //======item2
            final int newPos = position - 1;
            MyViewHolder2 myViewHolder2 = (MyViewHolder2) holder;
            final MusicListBean.microview.microViewBean microViewBean = microviewList.get(newPos);
            myViewHolder2.tv_name.setText(microViewBean.viewName);
            // INVISIBLE rather than GONE keeps the badge's space, so the name and count stay in
            // the same place whether or not the badge shows.
            if(microViewBean.redPackage){
                myViewHolder2.iv_hongbao.setVisibility(View.VISIBLE);
            }else {
                myViewHolder2.iv_hongbao.setVisibility(View.INVISIBLE);
            }
            myViewHolder2.tv_playTimes.setText(UiUtils.setPlayOrViewTimes((int) microViewBean.playTimes));
            if (microViewBean.isFirst) {
                myViewHolder2.tv_isFirstSend.setVisibility(View.VISIBLE);
            } else {
                myViewHolder2.tv_isFirstSend.setVisibility(View.INVISIBLE);
            }
            GlideApp.with(GoldLivingApp.getContext())
                    .load(microViewBean.cover)
                    .error(R.drawable.place_liveb)
                    .centerCrop().into(myViewHolder2.iv_cover);
            // The listener is told to stop playback first, then gets the zero-based list index and
            // the work's viewId. Both values are captured when the row is bound.
            myViewHolder2.itemView.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    if (listner != null) {
                        listner.stopMedia();
                        listner.clickItem(position - 1, microViewBean.viewId);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. With null, the shoot button, cover and work rows do nothing,
     * but the back button still finishes the activity.
     */
    public void setOnClickShootListner(OnClickShootListner listner) {
        this.listner = listner;
    }

    /**
     * The notify call rebinds all rows, including the header, which is what updates the play/pause
     * icon.
     */
    public void updatePlayImg(boolean isPlaying) {
        this.isPlaying = isPlaying;
        notifyDataSetChanged();
    } 

    @Override
    public int getItemCount() {
        // One more than the list for the header, so an empty list still shows the header row.
        return microviewList.size() + 1;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it show on screen only
     * after a notify call.
     */
    public List<MusicListBean.microview.microViewBean> getItems(){
        return microviewList;
    }
    /**
     * Replaces rather than appends, and calls no notify, so the caller has to refresh the view
     * after this.
     */
    public void setData(MusicHeadBean musicHeadBean, List<MusicListBean.microview.microViewBean> microViewPackageList) {
        this.musicHeadBean = musicHeadBean;
        microviewList.clear();
        microviewList.addAll(microViewPackageList);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return item1;
        }
        return item2;
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {

        ImageView iv_finish;
        TextView tv_musicName, tv_seeCount, tv_playCout;
        ImageView iv_cover;
        ImageView iv_pauseButton;
        LinearLayout ll_shooting;

        public MyViewHolder1(View itemView) {
            super(itemView);
            iv_finish = (ImageView) itemView.findViewById(R.id.iv_finish);
            tv_musicName = (TextView) itemView.findViewById(R.id.tv_music_name);
            tv_seeCount = (TextView) itemView.findViewById(R.id.tv_see_count);
            tv_playCout = (TextView) itemView.findViewById(R.id.tv_play_count);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            iv_pauseButton = (ImageView) itemView.findViewById(R.id.iv_pausebutton);
            ll_shooting = (LinearLayout) itemView.findViewById(R.id.ll_shooting);
            ll_shooting.setBackgroundDrawable(shootDrawable);
        }
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {

        ImageView iv_cover;
        TextView tv_isFirstSend, tv_name, tv_playTimes;
        ImageView iv_hongbao;

        public MyViewHolder2(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_isFirstSend = (TextView) itemView.findViewById(R.id.tv_is_firstsend);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_playTimes = (TextView) itemView.findViewById(R.id.tv_playtimes);
            tv_isFirstSend.setBackgroundDrawable(shoufaDrawable);
            iv_hongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
        }
    }

    OnClickShootListner listner;

    /**
     * clickShoot comes from the header's shoot button, and clickItem from a work row with its list
     * index and id. stopMedia is always called just before clickItem, and startOrPauseMedia comes
     * from a tap on the header cover.
     */
    public interface OnClickShootListner {
        void clickShoot(String musicUrl, long viewId);

        void clickItem(int position, int viewId);

        void stopMedia();
        void startOrPauseMedia();
    }

    //下载文件并保存到 fileName
    public void downLoad(String fileUrl) {

        // A new OkHttpClient and Retrofit instance are built on each call. The full path comes
        // from fileUrl through downloadFileWithDynamicUrlSync.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://download.example:9000").client(new OkHttpClient.Builder().build()).build();
        ApiService service = retrofit.create(ApiService.class);

        Call<ResponseBody> call = service.downloadFileWithDynamicUrlSync(fileUrl);

        // The request runs asynchronously. On a successful response the body is written to
        // fileName, and the activity is finished only if the write succeeded. The dialog is
        // dismissed either way, and an unsuccessful status or a failure also dismisses it and
        // shows a toast.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    boolean downLoadFlag = writeResponseBodyToDisk(fileName, response.body());
                    if (downLoadFlag) {
                        ((ActOriginalMusicList) mContext).finish();
                    }
                    dismissCustomDialog();
                } else {
                    dismissCustomDialog();
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissCustomDialog();
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the body's byte stream to the file in 4096-byte chunks until read returns -1, then
     * flushes. Any IOException while opening, reading or writing gives false. Both streams are
     * closed in the finally block even after a failure. If a close throws after the copy finished,
     * the outer catch turns the pending true into false.
     */
    public boolean writeResponseBodyToDisk(String fileName, ResponseBody body) {
        try {
            File futureStudioIconFile = new File(fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Replaced by each showCustomDiaolog call, so dismissCustomDialog acts only on the most recent
     * dialog.
     */
    private CustomDialog customDialog;

    public void showCustomDiaolog() {
        customDialog = new CustomDialog(mContext, R.style.loaddialog);
        customDialog.show();
    }

    public void dismissCustomDialog() {
        // Calling this when no dialog was ever made or the dialog is already hidden does nothing,
        // so every download path can call it without checking.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    public void setViewId(long viewId) {
    }
}
