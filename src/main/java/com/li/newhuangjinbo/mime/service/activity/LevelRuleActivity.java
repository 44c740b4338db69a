/*
 * Shows a static level-rule page. onCreate sets the layout, binds the back row and a gradient
 * title through ButterKnife, and then gives the title its start and end colours. Tapping the back
 * row finishes the activity.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.widget.GradientTextView;

public class LevelRuleActivity extends MvpBaseActivityNoToolbar implements View.OnClickListener{


    @BindView(R.id.ll_my_level_back)
    LinearLayout llMyLevelBack;
    @BindView(R.id.tv_shengji)
    GradientTextView tv_shengji;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_rule);
        // Binding has to come after setContentView, because the lookups search the activity's
        // content.
        ButterKnife.bind(this);

        //UI颜色设置
        tv_shengji.setColor(R.color.text_color_start,R.color.text_color_end);


    }


    /**
     * Clicks arrive here through the ButterKnife binding. Only the back row's id is matched, and
     * any other id falls through and does nothing.
     */
    @Override
    @OnClick({R.id.ll_my_level_back})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_my_level_back:
                finish();
                break;
        }

    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

}
