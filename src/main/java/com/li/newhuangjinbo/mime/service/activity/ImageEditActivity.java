/*
 * Shows the image edit layout, binds its OK button through ButterKnife, and closes the screen when
 * that button is tapped.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;

/**
 * Image editing screen; the OK button closes it.
 */
public class ImageEditActivity extends BaseActivityNoToobar {
    @BindView(R.id.m_ok)
    Button mOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // Binding has to follow setContentView, because mOk is looked up in the inflated layout
        // and would still be null on the next line otherwise.
        ButterKnife.bind(this);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
