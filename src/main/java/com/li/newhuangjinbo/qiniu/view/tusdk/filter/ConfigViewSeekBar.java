/*
 * Builds a horizontal row from config_view_seekbar, inflated into this layout. The getters expose
 * the title, the TuSeekBar and the value text, so callers set labels and listeners themselves.
 */
package com.li.newhuangjinbo.qiniu.view.tusdk.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

import org.lasque.tusdk.impl.view.widget.TuSeekBar;

/**
 * One beauty setting: its title, a seek bar and the value shown as a percentage.
 */
public class ConfigViewSeekBar extends LinearLayout {
    private TextView titleView;
    private TuSeekBar seekbar;
    private TextView configValueView;

    public ConfigViewSeekBar(Context context) {
        this(context, null);
    }

    public ConfigViewSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.config_view_seekbar, this);
        titleView = findViewById(R.id.lsq_titleView);
        seekbar = findViewById(R.id.lsq_seekView);
        configValueView = findViewById(R.id.lsq_configValueView);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TuSeekBar getSeekbar() {
        return seekbar;
    }

    public TextView getConfigValueView() {
        return configValueView;
    }

    /** Progress from 0 to 1. */
    public void setProgress(float progress) {
        seekbar.setProgress(progress);
        // Truncated, not rounded, so 0.999 shows "99%". Within this class, only this method writes
        // the text.
        configValueView.setText((int) (progress * 100) + "%");
    }
}
