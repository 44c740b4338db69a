/*
 * Inflates its layout, binds the title bar and text views, and finishes when the back arrow is
 * tapped. Nothing here sets the title or text.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;

/**
 * Closing screen with a title bar and one text; the back arrow finishes it.
 */
public class FinallyActivity extends BaseActivityNoToobar {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right)
    TextView mRight;
    @BindView(R.id.m_text)
    TextView mText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finally);
        // Binding after setContentView both fills the fields and connects the back arrow to
        // onClick.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
