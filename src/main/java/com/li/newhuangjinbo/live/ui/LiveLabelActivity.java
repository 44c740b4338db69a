/*
 * Lets the user pick up to two live-stream labels from a server-supplied list and returns them to
 * the caller. onCreate binds views, sets the flow layout spacing and asks the presenter for the
 * tags. The presenter answers through getLivingTag, which adds one clickable TextView per tag to
 * the flow layout. Each click toggles that tag in labelList, and the toolbar confirm button
 * returns labelList under the extra "topic" with result code 1, refusing when nothing is selected.
 */
package com.li.newhuangjinbo.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.live.mvp.presenter.impl.LiviLabelPresenterImpl;
import com.li.newhuangjinbo.live.mvp.view.ILiveLabelView;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.widget.FlowLayout;

import java.util.ArrayList;

/**
 * 选择标签界面
 */
public class LiveLabelActivity extends MvpBaseActivity<LiviLabelPresenterImpl> implements ILiveLabelView {

    /**
     * Created in onCreate and used for the tag request.
     */
    private LiviLabelPresenterImpl presenter;
    private String token;
    @BindView(R.id.livegoods_flow_fl)
    FlowLayout mFlow;
    /**
     * Selected labels in click order; the click handler in getLivingTag keeps it to at most two.
     */
    private ArrayList<LivingTagBean.DataBean> labelList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        presenter = new LiviLabelPresenterImpl(this);

        mFlow.setHorizontalSpacing(18);
        mFlow.setVerticalSpacing(19);
        presenter.getLivingTag(token);
    }

    @Override
    protected void setData() {
        initToolbarWithCom("标签");

        getSharedPreferences("GOLDLIVING", Activity.MODE_PRIVATE);
        // The token here comes from the launching intent, not from saved preferences.
        token = getIntent().getStringExtra("token");

        tv_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection keeps the screen open.
                if(labelList == null || labelList.size() <= 0){
                    t("请选择标签");
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("topic", labelList);
                // Result code 1, with the selected tags as a parcelable list.
                setResult(1, intent);
                LiveLabelActivity.this.finish();
            }
        });
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_label;
    }

    @Override
    public LiviLabelPresenterImpl creatPresenter() {
        return new LiviLabelPresenterImpl(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onError(String msg) {
        t(msg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void getLivingTag(LivingTagBean info) {
        // Builds the views in server order; each call adds to whatever is already in mFlow.
        for (int i = 0; i < info.getData().size(); i++) {
            TextView tv = new TextView(this);
            LivingTagBean.DataBean dataBean = info.getData().get(i);
            tv.setText(dataBean.getName());
            tv.setTextColor(Color.BLACK);
            tv.setPadding(30, 15, 30, 15);
            tv.setTextSize(DimenUtils.px2sp(40));
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_hollow_black_background));
            // the tag holds whether this label is selected
            tv.setTag(false);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A selected tag is removed from labelList by equality and gets the black
                    // hollow style back.
                    if ((boolean)tv.getTag()) {
                        labelList.remove(dataBean);
                        tv.setTextColor(Color.BLACK);
                        tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_hollow_black_background));
                        tv.setTag(false);
                    } else {
                        // An unselected tag is added only while fewer than two are chosen; a third
                        // pick leaves the view unchanged.
                        if (labelList.size() < 2) {
                            labelList.add(dataBean);
                            tv.setTextColor(GoldLivingApp.getContext().getResources().getColor(R.color.text_color_end));
                            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_hollow_gradient_background));
                            tv.setTag(true);
                        } else {
                            t("标签最多选择2个");
                        }
                    }
                }
            });
            mFlow.addView(tv);
        }
    }
}
