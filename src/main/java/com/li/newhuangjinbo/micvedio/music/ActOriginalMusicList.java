/*
 * Shows one piece of music as a header row above a three-column grid of videos, with paging, a
 * preview of the music and a jump to the recorder. onCreate reads the id and type from the intent,
 * wires the adapter callbacks and asks the presenter for the header and the first page.
 * getHeadData and getListData may return in either order, and the adapter is filled only after
 * both have arrived. The header also supplies the URL for a MediaPlayer that prepares
 * asynchronously, so play taps made before it is ready are deferred. The player is paused in
 * onPause and released in onDestroy.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.IoriginalMusic;
import com.li.newhuangjinbo.mvp.adapter.MusicListAdapter;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.MusicHeadBean;
import com.li.newhuangjinbo.mvp.moudle.MusicListBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.OriginalMusicListPresenter;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.shortvideo.ShortVideoQiNiuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 音乐列表界面
 */
public class ActOriginalMusicList extends MvpBaseActivityNoToolbar<OriginalMusicListPresenter> implements IoriginalMusic {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    private MusicListAdapter musicListAdapter;
    /**
     * Starts at 1 and is only advanced by the load-more listener; its current value is also handed
     * to the video player event.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set by the two presenter callbacks; whichever arrives second sees both true, fills the
     * adapter and resets both to false, so a later single callback does not redraw on its own.
     */
    public boolean isGetHead;
    public boolean isGetList;
    MusicHeadBean musicHeadBean;
    int type;
    MediaPlayer mediaPlayer;
    /**
     * Becomes true in the prepared listener; until then startOrPause only records the request in
     * isClickPlay, and the listener replays it once.
     */
    boolean isLoadFinish = false;
    boolean isClickPlay = false;
    List<MusicListBean.microview.microViewBean> microview = new ArrayList<>();
    long viewId;
    private String musicUrl;
    MusicListBean musicListBean;
    Handler handler = new Handler();

    /**
     * Posted two seconds after the recorder is launched, so the loading dialog shown by
     * toShortVideo is closed after a fixed delay.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismissCustomDialog();
        }
    };

    @Override
    public OriginalMusicListPresenter creatPresenter() {
        return new OriginalMusicListPresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_original_music_list);
        ButterKnife.bind(this);
        refreshLayout.setEnableRefresh(false);//设置禁止刷新
        refreshLayout.setEnableLoadmore(true);//设置支持加载
        // Created empty here; initMedia gives it a source once the header data arrives.
        mediaPlayer = new MediaPlayer();
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each load-more asks for the next page with the same id, type and page size, and
                // the result comes back through loadMore.
                pageNum++;
                mPresenter.getMusicList((int) viewId, type, pageSize, pageNum, false, true);
            }
        });

        // A missing extra defaults to 0, and that 0 is still sent (cast to int) in both presenter
        // requests.
        viewId = getIntent().getLongExtra("viewid", 0);
        type = getIntent().getIntExtra("type", 0);

        final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(manager);
        // Position 0 is the header row and takes all three spans; every other item takes one,
        // giving three videos per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // One pixel on every side, so neighbouring cells end up two pixels apart.
                outRect.set(1, 1, 1, 1);
            }
        });

        musicListAdapter = new MusicListAdapter(mContext);
        musicListAdapter.setOnClickShootListner(new MusicListAdapter.OnClickShootListner() {
            @Override
            public void clickShoot(String url, long viewid) {

                musicUrl = url;
                // The preview is paused before either the recorder or the permission dialog
                // appears.
                pauseMusic();//暂停音乐播放
                // Recording starts only when camera, microphone and storage are all granted;
                // otherwise all three are requested under code 100 and onRequestPermissionsResult
                // picks up from there.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat
                        .checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager
                        .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    toShortVideo();
                } else {
                    ActivityCompat.requestPermissions(ActOriginalMusicList.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, 100);
                }
            }

            @Override
            public void startOrPauseMedia() {
                startOrPause();
            }

            @Override
            public void stopMedia() {
                pauseMusic();
            }

            @Override
            public void clickItem(int currentposition, int viewid) {
                // Every loaded adapter item is converted to the player's bean (id, cover, URL), so
                // the player gets the whole list and not just the tapped video.
                ArrayList<WeiShiBean.DataBean> list = new ArrayList<>();
                List<MusicListBean.microview.microViewBean> items = musicListAdapter.getItems();
                for (int i = 0; i < items.size(); i++) {
                    MusicListBean.microview.microViewBean dataBean = items.get(i);
                    WeiShiBean.DataBean dataBean1 = new WeiShiBean.DataBean();
                    dataBean1.setViewId(dataBean.viewId);
                    dataBean1.setCover(dataBean.cover);
                    dataBean1.setViewurl(dataBean.viewUrl);
                    list.add(dataBean1);
                }
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                VisionEvents visionEvents = new VisionEvents();
                visionEvents.viewid = viewid;
                visionEvents.pagenum = pageNum;
                visionEvents.pagesize = pageSize;
                visionEvents.currentposition = currentposition;
                visionEvents.datalist = list;
                visionEvents.type = 14;
                visionEvents.musicType = type;
                visionEvents.musicViewId = viewId;
                // The list and paging state travel in a sticky EventBus event rather than the
                // intent, posted before startActivity so the new screen still receives it after it
                // registers.
                EventBus.getDefault().postSticky(visionEvents);
                mContext.startActivity(intent);

            }
        });
        // Both requests are sent together; their results meet in getHeadData and getListData.
        musicListAdapter.setViewId(viewId);
        mPresenter.getMusicHead((int) viewId, type);
        mPresenter.getMusicList((int) viewId, type, pageSize, pageNum, false, false);
    }

    /**
     * Sets the header's music URL, prepares it asynchronously with looping off, marks the player
     * ready when prepared and starts it if a tap was queued; on completion the adapter's play icon
     * is reset. Any exception is only logged, which leaves isLoadFinish false, so later taps are
     * only queued.
     */
    public void initMedia() {
        try {
            mediaPlayer.setDataSource(musicHeadBean.getData().getMusicUrl());
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isLoadFinish = true;
                    if (isClickPlay) {
                        startOrPause();
                        isClickPlay = false;
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    musicListAdapter.updatePlayImg(false);
                }
            });
        } catch (Exception e) {
            Log.e("https", e.getMessage());
        }

    }


    /**
     * Toggles playback and keeps the adapter's play icon in step; before preparation finishes it
     * only queues one start.
     */
    public void startOrPause() {

        if (!isLoadFinish) {
            isClickPlay = true;
            return;
        }

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();//暂停播放;
            musicListAdapter.updatePlayImg(false);
        } else {

            mediaPlayer.start();//开始播放

            musicListAdapter.updatePlayImg(true);
        }

    }

    /**
     * The null check covers the player after stopMusic has released it; nothing happens when it is
     * not playing.
     */
    public void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();// 暂停播放
            musicListAdapter.updatePlayImg(false);
        }
    }

    /**
     * stop() is called only while playing, but release() always runs, and nulling the field turns
     * pauseMusic into a no-op afterwards.
     */
    public void stopMusic() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                musicListAdapter.updatePlayImg(false);
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the list when the screen returns to the foreground, for example after the player
        // or recorder screen.
        musicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHeadData(MusicHeadBean bean) {
        isGetHead = true;
        musicHeadBean = bean;
        // The player is prepared as soon as the header arrives, whether or not the list is already
        // here.
        initMedia();
        if (isGetHead && isGetList) {
            isGetHead = false;
            isGetList = false;
            musicListAdapter.setData(musicHeadBean, microview);
            // The adapter is attached on the first completed pair; any later pair only notifies
            // it.
            if (recyclerview.getAdapter() != null) {
                musicListAdapter.notifyDataSetChanged();
            } else {
                recyclerview.setAdapter(musicListAdapter);
            }
        }
    }

    @Override
    public void getListData(List<MusicListBean.microview.microViewBean> microview) {
        isGetList = true;
        this.microview = microview;
        if (isGetHead && isGetList) {
            isGetHead = false;
            isGetList = false;
            musicListAdapter.setData(musicHeadBean, microview);
            if (recyclerview.getAdapter() != null) {
                musicListAdapter.notifyDataSetChanged();
            } else {
                recyclerview.setAdapter(musicListAdapter);
            }
        }
    }

    @Override
    public void loadMore(int listing, List<MusicListBean.microview.microViewBean> data) {
        // The header stays the same and the list shown becomes the data passed in by the
        // presenter.
        musicListAdapter.setData(musicHeadBean, data);
        // The whole list, header row included, is refreshed after a page is appended.
        musicListAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // Starts true only if there is at least one result, so an empty results array counts
            // as denied.
            boolean allGranted = grantResults.length > 0;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                toShortVideo();
            } else {
                // Tells the user that shooting is not possible without these permissions.
                t("缺少拍摄权限，将无法拍摄");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void toShortVideo() {
        showCustomDiaolog();
        // Type 2 is rewritten to 1 before it is passed on, and the field keeps the new value for
        // any later request.
        if (type == 2) {
            type = 1;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, ShortVideoQiNiuActivity.class);
        // The recorder receives the header's music URL and the music id taken from the intent.
        intent.putExtra("music", musicHeadBean.getData().getMusicUrl());
        intent.putExtra("musicid", viewId);
        intent.putExtra("type", type);
        startActivity(intent);
        handler.postDelayed(runnable, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed and the player released when the screen is destroyed.
        dismissCustomDialog();
        stopMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here keeps the preview from playing on behind the recorder or player screens.
        pauseMusic();
    }
}
