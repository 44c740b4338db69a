/*
 * Shows a vertical list of twenty coupon-labelled placeholder strings through MeCouponAdapter,
 * built once in onCreate. The back layout closes the screen.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.mime.service.adapter.MeCouponAdapter;

import java.util.ArrayList;

public class CouponActivity extends BaseActivityNoToobar implements View.OnClickListener {


    @BindView(R.id.ll_help_feedback_layout_back)
    LinearLayout llHelpFeedbackLayoutBack;
    @BindView(R.id.coupon_list)
    RecyclerView mRecyclerView;

    private MeCouponAdapter meCouponAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        setData();
    }


    ArrayList<String> arrayList = new ArrayList<>();

    private void setData() {
        // Adds twenty labels, each with an index from 0 to 19 appended.
        for (int i = 0; i < 20; i++) {
            arrayList.add("我是优惠券" + i);
        }
        // The layout manager is set before the adapter so that the list can lay out rows as soon
        // as it has data.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        meCouponAdapter = new MeCouponAdapter(this, arrayList);
        mRecyclerView.setAdapter(meCouponAdapter);
    }

    /**
     * The back layout is both a bound field and this click target; only its id closes the screen.
     */
    @OnClick({R.id.ll_help_feedback_layout_back})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_help_feedback_layout_back) {
            finish();
        }
    }

}
