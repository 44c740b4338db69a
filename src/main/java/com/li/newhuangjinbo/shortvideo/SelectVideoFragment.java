/*
 * Shows device videos in a three-column grid loaded through TCVideoEditerMgr. On a tap it checks
 * the adapter's single selection and then opens ShortVideoEditActivity with its path. mType is
 * never assigned here, so it stays 0, which equals TYPE_SINGLE_CHOOSE and selects single-pick mode
 * and the checking path. The checks reject damaged files, missing files and clips under 5 seconds,
 * and taps within a second of the last accepted one are ignored. Without read permission the
 * parent requests it, and loading resumes in onRequestPermissionsResult.
 */
package com.li.newhuangjinbo.shortvideo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.micvedio.TCVideoFileInfo;
import com.li.newhuangjinbo.micvedio.choose.TCVideoEditerMgr;
import com.li.newhuangjinbo.shortvideo.adapter.ShortVideoEditerListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SelectVideoFragment extends BaseFragment{
    @BindView(R.id.select_video_recycler_view)
    RecyclerView selectVideoRecyclerview;
    private int mType;
    /**
     * Time in ms of the last tap that passed the one-second check in doSelect. The initial 0 lets
     * the first tap through.
     */
    long delayTime = 0;

    private ShortVideoEditerListAdapter mAdapter;
    /**
     * 单选类型
     */
    public static final int TYPE_SINGLE_CHOOSE = 0;


    @Override
    protected void setData() {
        mTCVideoEditerMgr = TCVideoEditerMgr.getInstance(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        selectVideoRecyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new ShortVideoEditerListAdapter(mContext);
        selectVideoRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(listener);
        if (mType == TYPE_SINGLE_CHOOSE) {
            mAdapter.setMultiplePick(false);
        } else {
            mAdapter.setMultiplePick(true);
        }
        lazyLoad();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_video;
    }

    @Override
    protected void addListeners() {

    }

    /**
     * Loads only while the grid is empty, so a call after items have arrived does nothing.
     */
    protected void lazyLoad() {
        if (mAdapter.getItemCount() > 0) return;
        loadVideoList();
    }

    ShortVideoEditerListAdapter.OnItemClickListener listener=new ShortVideoEditerListAdapter.OnItemClickListener() {
        @Override
        public void click(View v) {
            doSelect();
        }
    };


    /**
     * Taps at 10000 ms and 10600 ms: the second is dropped. A tap at 11200 ms passes and resets
     * delayTime. The time is recorded before validation, so a rejected selection also starts a new
     * one-second window.
     */
    private void doSelect() {
        if (System.currentTimeMillis() - delayTime < 1 * 1000) {
            return;
        }
        delayTime = System.currentTimeMillis();
        if (mType == TYPE_SINGLE_CHOOSE) {
            TCVideoFileInfo firstElement = mAdapter.getSingleSelected();
            if(firstElement == null){
                return;
            }
            if( isVideoDamaged(firstElement)){
                showErrorDialog("该视频文件已经损坏");
                return;
            }else{
                File file = new File(firstElement.getFilePath());
                if (!file.exists()){
                    showErrorDialog("选择的文件不存在");
                    return;
                }else if (firstElement.getDuration() < 5*1000){
                    t("视频时长至少为5秒");
                }else {
                    start(getActivity(),firstElement.getFilePath(),"");
                }
            }

        }

    }


    public void start(Activity context, String mp4Path,String phonePicture) {
        Intent intent = new Intent(context, ShortVideoEditActivity.class);
        intent.putExtra("MP4_PATH",mp4Path);
        intent.putExtra("PhonePicture",phonePicture);
        context.startActivity(intent);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its single button, which has no
     * action beyond dismissing.
     */
    private void  showErrorDialog(final String msg){
        AlertDialog.Builder dialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialog = new AlertDialog.Builder(mContext, R.style.ConfirmDialogStyle);
        }
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setPositiveButton("知道了", null);
        dialog.show();
    }

    /**
     * Only entries with a stored duration of 0 are checked; any nonzero stored duration counts as
     * undamaged without opening the file. For a zero entry the file's metadata is read. A failed
     * open, an empty duration string or a duration of 0 all count as damaged.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private boolean isVideoDamaged(final TCVideoFileInfo videoFileInfo){
        if (videoFileInfo.getDuration() == 0){
            boolean isDamaged = true;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
            try {
                retriever.setDataSource(videoFileInfo.getFilePath());
            }catch (Exception e){
                return isDamaged;
            }
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (TextUtils.isEmpty(durationStr)){
                return isDamaged;
            }
            // A non-numeric duration string makes Integer.valueOf throw out of this method; the
            // finally block still releases the retriever.
            long video_duration = Integer.valueOf(durationStr);
            isDamaged = video_duration == 0 ? true : false;
            return isDamaged;
            } finally {
                // Any exception from release is swallowed, so the computed result or the earlier
                // exception still leaves the method.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    /**
     * Reached when ShortAlbumFragment forwards a grant. Only the first result is read, which
     * matches the single permission requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideoList();
        }
    }

    private TCVideoEditerMgr mTCVideoEditerMgr;
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<TCVideoFileInfo> videoFileInfoList = (ArrayList)msg.obj;
            mAdapter.addAll(videoFileInfoList);
        }
    };

    private void loadVideoList() {
        if (ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This follows the photo list's posting pattern but calls getAllVideo, and the
                    // list is reversed before it reaches the adapter.
                    ArrayList<TCVideoFileInfo> videoFileInfoList = mTCVideoEditerMgr.getAllVideo();
                   Collections.reverse(videoFileInfoList);
                    Message msg = new Message();
                    msg.obj = videoFileInfoList;
                    mMainHandler.sendMessage(msg);
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getParentFragment().requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
