/*
 * Shows a profile screen filled from a GulidBean. On creation it binds the views, sets the fixed
 * title and asks the presenter to load data for the current user id and token. The presenter
 * answers through onLoadComplete, which loads the logo image and fills the name and three text
 * blocks. The back button closes the screen.
 */
package com.li.newhuangjinbo.views.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.entity.GulidBean;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.presenter.LabourUnionPresenter;
import com.li.newhuangjinbo.views.mine.presenter.iview.ILabourUnionView;

public class LabourUnionActivity extends MvpNoToolbarBaseActivity<LabourUnionPresenter> implements ILabourUnionView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.labour_union_img)
    ImageView labourUnionImg;
    @BindView(R.id.labour_union_name)
    TextView labourUnionName;
    @BindView(R.id.labour_union_js_content)
    TextView labourUnionJsContent;
    @BindView(R.id.labour_union_xr_content)
    TextView labourUnionXrContent;
    @BindView(R.id.labour_union_jl_content)
    TextView labourUnionJlContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_union);
        // Binding must follow setContentView so the ids exist in the view tree, and must come
        // before tvTitle is touched, or the fields are still null.
        ButterKnife.bind(this);
        tvTitle.setText("我的公会");
        // The answer arrives later in onLoadComplete, so until then every view shows only what the
        // layout holds.
        mPresenter.loadMsg(UiUtils.getUserId(), UiUtils.getToken());

    }

    @Override
    public LabourUnionPresenter creatPresenter() {
        return new LabourUnionPresenter(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // ivBack is the only id routed to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
        }
    }

    @Override
    public void onLoadComplete(GulidBean json) {
        // A null response, or one without data, returns early and leaves every view as it was.
        if (json == null || json.getData() == null) {
            return;
        }
        // The logo is cropped to a circle and kept out of the memory cache. The disk cache uses
        // Glide's automatic strategy, and the elephant drawable is shown if loading fails.
        GlideApp.with(this)
                .load(json.getData().getGuildLogo())
                .centerCrop()
                .circleCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.elephant)
                .into(labourUnionImg);
        labourUnionName.setText(json.getData().getGuildName());
        labourUnionJsContent.setText(json.getData().getIntroduce());
        labourUnionXrContent.setText(json.getData().getMustSee());
        labourUnionJlContent.setText(json.getData().getPunishment());
    }

    @Override
    public void onError(String Msg) {

    }
}
