/*
 * Inflates the dialog layout and binds the tab strip, pager and close row. Only the close row has
 * behavior, which is to finish the activity. No adapter is set on the pager here.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;

/**
 * Region chooser shown as a dialog: a tab strip over a pager, closed by the close row.
 */
public class DialogAddressActivity extends BaseActivityNoToobar {
    @BindView(R.id.tb_address_dialog)
    TabLayout tbAddressDialog;
    @BindView(R.id.vp_address_dialog)
    ViewPager vpAddressDialog;
    @BindView(R.id.ll_close)
    LinearLayout llClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_address);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
