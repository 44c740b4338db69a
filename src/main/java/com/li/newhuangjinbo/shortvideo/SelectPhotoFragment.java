/*
 * Lets the user pick 3 to 12 device images and compose them into a slideshow video. setData wires
 * two lists: a three-column grid of all images loaded through TCVideoEditerMgr, and a horizontal
 * strip of picked paths held by selectAdapter, with selectPhotoNum showing the picked count. The
 * save button hands the picked paths to PLShortVideoComposer, and mVideoSaveListener drives the
 * progress dialog and opens ShortVideoEditActivity on success. setData must run before any click,
 * because the adapters, composer and dialog are all created there.
 */
package com.li.newhuangjinbo.shortvideo;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.micvedio.TCVideoFileInfo;
import com.li.newhuangjinbo.micvedio.choose.TCVideoEditerMgr;
import com.li.newhuangjinbo.qiniu.TCEditerUtil;
import com.li.newhuangjinbo.qiniu.utils.RecordSettings;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.qiniu.view.CustomProgressDialog;
import com.li.newhuangjinbo.shortvideo.adapter.ShortVideoPhotoListAdapter;
import com.li.newhuangjinbo.shortvideo.adapter.ShortVideoPhotoSelectAdapter;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectPhotoFragment extends BaseFragment{

    @BindView(R.id.select_photo_recycler_view)
    RecyclerView selectPhotoRecyclerView;
    @BindView(R.id.select_photo_select_recycler_view)
    RecyclerView selectPhotoSelectRecyclerView;
    @BindView(R.id.select_photo_num)
    TextView selectPhotoNum;

    ShortVideoPhotoSelectAdapter selectAdapter;
    ShortVideoPhotoListAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_photo;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible=isVisibleToUser;
            super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void setData() {
        // The picked-image strip is a one-row horizontal grid, so picked thumbnails scroll
        // sideways.
        selectAdapter=new ShortVideoPhotoSelectAdapter();
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        selectPhotoSelectRecyclerView.setLayoutManager(gridLayoutManager1);
        selectPhotoSelectRecyclerView.setAdapter(selectAdapter);
        selectAdapter.setOnImgclickListenre(delListenre);

        mAdapter=new ShortVideoPhotoListAdapter(mContext);
        mTCVideoEditerMgr=TCVideoEditerMgr.getInstance(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        selectPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        selectPhotoRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(listener);

        mShortVideoComposer = new PLShortVideoComposer(mContext);
        mProcessingDialog = new CustomProgressDialog(mContext);
        // Cancelling the progress dialog stops a running composition through cancelComposeImages.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoComposer.cancelComposeImages();
            }
        });
        // Starts loading the image grid once the views and adapters exist.
        lazyLoad();
    }

    /**
     * Runs after the strip adapter removes an image. Only the count label is refreshed, from the
     * adapter's own item count.
     */
    private ShortVideoPhotoSelectAdapter.OnImgclickListenre delListenre=new ShortVideoPhotoSelectAdapter.OnImgclickListenre() {
        @Override
        public void delImg(int position) {
            selectPhotoNum.setText(selectAdapter.getItemCount()+"");
        }
    };
    /**
     * A grid tap appends the grid adapter's current single selection to the strip. The 12-image
     * limit is checked first, so a tap with 12 already picked only shows a toast. The label is
     * refreshed even when there was no selection.
     */
    private ShortVideoPhotoListAdapter.OnItemClickListener listener=new ShortVideoPhotoListAdapter.OnItemClickListener() {
        @Override
        public void click(View v) {
            if (selectAdapter.getItemCount()>=12){
                ToastUtils.s(mContext,"图片最多选择12张！");
                return;
            }
            TCVideoFileInfo fileInfo = mAdapter.getSingleSelected();
            if (fileInfo != null){
                selectAdapter.addImg(fileInfo.getFilePath());
            }
            selectPhotoNum.setText(selectAdapter.getItemCount()+"");
        }
    };

    @Override
    protected void addListeners() {

    }

    protected void lazyLoad() {
        loadVideoList();
    }

    private TCVideoEditerMgr mTCVideoEditerMgr;
    /**
     * Takes the image list that loadVideoList sends in msg.obj and appends it to the grid adapter.
     * The raw cast relies on every message coming from loadVideoList.
     */
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<TCVideoFileInfo> videoFileInfoList = (ArrayList)msg.obj;
            mAdapter.addAll(videoFileInfoList);
        }
    };



    private void
    loadVideoList() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The query runs in a Runnable posted to mMainHandler, so it runs on that handler's
            // looper thread. Its result comes back as a second message. Reversing the list shows
            // the last entries the manager returns first.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<TCVideoFileInfo> videoFileInfoList = mTCVideoEditerMgr.getAllImg();
                    Collections.reverse(videoFileInfoList);
                    Message msg = new Message();
                    msg.obj = videoFileInfoList;
                    mMainHandler.sendMessage(msg);
                }
            });
        } else {
            // Without read permission nothing loads. On Android M and later the parent fragment
            // requests it with code 1, so the result reaches the parent's
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getParentFragment().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * The two checks run in order. Zero picks gets the generic prompt, and one or two picks get
     * the minimum-of-3 toast. For example, 2 picked fails only the second check.
     */
    @OnClick(R.id.select_photo_save)
    public void click(View v){
        if (selectAdapter.getItemCount()<1){
            t("请选择图片");
            return;
        }
        if (selectAdapter.getItemCount()<3) {
            ToastUtils.s(mContext, "图片最少选择3张！");
            return;
        }

        List<String> mSelectedImages= selectAdapter.getDatas();

        mProcessingDialog.show();
        // Encoding size and bitrate come from fixed positions 14 and 7 of the RecordSettings
        // tables.
        PLVideoEncodeSetting setting = new PLVideoEncodeSetting(mContext);
        setting.setEncodingSizeLevel(RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[14]);
        setting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[7]);
        PLDisplayMode displayMode = PLDisplayMode.FIT;

        //create composeItems
        List<PLComposeItem> composeItems = new ArrayList<>();
        // Each picked path becomes one item shown for DEFULT_DURATION with DEFULT_TRANS_TIME
        // transitions. For example, 3 images give 3 items of 2000 ms joined by 500 ms transitions.
        for (String composeItemPath : mSelectedImages){
            PLComposeItem item = new PLComposeItem(composeItemPath);
            //set item duration(ms)
            item.setDurationMs(DEFULT_DURATION).setTransitionTimeMs(DEFULT_TRANS_TIME);
            composeItems.add(item);
        }

        // Output goes to the fixed path TCEditerUtil.IMAGE_COMPOSE_FILE_PATH, and progress and
        // result arrive through mVideoSaveListener.
        mShortVideoComposer.composeImages(composeItems, mAudioFilePath,true ,TCEditerUtil.IMAGE_COMPOSE_FILE_PATH, displayMode,setting, mVideoSaveListener);
    }

    private CustomProgressDialog mProcessingDialog;
    /**
     * The failure and progress callbacks switch to the UI thread with runOnUiThread before
     * touching the dialog.
     */
    private PLVideoSaveListener mVideoSaveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(String s) {
            // Passes "1" as the PhonePicture extra; SelectVideoFragment passes an empty string for
            // the same extra.
            start(getActivity(),s,"1");
            mProcessingDialog.dismiss();
        }

        @Override
        public void onSaveVideoFailed(final int errorCode) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProcessingDialog.dismiss();
                    t("合成错误" + errorCode);
                }
            });
        }

        @Override
        public void onSaveVideoCanceled() {
            mProcessingDialog.dismiss();
        }

        @Override
        public void onProgressUpdate(final float percentage) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // percentage is scaled to a whole percent with truncation, e.g. 0.425 becomes
                    // 42.
                    mProcessingDialog.setProgress((int)(percentage * 100));
                }
            });
        }
    };

    /**
     * Per-image display time and transition time in milliseconds, applied to every compose item.
     */
    public static final long DEFULT_DURATION = 2000;
    public static final long DEFULT_TRANS_TIME = 500;
    private PLShortVideoComposer mShortVideoComposer;


    String mAudioFilePath;

    /**
     * Opens ShortVideoEditActivity with the video path in MP4_PATH and the given PhonePicture
     * value.
     */
    public void  start(Activity context, String mp4Path, String phonePicture) {
        Intent intent = new Intent(context, ShortVideoEditActivity.class);
        intent.putExtra("MP4_PATH", mp4Path);
        intent.putExtra("PhonePicture", phonePicture);
        context.startActivity(intent);
    }


    /**
     * This fragment uses no presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
