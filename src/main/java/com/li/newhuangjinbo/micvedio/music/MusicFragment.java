/*
 * Shows a paged list of music items fetched by the presenter, plays a preview of the tapped item
 * from its URL in one shared MediaPlayer, and downloads the file into the external storage root as
 * "<musicId>_<musicName>.mp3". Presenter results come back through the iDownLoadView object, which
 * fills the adapter, writes downloaded bodies to disk and forwards progress into the adapter. The
 * adapter's click handlers share fragment fields to coordinate rows: lastHolder, currentHolder,
 * tempposition, curentFileName, hashMap for the row whose progress is drawn, and clickHashMap for
 * every row that has started a download. Confirming a downloaded item hands its id, path, cover,
 * name and duration to the host activity through CallBackValue. onViewCreated registers with
 * EventBus before calling setData, which needs the bound views.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.micvedio.bean.MusicListBean;
import com.li.newhuangjinbo.micvedio.presenter.DownLoadPresenter;
import com.li.newhuangjinbo.micvedio.view.IDownLoadView;
import com.li.newhuangjinbo.micvedio.widget.NumberProgressBar;
import com.li.newhuangjinbo.mvp.event.StopMusic;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐选择页面
 */
public class MusicFragment extends LazyLoadFragment<DownLoadPresenter> {

    @BindView(R.id.recy_test)
    RecyclerView recyTest;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Category ids from the "content" argument; flag picks the one requested, e.g. list [3, 7]
     * with flag 1 requests category 7.
     */
    private List<Integer> list = new ArrayList<>();
    private int flag;
    private MusicSelectAdapter musicSelectAdapter;
    /**
     * Starts at 1 and grows on each load-more; onGetListSuccess decrements it again when the
     * server returns a nonzero error code, so the failed page is requested on the next load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    MediaPlayer mediaPlayer;
    /**
     * Downloads are written directly into this directory, and whether "<musicId>_<musicName>.mp3"
     * exists here is how every part of the adapter decides that an item is already downloaded.
     */
    String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    //Hashmap用于存放正在下载的任务里的控件。
    HashMap<String, MusicSelectAdapter.MusicSelectHolder> hashMap = new HashMap<>();
    //上一次点击的条目
    MusicSelectAdapter.MusicSelectHolder lastHolder;
    //当前点击播放的条目
    MusicSelectAdapter.MusicSelectHolder currentHolder;
    //点击该条歌曲的标记
    int tempposition = 0;
    private boolean isPlay;
    /**
     * File name of the row last tapped for playback; onSuccess only shows the confirm button when
     * the finished download matches it, so a download that completes after the user moved on does
     * not change the current row.
     */
    public String curentFileName = "";
    //文件是否写入成功
    final boolean[] isOk = new boolean[1];
    /**
     * Holds only the most recently received page; the adapter keeps its own accumulated list.
     */
    private List<MusicListBean.DataBean> data;
    //已点击下载的条目
    HashMap<String, MusicSelectAdapter.MusicSelectHolder> clickHashMap = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBackValue or this cast throws ClassCastException;
        // the value goes into a static field shared by every MusicFragment instance.
        callBackValue = (MusicFragment.CallBackValue) getActivity();
    }

    @Override
    public void onDetach() {
        // Clears the shared static callback only when it still refers to this activity and the
        // activity is finishing or being recreated; otherwise it is left for other instances that
        // read the same field.
        if (getActivity() != null && callBackValue == getActivity()
                && (getActivity().isFinishing() || getActivity().isChangingConfigurations())) {
            callBackValue = null;
        }
        super.onDetach();
    }

    protected void setData() {
        // Without arguments list stays empty, and list.get(flag) below throws
        // IndexOutOfBoundsException.
        Bundle arguments = getArguments();
        if (arguments != null) {
            list = arguments.getIntegerArrayList("content");
            flag = arguments.getInt("flag");
        }
        // Only load-more is enabled, so the empty onRefresh is not reached through
        // pull-to-refresh.
        refreshLayout.setEnableRefresh(false);
        recyTest.setLayoutManager(new LinearLayoutManager(mContext));
        musicSelectAdapter = new MusicSelectAdapter(mContext);
        recyTest.setAdapter(musicSelectAdapter);
        mediaPlayer = new MediaPlayer();
        // The loading dialog is dismissed through the dismissProgressBar callback.
        showCustomDiaolog();
        mPresenter.getMusicList(token, list.get(flag), pageNo, pageSize);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request; onGetListSuccess undoes this when the server
                // reports an error.
                pageNo++;
                mPresenter.getMusicList(token, list.get(flag), pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so StopMusic events are received only while
        // the view exists.
        EventBus.getDefault().register(this);
        setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * list must be an ArrayList because of the cast. flag is the index into list used to choose the
     * category.
     */
    public static MusicFragment newInstance(List<Integer> list, int flag) {
        Bundle mBundle = new Bundle();
        // Any List that is not an ArrayList makes this cast throw ClassCastException.
        mBundle.putIntegerArrayList("content", (ArrayList<Integer>) list);
        mBundle.putInt("flag", flag);
        MusicFragment musicFragment = new MusicFragment();
        musicFragment.setArguments(mBundle);
        return musicFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 处理停止音乐事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopMusic(StopMusic stopMusic) {
        if (mediaPlayer != null) {
            // Only stops when the player is playing and the event's isToSearch value is 0; other
            // values leave playback running.
            if (mediaPlayer.isPlaying() && stopMusic.getIsToSearch() == 0) {
                mediaPlayer.stop();
                mediaPlayer.seekTo(0);
                // Clears the play flag of the last tapped row only; the size check guards against
                // the list having been replaced or shortened since the tap, and the full refresh
                // redraws the play icon.
                if (musicSelectAdapter != null && musicSelectAdapter.data.size() > tempposition) {
                    musicSelectAdapter.data.get(tempposition).setPlay(false);
                    musicSelectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public DownLoadPresenter getPresenter() {
        // The presenter receives iDownLoadView, so list results, downloads, progress and errors
        // all arrive in that anonymous object.
        return new DownLoadPresenter(iDownLoadView);
    }

    private boolean isInDestFileDir(File file) {
        try {
            // Canonical paths resolve ".." and symbolic links, so a file name such as "../x.mp3"
            // canonicalizes outside the base and returns false.
            String base = new File(destFileDir).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                // The trailing separator stops a sibling path that merely shares the prefix, such
                // as base "/sdcard" against "/sdcardx/a.mp3", from matching.
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated as outside the directory.
            return false;
        }
    }

    IDownLoadView iDownLoadView = new IDownLoadView() {

        @Override
        public void onGetListSuccess(MusicListBean musicListBean) {
            // Error code 0 means success; every new item starts with its play flag cleared, page 1
            // replaces the adapter list and later pages are appended.
            if (musicListBean.getErrCode() == 0) {
                data = musicListBean.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setPlay(false);
                }
                if (pageNo == 1) {
                    musicSelectAdapter.setData(data, true);
                } else {
                    musicSelectAdapter.setData(data, false);
                }
                musicSelectAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            } else {
                // Undo the load-more increment so the same page is requested again; pageNo never
                // drops below 1 here.
                if (pageNo > 1) {
                    pageNo--;
                }
                refreshLayout.finishLoadmore();
            }
        }

        @Override
        public void onSuccess(int position, ResponseBody body, String fileName) {
            // The response body is closed before returning whenever it will not be written, either
            // because the position is no longer in the list or because the file name resolves
            // outside destFileDir.
            if (musicSelectAdapter == null || musicSelectAdapter.data.size() <= position) {
                body.close();
                return;
            }
            String finalPath = destFileDir + File.separator + fileName;
            if (!isInDestFileDir(new File(finalPath))) {
                body.close();
                return;
            }
            isOk[0] = mPresenter.writeResponseBodyToDisk(finalPath, body);
            if (isOk[0]) {
                // The data flag is set at the download's position, but the view change goes to
                // currentHolder, the holder of the last tapped row, which matches because the file
                // names were compared first.
                if (curentFileName.equals(fileName)) {
                    musicSelectAdapter.data.get(position).isConfirmVisible = true;
                    if (currentHolder != null) {
                        currentHolder.tvConfirm.setVisibility(View.VISIBLE);
                        currentHolder.ivPause.setImageResource(R.drawable.record_pause);
                    }
                }
            }
        }

        @Override
        public void onError(String error) {
            LogUtil.e("TAGD", "onError  result===" + error);
            ToastUtils.s(mContext, error);
        }

        @Override
        public void updataProgress(long res, long total, boolean isFinished, int position, String fileName) {
            // Progress is matched to a row by file name inside updateProgress, not by position.
            musicSelectAdapter.updateProgress(res, total, isFinished, position, fileName);
        }

        @Override
        public void dismissProgressBar() {
            dismissCustomDialog();
        }
    };

    /**
     * 歌曲选择适配器
     */
    public class MusicSelectAdapter extends RecyclerView.Adapter {
        private final Context mContext;
        /**
         * Accumulates every page; setData clears it first only for a new list.
         */
        private List<MusicListBean.DataBean> data = new ArrayList<>();

        public MusicSelectAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout width and height attributes are
            // not applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_music_select, null, false);
            return new MusicSelectHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MusicSelectHolder) {
                final MusicSelectHolder musicSelectHolder = (MusicSelectHolder) holder;
                final MusicListBean.DataBean dataBean = data.get(position);
                GlideApp.with(mContext)
                        .load(dataBean.getMusicImage())
                        .error(R.drawable.default_new)
                        .into(musicSelectHolder.ivCoverMisic);
                musicSelectHolder.tvAutherName.setText(dataBean.getSinger() + "");
                musicSelectHolder.tvSingName.setText(dataBean.getMusicName() + "");
                final String url = dataBean.getMusicUrl();
                musicSelectHolder.tv_loading.setVisibility(View.GONE);
                if (dataBean.isProgressBarVisible) {
                    musicSelectHolder.ll_progress.setVisibility(View.VISIBLE);
                } else {
                    musicSelectHolder.ll_progress.setVisibility(View.GONE);
                }
                // Example: musicId 12 and name "Rain" give "12_Rain.mp3" under destFileDir; the
                // click handler, onPrepared and the confirm button build the same name, and their
                // existence checks only agree while the formula stays identical.
                final String name = dataBean.getMusicId() + "_" + dataBean.getMusicName() + ".mp3";
                String finalPath = destFileDir + File.separator + name;
                File file = new File(finalPath);
                if (file.exists()) {
                    musicSelectHolder.tv_state.setVisibility(View.VISIBLE);
                    musicSelectHolder.tv_state.setText("100%");
                } else {
                    musicSelectHolder.tv_state.setVisibility(View.INVISIBLE);
                }
                musicSelectHolder.rl_all_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重置上一次点击条目的状态
                        if (lastHolder != null) {
                            lastHolder.ll_progress.setVisibility(View.GONE);
                            lastHolder.ivPause.setImageResource(R.drawable.white_play);
                            lastHolder.tvConfirm.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < data.size(); i++) {
                                if (i != position) {
                                    data.get(i).isProgressBarVisible = false;
                                    data.get(i).isConfirmVisible = false;
                                }
                            }
                        }
                        // This tap becomes the reference for the next tap, the player's completion
                        // and error listeners, the confirm button and stopMusic.
                        lastHolder = musicSelectHolder;
                        //记录点击item的位置
                        tempposition = position;
                        // Tapping the row that is playing stops it; any other tap starts a
                        // preview.
                        if (data.get(position).isPlay()) {
                            musicSelectHolder.ivPause.setImageResource(R.drawable.white_play);
                            mediaPlayer.stop();
                            dataBean.setPlay(false);
                        } else {
                            // Hides the progress bar of the previously tracked download row;
                            // isNeedLoad puts the current holder back into hashMap when a download
                            // is needed.
                            if (hashMap.size() != 0) {
                                for (Map.Entry<String, MusicSelectHolder> entry : hashMap.entrySet()) {
                                    if (entry.getValue() != musicSelectHolder) {
                                        entry.getValue().ll_progress.setVisibility(View.GONE);
                                    }
                                }
                            }
                            hashMap.clear();
                            String fileName = dataBean.getMusicId() + "_" + dataBean.getMusicName() + ".mp3";
                            curentFileName = fileName;
                            currentHolder = musicSelectHolder;
                            String localFile = destFileDir + File.separator + fileName;
                            File file = new File(localFile);
                            //将其他已点击下载的条目设置成初始状态
                            if (clickHashMap.size() > 0) {
                                for (Map.Entry<String, MusicSelectHolder> stringMusicSelectHolderEntry : clickHashMap.entrySet()) {
                                    if (stringMusicSelectHolderEntry.getValue() != musicSelectHolder) {
                                        stringMusicSelectHolderEntry.getValue().tvConfirm.setVisibility(View.INVISIBLE);
                                        stringMusicSelectHolderEntry.getValue().ivPause.setImageResource(R.drawable.white_play);
                                    }
                                }
                            }
                            // Both branches play the remote URL; the flag only decides whether a
                            // download is started alongside.
                            if (file.exists()) {
                                musicSelectHolder.ll_progress.setVisibility(View.GONE);
                                dataBean.isProgressBarVisible = false;
                                musicSelectHolder.progressBar.setProgress(0);
                                isNeedLoad(false, position, url, fileName, musicSelectHolder, dataBean);
                            } else {
                                isNeedLoad(true, position, url, fileName, musicSelectHolder, dataBean);
                            }
                        }
                    }
                });
                if (mediaPlayer != null) {
                    // These listeners are replaced on every bind and clear the flag of
                    // tempposition, the last tapped row, not of the bound row; they do not notify
                    // the adapter, so the icon changes at the next bind.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            data.get(tempposition).setPlay(false);
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            data.get(tempposition).setPlay(false);
                            // Returning false makes MediaPlayer also call the completion listener
                            // after an error.
                            return false;
                        }
                    });
                }
                if (data.get(position).isPlay()) {
                    musicSelectHolder.ivPause.setImageResource(R.drawable.record_pause);
                } else {
                    musicSelectHolder.ivPause.setImageResource(R.drawable.white_play);
                }
                // isOk is shared, so a playing row shows confirm based on the most recent download
                // write, not necessarily its own.
                if (data.get(position).isPlay()) {
                    if (isOk[0]) {
                        musicSelectHolder.tvConfirm.setVisibility(View.VISIBLE);
                    } else {
                        musicSelectHolder.tvConfirm.setVisibility(View.GONE);
                    }
                } else {
                    musicSelectHolder.tvConfirm.setVisibility(View.GONE);
                }
                musicSelectHolder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses tempposition, so the confirm button of any row acts on the last
                        // tapped row.
                        String fileName = data.get(tempposition).getMusicId() + "_" + data.get(tempposition).getMusicName() + ".mp3";
                        String fanalPath = destFileDir + File.separator + fileName;
                        //测试文件是否存在
                        File file = new File(fanalPath);
                        // An existing file is handed to the host activity; otherwise a download
                        // starts without touching hashMap or clickHashMap, so no progress bar is
                        // drawn for it. Playback stops in both cases.
                        if (file.exists()) {
                            callBackValue.SendMessageValue(data.get(tempposition).getMusicId(), file.getPath()
                                    , data.get(tempposition).getMusicImage(), data.get(tempposition).getMusicName()
                                    , data.get(tempposition).getDuration());
                        } else {
                            mPresenter.downLoad(tempposition, data.get(tempposition).getMusicUrl(), fileName);
                        }
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                    }
                });
            }
        }

        /**
         * 设置数据或者是添加数据，通过参数控制
         */
        public void setData(List<MusicListBean.DataBean> list, boolean isNew) {
            // isNew true replaces the list, false appends; the adapter is notified here either
            // way.
            if (isNew) {
                data.clear();
            }
            data.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * 需要时下载文件，并播放歌曲
         */
        public void isNeedLoad(boolean needDown, final int position, final String url, final String name, final MusicSelectHolder musicSelectHolder, MusicListBean.DataBean dataBean) {
            if (needDown == true) {
                // A visible progress area means this holder is already showing a download. If
                // clickHashMap already holds the name, the bar is shown again without a second
                // request, so repeated taps never start duplicate downloads.
                if (musicSelectHolder.ll_progress.getVisibility() == View.GONE) {
                    Log.e("htt", "开始下载了");
                    if (clickHashMap.containsKey(curentFileName)) {
                        musicSelectHolder.ll_progress.setVisibility(View.VISIBLE);
                        dataBean.isProgressBarVisible = true;
                    } else {
                        clickHashMap.put(curentFileName, musicSelectHolder);
                        musicSelectHolder.ll_progress.setVisibility(View.VISIBLE);
                        dataBean.isProgressBarVisible = true;
                        mPresenter.downLoad(position, url, name);
                    }

                }
                //hashmap只保留当前下载任务的控件
                hashMap.clear();
                hashMap.put(name, musicSelectHolder);
            }
            // reset returns the player to its idle state from whatever the previous tap left,
            // which setDataSource requires; an IOException from setDataSource abandons playback
            // for this tap.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(url);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // If the fragment is not visible to the user when preparation finishes,
                    // nothing starts and the play flags stay as they were.
                    if (!MusicFragment.this.getUserVisibleHint()) {
                        return;
                    }
                    if (MusicFragment.this.getUserVisibleHint()) {
                        mediaPlayer.start();
                    }
                    // Marks only this row as playing and stores the duration in milliseconds,
                    // which the confirm button later passes to the host activity.
                    data.get(position).setPlay(true);
                    for (int i = 0; i < data.size(); i++) {
                        if (i != position) {
                            data.get(i).setPlay(false);
                        }
                    }
                    long duration = mediaPlayer.getDuration();
                    data.get(position).setDuration(duration);
                    musicSelectHolder.ivPause.setImageResource(R.drawable.record_pause);
                    String fileName = dataBean.getMusicId() + "_" + dataBean.getMusicName() + ".mp3";
                    String fanalPath = destFileDir + File.separator + fileName;
                    //测试文件是否存在
                    File file = new File(fanalPath);
                    // Confirm appears here only when the file is already on disk; otherwise
                    // onSuccess shows it when the matching download is written.
                    if (file.exists()) {
                        musicSelectHolder.tvConfirm.setVisibility(View.VISIBLE);
                        dataBean.isConfirmVisible = true;
                    }
                }
            });
        }

        /**
         * 更新进度条
         */
        public void updateProgress(long res, long total, boolean isFinish, int position, String name) {
            if (hashMap.containsKey(name)) {
                MusicSelectHolder musicHolder = hashMap.get(name);
                // Percentage in long arithmetic, e.g. res 512000 of total 2048000 gives 25; a
                // total of 0 throws ArithmeticException.
                int progress = (int) (100 * res / total);
                musicHolder.progressBar.setMax(100);
                musicHolder.progressBar.setProgress(progress);
                // On completion the bar is hidden and reset to 0, the data flag is cleared so
                // later binds keep it hidden, and the "100%" label is shown.
                if (isFinish) {
                    musicHolder.ll_progress.setVisibility(View.GONE);
                    data.get(position).isProgressBarVisible = false;
                    musicHolder.progressBar.setProgress(0);
                    musicHolder.tv_state.setVisibility(View.VISIBLE);
                    musicHolder.tv_state.setText("100%");
                }
            } else {
                // Downloads that are not the tracked one drop their intermediate progress and only
                // set the "100%" label on their clicked holder when they finish.
                if (isFinish) {
                    if (clickHashMap.containsKey(name)) {
                        MusicSelectHolder musicHolder = clickHashMap.get(name);
                        musicHolder.tv_state.setVisibility(View.VISIBLE);
                        musicHolder.tv_state.setText("100%");
                        Log.e("https", "设置成100%===" + name);
                    }

                }
            }
        }


        /**
         * Looks up every view once by id; the adapter and fragment read its private fields
         * directly because the classes are nested.
         */
        public class MusicSelectHolder extends RecyclerView.ViewHolder {

            private RelativeLayout rlCover;
            private ImageView ivCoverMisic;
            private ImageView ivPause;
            private TextView tvSingName;
            private TextView tvAutherName;
            private TextView tvTime;
            private TextView tvConfirm;
            TextView tv_loading;
            RelativeLayout rl_all_view;
            private NumberProgressBar progressBar;
            private LinearLayout ll_progress;
            private TextView tv_state;

            public MusicSelectHolder(View itemView) {
                super(itemView);
                tv_state = (TextView) itemView.findViewById(R.id.tv_state);
                ll_progress = (LinearLayout) itemView.findViewById(R.id.ll_progressbar);
                progressBar = (NumberProgressBar) itemView.findViewById(com.li.newhuangjinbo.R.id.number_progress_bar);
                rlCover = (RelativeLayout) itemView.findViewById(com.li.newhuangjinbo.R.id.rl_cover);
                ivCoverMisic = (ImageView) itemView.findViewById(com.li.newhuangjinbo.R.id.iv_cover_misic);
                ivPause = (ImageView) itemView.findViewById(com.li.newhuangjinbo.R.id.iv_pause);
                tvSingName = (TextView) itemView.findViewById(com.li.newhuangjinbo.R.id.tv_sing_name);
                tvAutherName = (TextView) itemView.findViewById(com.li.newhuangjinbo.R.id.tv_auther_name);
                tvTime = (TextView) itemView.findViewById(com.li.newhuangjinbo.R.id.tv_time);
                tvConfirm = (TextView) itemView.findViewById(com.li.newhuangjinbo.R.id.tv_confirm);
                rl_all_view = (RelativeLayout) itemView.findViewById(com.li.newhuangjinbo.R.id.rl_all_view);
                tv_loading = (TextView) itemView.findViewById(R.id.tv_loading);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Releases the player and removes every pending message and runnable from the
            // presenter's handler, so nothing queued on it runs after destruction.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Handler handler = mPresenter.getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 停止音乐的播放并释放播放器
     */
    @Override
    protected void stopLoad() {
        // The player is created only in setData, so after this there is no player until the view
        // is created again.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Static, so it is shared by all instances; set in onAttach and cleared in onDetach.
     */
    static CallBackValue callBackValue;
    //定义callBack接口
    public interface CallBackValue {
        /**
         * musicTime is the item's duration, which onPrepared fills from MediaPlayer.getDuration in
         * milliseconds.
         */
        void SendMessageValue(long musicId, String musicPath, String musicCoverPath, String musicName, long musicTime);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain recy_test and refreshLayout for the BindView fields.
        return R.layout.fm_test;
    }

    @Override
    public void lazeLoad() {

    }
}
