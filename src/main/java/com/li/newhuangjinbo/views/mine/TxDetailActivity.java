/*
 * Shows one image, whose URL comes from the "userHead" intent extra, in a SmoothImageView that
 * plays its enter transition on open. Tapping the image or the surrounding tx_detail_lay view
 * plays the exit transition and closes the activity.
 */
package com.li.newhuangjinbo.views.mine;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.NoToobarStatusBaseActivity;
import com.li.newhuangjinbo.widget.SmoothImageView;

public class TxDetailActivity extends NoToobarStatusBaseActivity {

    @BindView(R.id.tx_detail_img)
    SmoothImageView txDetailImg;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tx_detail);
        ButterKnife.bind(this);
        String userHead = getIntent().getStringExtra("userHead");

        Point p = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(p);
        txDetailImg.setOriginalInfo(10, 10, 100, 200);
        txDetailImg.transformIn();

        // skipMemoryCache keeps this image out of Glide's memory cache, so each opening loads it
        // again; the same elephant drawable shows while loading and on failure.
        GlideApp.with(this)
                .load(userHead)
                .skipMemoryCache(true)
                .placeholder(R.drawable.elephant)
                .error(R.drawable.elephant)
                .into(txDetailImg);

        txDetailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txDetailImg.transformOut();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tx_detail_lay)
    public void onViewClicked() {
        txDetailImg.transformOut();
        finish();
    }
}
