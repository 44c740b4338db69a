/*
 * Shows a paged list of music search results while a video is being recorded, lets the user
 * preview a track, downloads it to external storage, and on confirm sends the chosen track's local
 * path over EventBus and closes. onCreate reads the "code" and "content" extras and asks
 * MusicSearchPresenter for page 1. Results come back through the mIMusicSearchView callbacks,
 * which swap the shared data list into the inner adapter. A row tap goes through isNeedLoad, which
 * starts a download through the presenter when the file is missing and streams the track's URL
 * through the single shared MediaPlayer. Download progress returns through updataProgress into the
 * adapter's updateProgress, which finds the row holder by file name in hashMap or clickHashMap.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.micvedio.bean.MusicHistoryBean;
import com.li.newhuangjinbo.micvedio.bean.MusicHistoryEvent;
import com.li.newhuangjinbo.micvedio.presenter.MusicSearchPresenter;
import com.li.newhuangjinbo.micvedio.view.IMusicSearchView;
import com.li.newhuangjinbo.micvedio.widget.NumberProgressBar;
import com.li.newhuangjinbo.mvp.event.FinishActivity;
import com.li.newhuangjinbo.mvp.event.SearchActor;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.Utils;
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

/**
 * 描述：录制视频时搜索的音乐
 */
public class MusicSearchActivity extends MvpBaseActivityNoToolbar implements View.OnClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_back)
    TextView tvBack;//返回
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//音乐列表
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * The query text. It starts as the "content" extra and is replaced by the edit box text on
     * each search. Refresh and load-more send it raw, without Utils.replaceSpc.
     */
    private String content;
    /**
     * Built and attached by hand in onCreate, because creatPresenter returns null.
     */
    MusicSearchPresenter musicPresenter = new MusicSearchPresenter(this);
    MusicHistoryAdapter musicHistoryAdapter;
    /**
     * One-based page index. Load-more raises it before the request, refresh and new searches reset
     * it to 1, and onError lowers it again when a load-more fails.
     */
    int pageNumber = 1;
    int pageSize = 20;
    MediaPlayer mediaPlayer;
    /**
     * Downloads are written directly into the external storage root, under the names built by
     * musicFileName.
     */
    String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Set only by playAudio, together with isPlaying.
     */
    private int isPlayingId = -1;// 当前正在播放的 song id
    private boolean isPlaying = false;// 当前播放状态
    private boolean isLoadingData = false;// 当前是否加载状态
    /**
     * Result of the most recent write in onSuccess. While it is true, onBindViewHolder shows the
     * confirm button on the playing row.
     */
    boolean isOk;
    /**
     * After every successful callback this is the same list object as data, because setData stores
     * the reference, so appending here also grows what the adapter shows.
     */
    List<MusicHistoryBean.DataBean> historyData = new ArrayList<>();//搜索下载的数据
    /**
     * Taken from the "code" extra (default 0) and passed unchanged into the MusicHistoryEvent on
     * confirm.
     */
    private int musicCode = 0;//识别到音乐返回值
    /**
     * Holds at most the one file name whose progress should be drawn, mapped to the holder that
     * draws it. isNeedLoad refills it and each tap clears it.
     */
    HashMap<String, MusicHistoryAdapter.MusicHistoryViewHolder> hashMap = new HashMap<>();
    /**
     * File names whose download has been started, mapped to the holder that started it. A second
     * tap on the same name only shows the bar again and does not start a second download. No entry
     * is removed in this class.
     */
    HashMap<String, MusicHistoryAdapter.MusicHistoryViewHolder> clickHashMap = new HashMap<>();
    /**
     * File name of the row tapped last. onSuccess shows the confirm button only when the finished
     * download has this name.
     */
    public String curentFileName = "";
    public MusicHistoryAdapter.MusicHistoryViewHolder lastHolder;
    public MusicHistoryAdapter.MusicHistoryViewHolder currentHolder;
    /**
     * The list the adapter reads. The presenter callbacks replace it through setData.
     */
    List<MusicHistoryBean.DataBean> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_search2);
        ButterKnife.bind(this);
        // musicCode defaults to 0 when the starter sent no "code" extra.
        musicCode = getIntent().getIntExtra("code", 0);
        content = getIntent().getStringExtra("content");
        mediaPlayer = new MediaPlayer();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        musicHistoryAdapter = new MusicHistoryAdapter(this);
        etSearch.setText(content + "");
        musicPresenter.onCreate();
        // Attaching the anonymous view means results arrive in mIMusicSearchView rather than in
        // the activity itself.
        musicPresenter.attachView(mIMusicSearchView);
        // The dialog is dismissed by whichever presenter callback answers.
        showCustomDiaolog();
        // The first query sends content as received, without Utils.replaceSpc. The two booleans
        // tell the presenter this is neither a refresh nor a load-more.
        musicPresenter.getMusicHistory(token, content, 1, pageSize, false, false);
        //上下拉刷新
        refreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.e("htt", "================onloadmore");
                isrefresh = false;
                isloadmore = true;
                // Incremented before the request, so a failure must undo it. onError does this
                // while isloadmore is still true.
                pageNumber++;
                musicPresenter.getMusicHistory(token, content, pageNumber, pageSize, isrefresh, isloadmore);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e("htt", "===========onrefresh");
                isrefresh = true;
                isloadmore = false;
                // A pull-to-refresh always starts again at page 1 with the current content.
                pageNumber = 1;
                musicPresenter.getMusicHistory(token, content, pageNumber, pageSize, isrefresh, isloadmore);
            }
        });
        //点击搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // content is updated and a sticky SearchActor is posted for every editor action,
                // before the action type is checked.
                content = etSearch.getText().toString();
                SearchActor searchActor = new SearchActor();
                searchActor.content = content.toString();
                EventBus.getDefault().postSticky(searchActor);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                hintKbTwo();
                // Only the IME send action or an Enter key event starts a search; other actions
                // just hide the keyboard and stop playback.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(content.toString())) {
                        pageNumber = 1;
                        showCustomDiaolog();
                        String str = content.toString();
                        // The cleaned text is sent only for this first page; later paging sends
                        // the raw content.
                        String s = Utils.replaceSpc(str);
                        musicPresenter.getMusicHistory(token, s, 1, pageSize, false, false);

                    } else {
                        t("内容不能为空");
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    public BasePresenter creatPresenter() {
        // Returning null leaves presenter setup to the musicPresenter field.
        return null;
    }

    /**
     * Builds the local file name from id and name. For example, id 12 with name "A/B" gives
     * "12_A_B.mp3"; replacing slashes keeps the file directly in destFileDir. Every existence
     * check, download, and progress lookup uses this name, so changing the format hides files that
     * were downloaded earlier.
     */
    private static String musicFileName(MusicHistoryBean.DataBean bean) {
        String name = bean.getMusicId() + "_" + bean.getMusicName() + ".mp3";
        return name.replace('/', '_').replace('\\', '_');
    }

    /**
     * Clears the flag on every bean with this file name, so a rebind after the download does not
     * show the bar again.
     */
    private void hideProgressFor(String fileName) {
        for (MusicHistoryBean.DataBean bean : data) {
            if (musicFileName(bean).equals(fileName)) {
                bean.isProgressBarVisible = false;
            }
        }
    }

    /**
     * Inner adapter that reads and writes the activity's data, player, and holder maps directly,
     * instead of keeping its own copies.
     */
    public class MusicHistoryAdapter extends RecyclerView.Adapter {

        /**
         * Position of the row tapped last, or -1 before any tap. playAudio, the player listeners,
         * and the confirm button all index data with it, so a tap must come before any of them
         * runs.
         */
        int tempposition = -1;

        public MusicHistoryAdapter(Context mContext) {
            this.mContext = mContext;
        }

        private final Context mContext;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_music_history, null, false);
            return new MusicHistoryViewHolder(inflate);
        }

        /**
         * Prepares synchronously, then marks the row at tempposition as playing, records its music
         * id, and redraws the whole list.
         */
        public void playAudio(String url) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepare();
                mediaPlayer.start();
                data.get(tempposition).setPlay(true);
                isPlaying = true;
                isPlayingId = data.get(tempposition).getMusicId();
                musicHistoryAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final MusicHistoryViewHolder holder = (MusicHistoryViewHolder) viewHolder;
            final MusicHistoryBean.DataBean dataBean = data.get(position);

            GlideApp.with(mContext).load(dataBean.getMusicImage()).error(R.drawable.default_new).into(holder.ivCoverMisic);
            holder.tvAutherName.setText(dataBean.getSinger() + "");
            holder.tvSingName.setText(dataBean.getMusicName() + "");
            final String musicUrl = dataBean.getMusicUrl();
            holder.tv_loading.setVisibility(View.GONE);
            if (dataBean.isProgressBarVisible == true) {
                holder.ll_progressBar.setVisibility(View.VISIBLE);
            } else {
                holder.ll_progressBar.setVisibility(View.GONE);
            }
            // "100%" appears whenever the file is already on disk, whatever the current download
            // state.
            String fileName = musicFileName(dataBean);
            File file = new File(destFileDir + File.separator + fileName);
            if (file.exists()) {
                holder.tv_state.setVisibility(View.VISIBLE);
                holder.tv_state.setText("100%");
            } else {
                holder.tv_state.setVisibility(View.INVISIBLE);
            }
            holder.rl_all_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Resets the previously tapped row's views and clears the progress and confirm
                    // flags of every other bean. position is the value captured when this row was
                    // bound.
                    if (lastHolder != null) {
                        lastHolder.ll_progressBar.setVisibility(View.GONE);
                        lastHolder.ivPause.setImageResource(R.drawable.white_play);
                        lastHolder.tvConfirm.setVisibility(View.INVISIBLE);
                        for (int i = 0; i < data.size(); i++) {
                            if (i != position) {
                                data.get(i).isProgressBarVisible = false;
                                data.get(i).isConfirmVisible = false;
                            }
                        }
                    }
                    lastHolder = holder;
                    tempposition = position;
                    // Tapping a playing row stops playback. The stopped player is reset in
                    // isNeedLoad before it is used again.
                    if (data.get(position).isPlay()) {
                        holder.ivPause.setImageResource(R.drawable.white_play);
                        mediaPlayer.stop();
                        dataBean.setPlay(false);
                    } else {
                        // Other rows' progress bars are hidden and hashMap is emptied. A download
                        // still running for them then reports only its completion, through
                        // clickHashMap.
                        if (hashMap.size() != 0) {
                            for (Map.Entry<String, MusicHistoryViewHolder> entry : hashMap.entrySet()) {
                                if (entry.getValue() != holder) {
                                    entry.getValue().ll_progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                        hashMap.clear();
                        final String fileName = musicFileName(dataBean);
                        // These let onSuccess find the row to update when this row's download
                        // finishes.
                        curentFileName = fileName;
                        currentHolder = holder;
                        File file = new File(destFileDir + File.separator + fileName);
                        // Rows that started downloads earlier lose their confirm button and pause
                        // icon.
                        if (clickHashMap.size() > 0) {
                            for (Map.Entry<String, MusicHistoryViewHolder> entry : clickHashMap.entrySet()) {
                                if (entry.getValue() != holder) {
                                    entry.getValue().tvConfirm.setVisibility(View.INVISIBLE);
                                    entry.getValue().ivPause.setImageResource(R.drawable.white_play);

                                }
                            }
                        }
                        // In both branches playback streams musicUrl. The local file only decides
                        // whether a download is started.
                        if (file.exists()) {
                            holder.ll_progressBar.setVisibility(View.GONE);
                            dataBean.isProgressBarVisible = false;
                            holder.numberProgressBar.setProgress(0);
                            isNeedLoad(false, position, musicUrl, fileName, holder, dataBean);
                        } else {
                            isNeedLoad(true, position, musicUrl, fileName, holder, dataBean);
                        }
                    }
                }
            });
            if (mediaPlayer != null) {
                // The listener is set on the shared player on every bind, so the latest one is
                // active. It clears the play flag at tempposition, and the icon changes only when
                // that row is next bound.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        data.get(tempposition).setPlay(false);
                    }
                });
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        data.get(tempposition).setPlay(false);
                        // Returning false makes MediaPlayer also call the completion listener,
                        // which clears the same flag.
                        return false;
                    }
                });
            }
            if (data.get(position).isPlay()) {
                holder.ivPause.setImageResource(R.drawable.record_pause);
            } else {
                holder.ivPause.setImageResource(R.drawable.white_play);
            }

            // The confirm button shows only on a playing row, and only while the last write
            // succeeded.
            if (data.get(position).isPlay()) {
                if (isOk) {
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                } else {
                    holder.tvConfirm.setVisibility(View.GONE);
                }

            } else {
                holder.tvConfirm.setVisibility(View.GONE);
            }
            holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The player is released before leaving because the activity finishes when
                        // the file exists. The branch for a missing file creates a new player.
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {

                    }
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    String fileName = musicFileName(data.get(tempposition));
                    File file = new File(destFileDir + File.separator + fileName);
                    // The event carries the music id, local path, image, name, the duration stored
                    // in onPrepared, and musicCode. FinishActivity is posted after this activity
                    // finishes.
                    if (file.exists()) {
                        EventBus.getDefault().post(new MusicHistoryEvent(data.get(tempposition).getMusicId(), file.getPath(), data.get(tempposition).getMusicImage(), data.get(tempposition).getMusicName(), data.get(tempposition).getDuration(), musicCode));
                        finish();
                        EventBus.getDefault().post(new FinishActivity());
                    } else {
                        t("文件不存在");
                        mediaPlayer = new MediaPlayer();
                        notifyDataSetChanged();
                        // Downloads again for the row at tempposition.
                        musicPresenter.downLoad(tempposition, data.get(tempposition).getMusicUrl(), fileName);
                    }
                }
            });
        }

        /**
         * With isNeed true, a download starts only when the row's bar is hidden, and only if
         * curentFileName (set just before by the tap) is not yet in clickHashMap. The holder is
         * then made the single target for progress. In every case the player is reset and prepared
         * asynchronously from musicUrl.
         */
        public void isNeedLoad(boolean isNeed, int position, String musicUrl, String fileName, MusicHistoryViewHolder holder, MusicHistoryBean.DataBean dataBean) {
            if (isNeed == true) {
                if (holder.ll_progressBar.getVisibility() == View.GONE) {
                    Log.e("htt", "开始下载了");
                    if (clickHashMap.containsKey(curentFileName)) {
                        holder.ll_progressBar.setVisibility(View.VISIBLE);
                        dataBean.isProgressBarVisible = true;
                    } else {
                        clickHashMap.put(curentFileName, holder);
                        holder.ll_progressBar.setVisibility(View.VISIBLE);
                        dataBean.isProgressBarVisible = true;
                        musicPresenter.downLoad(position, musicUrl, fileName);
                    }


                }
                hashMap.clear();
                hashMap.put(fileName, holder);
            }

            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(musicUrl);
            } catch (IOException e) {
                e.printStackTrace();
                // When the source cannot be set, nothing is prepared and the row stays marked as
                // not playing.
                return;
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    // Only this position keeps the play flag; every other bean is cleared, so at
                    // most one row shows the pause icon.
                    data.get(position).setPlay(true);
                    for (int i = 0; i < data.size(); i++) {
                        if (i != position) {
                            data.get(i).setPlay(false);
                        }
                    }
                    // getDuration gives milliseconds. The value is stored on the bean and later
                    // sent in the confirm event.
                    long duration = mediaPlayer.getDuration();
                    data.get(position).setDuration(duration);
                    holder.ivPause.setImageResource(R.drawable.record_pause);
                    String fileName = musicFileName(dataBean);
                    File file = new File(destFileDir + File.separator + fileName);
                    // Confirm shows now only if the download has already finished. Otherwise
                    // onSuccess shows it when the file for curentFileName is written.
                    if (file.exists()) {
                        holder.tvConfirm.setVisibility(View.VISIBLE);
                        dataBean.isConfirmVisible = true;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        /**
         * Replaces the activity's data reference without notifying; callers either notify or set
         * the adapter again.
         */
        public void setData(List<MusicHistoryBean.DataBean> data) {
            MusicSearchActivity.this.data = data;
        }

        /**
         * Turns bytes into a percent, for example 512 of 2048 bytes gives 25. contentLength must
         * be positive, because a zero divisor throws ArithmeticException in long division.
         */
        public void updateProgress(long bytesRead, long contentLength, boolean done, int position, String fileName) {
            if (hashMap.containsKey(fileName)) {
                MusicHistoryViewHolder holder = hashMap.get(fileName);
                int progress = (int) (bytesRead * 100 / contentLength);
                int max = 100;
                holder.numberProgressBar.setMax(max);
                holder.numberProgressBar.setProgress(progress);
                // On completion the bar is hidden and reset, the bean flag is cleared, and the row
                // is marked "100%".
                if (done) {
                    holder.ll_progressBar.setVisibility(View.GONE);
                    hideProgressFor(fileName);
                    holder.numberProgressBar.setProgress(0);
                    holder.tv_state.setVisibility(View.VISIBLE);
                    holder.tv_state.setText("100%");
                }
            } else {
                // A row that is no longer the progress target only gets the "100%" mark, and only
                // when its download ends.
                if (done && clickHashMap.containsKey(fileName)) {
                    MusicHistoryViewHolder holder = clickHashMap.get(fileName);
                    holder.tv_state.setVisibility(View.VISIBLE);
                    holder.tv_state.setText("100%");
                }
            }
        }

        /**
         * Looks up each child view once by id, so onBindViewHolder can fill them without searching
         * again.
         */
        class MusicHistoryViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivCoverMisic;
            private TextView tvSingName;
            private TextView tvAutherName;
            private TextView tvTime;
            private ImageView ivPause;
            private TextView tvConfirm;
            private RelativeLayout rlCover;
            RelativeLayout rl_all_view;
            TextView tv_state;
            TextView tv_loading;
            LinearLayout ll_progressBar;
            NumberProgressBar numberProgressBar;

            public MusicHistoryViewHolder(View itemView) {
                super(itemView);
                ll_progressBar = (LinearLayout) itemView.findViewById(R.id.ll_progressbar);
                numberProgressBar = (NumberProgressBar) itemView.findViewById(R.id.number_progress_bar);
                tv_state = (TextView) itemView.findViewById(R.id.tv_state);
                rlCover = (RelativeLayout) itemView.findViewById(R.id.rl_cover);
                ivCoverMisic = (ImageView) itemView.findViewById(R.id.iv_cover_misic);
                ivPause = (ImageView) itemView.findViewById(R.id.iv_pause);
                tvSingName = (TextView) itemView.findViewById(R.id.tv_sing_name);
                tvAutherName = (TextView) itemView.findViewById(R.id.tv_auther_name);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                tvConfirm = (TextView) itemView.findViewById(R.id.tv_confirm);
                rl_all_view = (RelativeLayout) itemView.findViewById(R.id.rl_all_view);
                tv_loading = (TextView) itemView.findViewById(R.id.tv_loading);
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        // Back finishes the activity. Search repeats the editor search, except that an empty query
        // is skipped with no message and playback is stopped after the request.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                content = etSearch.getText().toString();
                hintKbTwo();
                SearchActor searchActor = new SearchActor();
                searchActor.content = content.toString();
                EventBus.getDefault().postSticky(searchActor);
                if (!TextUtils.isEmpty(content.toString())) {
                    pageNumber = 1;
                    showCustomDiaolog();
                    String str = content.toString();
                    String s = Utils.replaceSpc(str);
                    musicPresenter.getMusicHistory(token, s, 1, pageSize, false, false);
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                break;

        }

    }

    /**
     * Hides the soft keyboard, but only while the input method is active and the focused view has
     * a window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Receives presenter results. A non-zero errCode only dismisses the dialog.
     */
    IMusicSearchView mIMusicSearchView = new IMusicSearchView() {
        @Override
        public void onGetSuccess(MusicHistoryBean musicHistoryBean) {
            int code = musicHistoryBean.getErrCode();
            if (code == 0) {
                List<MusicHistoryBean.DataBean> data = musicHistoryBean.getData();
                // The old list, which the adapter is also showing, is emptied before the new page
                // replaces it. Setting the adapter again makes the list rebind from the start.
                historyData.clear();
                historyData = data;
                if (historyData != null) {
                    musicHistoryAdapter.setData(historyData);
                    recyclerview.setAdapter(musicHistoryAdapter);
                }
            }
            dismissCustomDialog();
        }

        @Override
        public void onLoadMore(MusicHistoryBean musicHistoryBean) {
            // Cleared first so that a later onError does not lower pageNumber for a page that
            // succeeded.
            isloadmore = false;
            int code = musicHistoryBean.getErrCode();
            if (code == 0) {
                if (musicHistoryAdapter == null) {
                    musicHistoryAdapter = new MusicHistoryAdapter(MusicSearchActivity.this);

                }
                if (musicHistoryBean != null) {
                    if (musicHistoryBean.getData() != null) {
                        // Appends to the shared list. For example, a second page of 20 after a
                        // first page of 20 shows 40 rows.
                        historyData.addAll(musicHistoryBean.getData());
                    }

                }
                musicHistoryAdapter.setData(historyData);
                musicHistoryAdapter.notifyDataSetChanged();
                if (refreshlayout != null) {
                    refreshlayout.finishLoadmore();
                }
            }
            dismissCustomDialog();
        }

        @Override
        public void onRefreshComplete(MusicHistoryBean musicHistoryBean) {
            int code = musicHistoryBean.getErrCode();
            if (code == 0) {
                Log.e("htt", "11111111111111111111111");
                if (musicHistoryAdapter == null) {
                    musicHistoryAdapter = new MusicHistoryAdapter(MusicSearchActivity.this);

                }
                // If the response has no data, the cleared list is shown empty.
                historyData.clear();
                if (musicHistoryBean != null) {
                    if (musicHistoryBean.getData() != null) {
                        historyData = musicHistoryBean.getData();
                    }
                }
                musicHistoryAdapter.setData(historyData);

                musicHistoryAdapter.notifyDataSetChanged();
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                }
            }
            dismissCustomDialog();
        }

        @Override
        public void onError(String errorMessage) {
            dismissCustomDialog();
            if (refreshlayout != null) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();
            }
            if (isloadmore) {
                isloadmore = false;
                pageNumber--;
            }
            LogUtil.e("MusicSearchActivity", "onError");
            if (!TextUtils.isEmpty(errorMessage)) {

                t(errorMessage);
            }
        }

        @Override
        public void onSuccess(int positon, ResponseBody responseBody, String fileName) {
            String filePath = destFileDir + File.separator + fileName;

            isOk = musicPresenter.writeResponseBodyToDisk(filePath, responseBody);
            if (isOk && curentFileName.equals(fileName)) {
                for (MusicHistoryBean.DataBean bean : data) {
                    if (musicFileName(bean).equals(fileName)) {
                        bean.isConfirmVisible = true;
                    }
                }
                if (currentHolder != null) {
                    currentHolder.tvConfirm.setVisibility(View.VISIBLE);
                    currentHolder.ivPause.setImageResource(R.drawable.record_pause);
                }

            }


        }

        // Progress and total are passed unchanged to the adapter as its bytesRead and
        // contentLength.
        @Override
        public void updataProgress(long progress, long total, boolean done, int position, String fileName) {
            // fileName is matched against the file-name keys of hashMap and clickHashMap.
            musicHistoryAdapter.updateProgress(progress, total, done, position, fileName);
        }

    };
    /**
     * Set by the refresh listener. Both are sent to the presenter, and isloadmore is also read by
     * onError to roll back the page.
     */
    boolean isrefresh;
    boolean isloadmore;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
