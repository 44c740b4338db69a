/*
 * Extracts frames from a video on background threads for the edit screen: one cover image saved as
 * a JPEG file, and up to ten evenly spaced thumbnails loaded while a progress dialog is shown.
 * Each method starts its own AsyncTask, decodes in doInBackground and hands the result to the
 * attached view on the UI thread. currentPosition is written by the thumbnail task and read when
 * progress is published, so it holds the index of the latest requested frame. The context is used
 * only to build the progress dialog.
 */
package com.li.newhuangjinbo.shortvideo.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.qiniu.TCEditerUtil;
import com.li.newhuangjinbo.qiniu.view.CustomProgressDialog;
import com.li.newhuangjinbo.shortvideo.presenter.view.IShortVideoEditView;
import com.li.newhuangjinbo.util.LogUtil;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 七牛短视频编辑
 */
public class ShortVideoEditPresenter extends BasePresenter<IShortVideoEditView> {
    int currentPosition;
    Context mContext;

    public ShortVideoEditPresenter(IShortVideoEditView iShortVideoView, Context context) {
        attachView(iShortVideoView);
        mContext = context;
    }

    /**
     * The view receives the saved file's absolute path through setFisrtFrame, or an empty string
     * if any step throws.
     */
    public void getFistFrame(final String videoPath) {

        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                mvpView.setFisrtFrame(s);
            }

            @Override
            protected String doInBackground(Void... voids) {
                String cover = "";
                try {
                    PLMediaFile mediaFile = new PLMediaFile(videoPath);
                    // Takes the frame at index 1 with the flag true; the media file is released
                    // before the frame is converted, so only the returned frame object is used
                    // afterward.
                    PLVideoFrame plVideoFrame = mediaFile.getVideoFrameByIndex(1, true);
                    mediaFile.release();
                    Bitmap bitmap = plVideoFrame.toBitmap();
                    LogUtil.e("ShortVideoEditPresenter", "doInBackground before: setFisrtFrame time:" + System.currentTimeMillis());

                    // All calls share one cover path, and the stream below truncates an existing
                    // file, so each call replaces the previous cover.
                    String coverPath = TCEditerUtil.getVideoCoverPath();
                    File newfile = new File(coverPath);
                    if (!newfile.exists()) {
                        newfile.createNewFile();
                    }
                    LogUtil.e("ShortVideoEditPresenter", "doInBackground file before: setFisrtFrame time:" + System.currentTimeMillis());

                    FileOutputStream out = new FileOutputStream(newfile);
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // cover is set only after the write and close succeed, so a failure at any
                    // earlier step leaves it empty.
                    cover = newfile.getAbsolutePath();
                    LogUtil.e("ShortVideoEditPresenter", "doInBackground file after: setFisrtFrame time:" + System.currentTimeMillis());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return cover;
            }
        }.execute();

    }

    /**
     * screenWidth is split evenly among the slices to size each square thumbnail; the dialog is
     * created on the calling thread and shown before decoding starts.
     */
    public void getPreview(final String mMp4path, final int screenWidth) {

        final List<Bitmap> thumbnailList = new ArrayList<Bitmap>();
        final CustomProgressDialog mProcessingDialog = new CustomProgressDialog(mContext);
        new AsyncTask<Void, PLVideoFrame, Void>() {
            // Number of thumbnails, set in the background and read in onProgressUpdate to scale
            // the progress value.
            int SLICE_COUNT;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                mProcessingDialog.show();
                LogUtil.e("onPreExecute", "frametime start::" + System.currentTimeMillis());
            }

            @Override
            protected Void doInBackground(Void... voids) {

                PLMediaFile mediaFile = new PLMediaFile(mMp4path);
                long totalMs = mediaFile.getDurationMs();
                int frameCount = mediaFile.getVideoFrameCount(true);
                // For example, a video with 4 frames gives 4 slices and one with 300 frames gives
                // 10.
                SLICE_COUNT = frameCount > 10 ? 10 : frameCount;//最多十个
                // With no frames the task returns early, so the divisions by SLICE_COUNT below
                // never see zero; onPostExecute still runs and passes an empty list.
                if (SLICE_COUNT <= 0) {
                    mediaFile.release();
                    return null;
                }
                // For example, 20000 ms over 10 slices samples at 0, 2000, ..., 18000 ms, and a
                // 1080 px screen width gives 108 px thumbnails.
                long timeMs = totalMs / SLICE_COUNT;
                int thumbnailWidth = screenWidth / SLICE_COUNT;

                for (int i = 0; i < SLICE_COUNT; i++) {
                    currentPosition = i;
                        /* 这里只获取了关键帧，可以根据实际需求决定需要的帧类型 */
                    PLVideoFrame plVideoFrame = mediaFile.getVideoFrameByTime(i * timeMs, true, thumbnailWidth, thumbnailWidth);
                    // Each frame, possibly null, is handed to the UI thread, where the bitmaps are
                    // collected.
                    publishProgress(plVideoFrame);
                }
                mediaFile.release();
                return null;
            }

            @Override
            protected void onProgressUpdate(PLVideoFrame... values) {
                super.onProgressUpdate(values);
                PLVideoFrame plVideoFrame = values[0];
                // Null frames are skipped, so the list may hold fewer than SLICE_COUNT bitmaps.
                if (plVideoFrame != null) {
                    thumbnailList.add(plVideoFrame.toBitmap());
                }
                // For example, index 4 of 10 gives 40; the last index gives 90, not 100.
                mProcessingDialog.setProgress(currentPosition * 100 / SLICE_COUNT);
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                LogUtil.e("onPreExecute", "frametime ends::" + System.currentTimeMillis());
                // thumbnailList is touched only on the UI thread, here and in onProgressUpdate.
                mvpView.setPreviewList(thumbnailList);
                mProcessingDialog.setProgress(0);
                mProcessingDialog.dismiss();

            }
        }.execute();
    }
}
