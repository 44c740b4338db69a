/*
 * Customer-service screen whose single bound text view opens the phone dialer with a fixed service
 * number filled in.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;

public class ServiceLvActivity extends BaseActivity {

    @BindView(R.id.tv_call)
    TextView tvCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setData() {
        // Only the toolbar title is set here. The layout comes from getLayoutId.
        initToolbar("客服");
    }

    @Override
    protected void addListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_lv;
    }

    @OnClick(R.id.tv_call)
    public void onViewClicked() {
        // ACTION_DIAL only fills the number into the dialer and does not place the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-555-0100"));
        // FLAG_ACTIVITY_NEW_TASK starts the dialer in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
