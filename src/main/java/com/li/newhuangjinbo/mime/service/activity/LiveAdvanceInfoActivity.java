/*
 * Shows one live preview in detail. onCreate reads the full LiveAdvanceBean and a position from
 * the starting intent, then finds its views by id. It fills the name, description, cover and
 * formatted start time from the entry at that position, plus the inherited userName. The back row
 * finishes the activity.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.entity.LiveAdvanceBean;
import com.li.newhuangjinbo.util.TimeUtils;

public class LiveAdvanceInfoActivity extends MvpBaseActivityNoToolbar{
    private LinearLayout llItem;
    private LinearLayout llMyLevelBack;
    private TextView tvUserName;
    private TextView tvTime;
    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvScripte;
    private LiveAdvanceBean mLiveAdvanceBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_advance_info);
        // The extra must be present and hold the list sent by LiveAdvanceActivity, because every
        // field filled below reads from its data.
        mLiveAdvanceBean = (LiveAdvanceBean) getIntent().getSerializableExtra("mLiveAdvanceBean");
        // Defaults to 0 when absent. The value must be a valid index into getData(); for example,
        // a list of 2 entries only accepts 0 or 1.
        int position = getIntent().getIntExtra("position", 0);

        llItem = (LinearLayout)findViewById(R.id.ll_item);
        llMyLevelBack = (LinearLayout)findViewById(R.id.ll_my_level_back);
        tvUserName = (TextView)findViewById(R.id.tv_user_name);
        tvTime = (TextView)findViewById(R.id.tv_time);
        ivCover = (ImageView)findViewById(R.id.iv_cover);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvScripte = (TextView)findViewById(R.id.tv_scripte);

        llMyLevelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Concatenating with an empty string turns a null value into the text "null" instead of
        // passing null to setText.
        tvUserName.setText(""+userName);  //主播名字
        tvTitle.setText(""+mLiveAdvanceBean.getData().get(position).getName());
        tvScripte.setText(""+mLiveAdvanceBean.getData().get(position).getDescribe());
        // Glide crops the cover to fill ivCover and shows default_new if loading fails.
        GlideApp.with(mContext).load(mLiveAdvanceBean.getData().get(position).getCover()).centerCrop().error(R.drawable.default_new).into(ivCover);
        // TimeUtils.formatDate turns the entry's start time into the text shown after the label.
        String startTime = TimeUtils.formatDate(mLiveAdvanceBean.getData().get(position).getStartTime());
        tvTime.setText("开播时间："+startTime);
    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }
}
