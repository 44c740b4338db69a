/*
 * Shows a single image that opens the lucky-pan screen once prize information has loaded. setData
 * asks the presenter for the prize info; getPrizeInfo stores the result, and a tap on the image
 * posts it as a sticky EventBus event, starts ActLuckyPan and closes this screen. Taps within five
 * seconds of the last accepted tap are ignored, and taps made before the data arrives do nothing.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IActShowLuckyPan;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.mvp.presenter.ActShowLuckyPanPresenter;
import com.li.newhuangjinbo.util.UiUtils;

import org.greenrobot.eventbus.EventBus;

public class ActShowLuckyPan extends MvpBaseActivity<ActShowLuckyPanPresenter> implements IActShowLuckyPan {

    @BindView(R.id.iv_show)
    ImageView ivShow;

    private Unbinder unbinder;
    /**
     * This field is initialised here, and setData calls getPrizeInfo on this instance.
     */
    private ActShowLuckyPanPresenter mPresenter = new ActShowLuckyPanPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_show_lucky_pan);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_show_lucky_pan;
    }

    @Override
    public ActShowLuckyPanPresenter creatPresenter() {
        return new ActShowLuckyPanPresenter(this);
    }

    @Override
    protected void setData() {
        // Requests the prize info with the stored token and user id and a fixed "0"; the reply
        // comes back through getPrizeInfo, and errors through onError.
        mPresenter.getPrizeInfo(UiUtils.getToken(),UiUtils.getUserId(),"0");
    }

    private long lastTime = 0;
    private final long DELAYTIME = 5000;
    @OnClick(R.id.iv_show)
    public void onViewClicked() {

       // ignore repeated taps within the delay
       if(System.currentTimeMillis()- lastTime<DELAYTIME )
           return;
       // The time is recorded even if no prize info has arrived yet, so an early tap still starts
       // the five-second wait.
       lastTime = System.currentTimeMillis();

           if(prizeInfoBean!=null) {
                   Intent intent = new Intent(this, ActLuckyPan.class);
                   prizeInfoBean.setErrMsg("成功");
                   prizeInfoBean.setErrMsg("成功");
                   // Posted sticky so that ActLuckyPan, which starts afterwards, still receives
                   // the event when it registers.
                   EventBus.getDefault().postSticky(prizeInfoBean);
                   startActivity(intent);
                   finish();
           }

    }

    private PrizeInfoBean prizeInfoBean;
    @Override
    public void onError(String msg) {
        t(msg);
    }

    @Override
    public void getPrizeInfo(PrizeInfoBean prizeInfoBean) {
        this.prizeInfoBean = prizeInfoBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        unbinder.unbind();
    }
}
