/*
 * Shows refund details as a vertical RecyclerView list: an inflated header and footer around three
 * placeholder rows, plus a back button that finishes the activity. onCreate binds the views and
 * then calls setData. setData builds the row list, creates the adapter, adds the header and footer
 * to it, and only then sets the adapter on the RecyclerView.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.mime.service.adapter.RefundInfoAdapter;

import java.util.ArrayList;

public class RefundInfoActivity extends BaseActivityNoToobar implements View.OnClickListener {
    RefundInfoAdapter refundInfoAdapter;
    /**
     * Row strings handed to the adapter. setData fills it with RRRRR0, RRRRR1 and RRRRR2.
     */
    ArrayList<String> arrayList = new ArrayList<>();

    @BindView(R.id.recy_refud_info)
    RecyclerView recyRefudInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_info);
        ButterKnife.bind(this);
        setData();
    }

    private void setData() {
        // The loop runs for i equal to 0, 1 and 2, producing three rows.
        for (int i = 0; i < 3; i++) {
            arrayList.add("RRRRR" + i);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyRefudInfo.setLayoutManager(layoutManager);
        refundInfoAdapter = new RefundInfoAdapter(arrayList);
        // Header and footer are attached to the adapter before setAdapter is called below.
        addHeader();
        addFooter();
        recyRefudInfo.setAdapter(refundInfoAdapter);
    }

    private void addFooter() {
        // Inflating with a null root and attachToRoot false returns an unattached view that the
        // adapter can place. Without a parent, the layout params of the footer's root element are
        // not applied.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.activity_refund_info_footer, null, false);
        refundInfoAdapter.addFooterView(footerView);
    }


    private void addHeader() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.activity_refund_info_header, null, false);
        refundInfoAdapter.addHeaderView(headerView);
    }

    /**
     * Only the back button is bound here, so the switch has a single case.
     */
    @OnClick(R.id.iv_applyfor_refund_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_applyfor_refund_back:
                finish();
                break;
        }
    }
}
