/*
 * Lets the user pick a cover image for a recorded video. onCreate shows any existing cover from
 * the coverpath extra. A background task then samples FRAME_COUNT evenly spaced frames from the
 * MP4_PATH video and hands them to the horizontal adapter. Tapping a frame stores its position in
 * mSelected and previews it, and confirm writes that bitmap as a JPEG and returns its path and
 * name as the result. mSelected and the adapter's bitmaps are shared state, and onDestroy recycles
 * those bitmaps, so nothing may read them afterwards.
 */
package com.li.newhuangjinbo.shortvideo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.content.Intent;
import android.widget.ImageView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.qiniu.TCEditerUtil;
import com.li.newhuangjinbo.shortvideo.adapter.TCVideoCoverAdapter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 选封面：列出视频的若干帧，选中一帧存成 JPEG，把路径（picture）和文件名（name）交回
 */
public class ShortVideoCoverActivity extends AppCompatActivity {
    private static final int FRAME_COUNT = 8;

    private ImageView mPreview;
    private TCVideoCoverAdapter mAdapter;
    /**
     * -1 means no frame has been tapped yet; confirm treats any negative value as nothing to save.
     */
    private int mSelected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_cover);
        mPreview = (ImageView) findViewById(R.id.iv_cover_preview);
        RecyclerView frames = (RecyclerView) findViewById(R.id.rv_cover_frames);
        frames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TCVideoCoverAdapter(this);
        frames.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new TCVideoCoverAdapter.OnitemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, ImageView filterImageTint) {
                mSelected = position;
                mPreview.setImageBitmap(mAdapter.getBitmap(position));
            }
        });
        String cover = getIntent().getStringExtra("coverpath");
        // An absent or empty path leaves the preview blank until a frame is tapped.
        if (cover != null && cover.length() > 0) {
            GlideApp.with(this).load(Uri.fromFile(new File(cover))).into(mPreview);
        }
        findViewById(R.id.tv_cover_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_cover_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        loadFrames(getIntent().getStringExtra("MP4_PATH"));
    }

    private void loadFrames(final String videoPath) {
        new AsyncTask<Void, Void, ArrayList<Bitmap>>() {
            @Override
            protected ArrayList<Bitmap> doInBackground(Void... voids) {
                ArrayList<Bitmap> list = new ArrayList<>();
                PLMediaFile mediaFile = null;
                try {
                    mediaFile = new PLMediaFile(videoPath);
                    // Integer division spaces the samples evenly. A 10000 ms video gives step 1250
                    // and sample times 0, 1250, ..., 8750, so the very end is never sampled. A
                    // video under 8 ms gives step 0, so every sample is taken at time 0.
                    long step = mediaFile.getDurationMs() / FRAME_COUNT;
                    for (int i = 0; i < FRAME_COUNT; i++) {
                        PLVideoFrame frame = mediaFile.getVideoFrameByTime(i * step, true, 120, 160);
                        // Null frames are skipped. The list can then hold fewer than FRAME_COUNT
                        // bitmaps, and adapter positions stop matching sample indexes.
                        if (frame != null) list.add(frame.toBitmap());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Released in finally so the media file is freed whether sampling finished or
                    // threw.
                    if (mediaFile != null) mediaFile.release();
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
                // onPostExecute runs on the main thread, and the bitmaps are not handed to the
                // adapter once the activity is finishing.
                if (!isFinishing()) mAdapter.addAll(bitmaps);
            }
        }.execute();
    }

    private void confirm() {
        // With nothing selected no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (mSelected < 0) {
            finish();
            return;
        }
        try {
            File file = new File(TCEditerUtil.getVideoCoverPath());
            FileOutputStream out = new FileOutputStream(file);
            mAdapter.getBitmap(mSelected).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Intent intent = new Intent();
            intent.putExtra("picture", file.getAbsolutePath());
            intent.putExtra("name", file.getName());
            // Reached only after the JPEG at quality 90 was written and closed. If writing throws,
            // the activity still finishes, but without RESULT_OK or the extras.
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after any confirm could have read a bitmap, and frees the frame bitmaps held by the
        // adapter.
        mAdapter.recycleAllBitmap();
    }
}
