/*
 * Shows the user's level, avatar and progress toward the next level. Level, experience and avatar
 * URL come from intent extras. The presenter then fetches the level table, and the anonymous
 * IMylevelView callback computes the progress text and progress bar from it. The presenter is
 * attached to that callback in onCreate and stopped in onStop. The BasePresenter returned by
 * creatPresenter is a separate object from it.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.entity.LevelInfo;
import com.li.newhuangjinbo.mime.service.presenter.MyLevelPresenter;
import com.li.newhuangjinbo.mime.service.view.IMylevelView;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class MyLevelActivity extends MvpBaseActivityNoToolbar implements View.OnClickListener{

    @BindView(R.id.ll_my_level_back)
    LinearLayout llMyLevelBack;
    @BindView(R.id.my_level_avatar)
    CircleImageView myLevelAvatar;
    @BindView(R.id.ll_my_level_rel)
    RelativeLayout llMyLevelRel;
    @BindView(R.id.my_level_tv)
    TextView myLevelTv;
    @BindView(R.id.my_level)
    LinearLayout myLevel;
    @BindView(R.id.tv_mylevel_leveldesc)
    TextView tvMylevelLeveldesc;
    @BindView(R.id.my_level_pb)
    ProgressBar myLevelPb;
    @BindView(R.id.pb_level_when)
    TextView pbLevelWhen;
    @BindView(R.id.pb_level_down)
    TextView pbLevelDown;
    @BindView(R.id.my_level_parent)
    AutoRelativeLayout myLevelParent;
    private String headerImage;
    private int level;
    private double empiric;

    /**
     * Created during field initialisation, before onCreate runs. attachView later connects it to
     * iMylevelView rather than to the activity itself.
     */
    MyLevelPresenter myLevelPresenter = new MyLevelPresenter(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_level);
        ButterKnife.bind(this);
        level    = getIntent().getIntExtra("level",0);
        // Experience is read as an int extra and widened to double, so the progress divisions
        // below are floating-point rather than integer divisions.
        empiric  = getIntent().getIntExtra("empiric",0);
        headerImage = getIntent().getStringExtra("headerImage");
        //设置数据
        myLevelTv.setText("LV."+level);
        GlideApp.with(this).load(headerImage)
                .centerCrop().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(myLevelAvatar);
        myLevelPresenter.onCreate();
        myLevelPresenter.attachView(iMylevelView);
        // token is not declared in this class and comes from the base activity.
        myLevelPresenter.getLevelIfo(token);
    }

    IMylevelView iMylevelView = new IMylevelView() {
        @Override
        public void onSuccess(LevelInfo levelInfo) {
            try {
                // Any non-zero error code returns early and leaves the text and bar at their
                // initial state.
                if (levelInfo.getErrCode() != 0) {
                    return;
                }
                List<LevelInfo.DataBean> data = levelInfo.getData();
                // Level 1 uses a fixed 300 threshold. With empiric 150, the text shows 150
                // remaining and the bar is set to (150/300)*100 = 50.
                if (level == 1) {
                    //设置文字
                    tvMylevelLeveldesc.setText("距离LV." + (level + 1) + "还有" + (300 - empiric));
                    double start = data.get(level).getExperience();
                    myLevelPb.setProgress((int) (empiric / 300 * 100));
                } else if (level == 50) {
                    tvMylevelLeveldesc.setText("MAX");
                    myLevelPb.setProgress(100);
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        // Finds the table row for the current level. That row's experience is the
                        // end of the band and the previous row's is the start. For example, start
                        // 300, end 800 and empiric 550 give 250 remaining and a bar of
                        // (250/500)*100 = 50.
                        if (data.get(i).getLevel() == level) {
                            double start = data.get(i - 1).getExperience();
                            double end = data.get(i).getExperience();
                            tvMylevelLeveldesc.setText("距离LV." + (level + 1) + "还有" + (end - empiric));
                            myLevelPb.setProgress((int) ((empiric - start) / (end - start) * 100));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onError(String msg) {

        }
    };



    protected void onStop() {
        super.onStop();
        // Forwards the stop so the presenter can end its own work along with the screen.
        myLevelPresenter.onStop();
    }

    @Override
    public BasePresenter creatPresenter() {
        return new BasePresenter();
    }

    @OnClick(R.id.ll_my_level_back)
    public void onClick(View view){
        // Reached through the @OnClick binding on the back row, whose click closes the screen.
        if (view.getId() == R.id.ll_my_level_back) {
            finish();
        }
    }
}
