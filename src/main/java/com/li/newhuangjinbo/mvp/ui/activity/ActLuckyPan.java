/*
 * Runs a lucky-draw wheel screen: on creation it binds its views and asks the presenter for the
 * user's draw history and for the prize list, and the answers come back through addData and
 * getPrizeInfo. getPrizeInfo fills two eight-slot label arrays and the remaining-draw count, then
 * posts a delayed message that handleMessage uses to push the labels onto the wheel. Tapping start
 * requests a result, getWiningData stores it and spins the layout, and endAnimation reads the
 * stored result to show the prize dialogs and lower the count. awardInfo, num and the label arrays
 * are the state these callbacks share.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.IActLuckyPan;
import com.li.newhuangjinbo.mvp.moudle.LuckyPanBean;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.mvp.moudle.WiningDataBean;
import com.li.newhuangjinbo.mvp.presenter.ActLuckyPanPresenter;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.LuckPanLayout;
import com.li.newhuangjinbo.widget.RotatePan;
import com.li.newhuangjinbo.widget.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运抽奖
 */
public class ActLuckyPan extends MvpBaseActivityNoToolbar<ActLuckyPanPresenter>
        implements IActLuckyPan, View.OnClickListener, LuckPanLayout.AnimationEndListener, Handler.Callback {
    @BindView(R.id.zhuanpan)
    RotatePan zhuanpanView;
    @BindView(R.id.iv_start_go)
    ImageView iv_startGo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.intro)
    ScrollTextView intro;
    @BindView(R.id.introPrize)
    ScrollTextView introPrize;
    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckPanLayout;
    /**
     * Treated as 1-based: getWiningData passes awardid - 1 to rotate, so an awardid of 3 lands on
     * slot index 2.
     */
    private int awardid;
    private String type = "0";
    /**
     * Filled by position in getPrizeInfo; slots with no matching entry stay null when handed to
     * the wheel.
     */
    private String[] strs = new String[8];
    private String[] strs1 = new String[8];
    private String awardInfo;
    private TextView tvGet, tvprize;
    private Dialog getPrizeDialog;
    /**
     * Time of the last accepted start tap, used for the 2000 ms guard in onClick.
     */
    private long lastTime = 0l;
    /**
     * Remaining draws: set from prize info, then lowered by one after each finished spin without
     * asking the server again.
     */
    private int num;
    private ArrayList<String> myPrizeList = new ArrayList<>();
    private ArrayList<String> prizeList = new ArrayList<>();
    private Handler mHandler = new Handler(this);
    private View goldGifView;
    private Dialog goldGifDialog;
    private Handler giftHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_lucky_pan);
        ButterKnife.bind(this);
        luckPanLayout.setAnimationEndListener(this);
        iv_startGo.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // Both requests run at once, so addData and getPrizeInfo may answer in either order.
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), type);
        mPresenter.getPrizeInfo(UiUtils.getToken(), UiUtils.getUserId(), "0");
        //获得奖品的dialog
        View inflate = View.inflate(this, R.layout.dialog_get_prize_view, null);
        tvGet = (TextView) inflate.findViewById(R.id.tv_getPrize);
        tvprize = (TextView) inflate.findViewById(R.id.tv_prizeInfo);
        // Built once and reused for every win; endAnimation only swaps the text in tvprize.
        getPrizeDialog = new Dialog(this, R.style.Dialog_Bottom);
        getPrizeDialog.setContentView(inflate);
        getPrizeDialog.setCanceledOnTouchOutside(true);
        tvGet.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                getPrizeDialog.dismiss();
            }
        });
    }

    @Override
    public ActLuckyPanPresenter creatPresenter() {
        return new ActLuckyPanPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_start_go:
                // A second tap 1500 ms after an accepted one returns here, while one 2500 ms later
                // goes through.
                if (System.currentTimeMillis() - lastTime < 2000)
                    return;
                lastTime = System.currentTimeMillis();
                // The start button stays disabled until endAnimation re-enables it when the spin
                // finishes, or onError re-enables it when a request fails.
                iv_startGo.setClickable(false);
                //开始抽奖
                mPresenter.getWiningData(UiUtils.getToken(), UiUtils.getUserId());
                break;
        }
    }

    @Override
    public void addData(LuckyPanBean luckyPanBean) {
        List<LuckyPanBean.DataBean.MyLuckyBean> myLucky = luckyPanBean.getData().getMyLucky();
        List<LuckyPanBean.DataBean.LuckyListBean> luckyList = luckyPanBean.getData().getLuckyList();
        //我的奖品
        for (int i = 0; i < myLucky.size(); i++) {
            // Entries are appended to the fields, so calling addData again adds to the lists
            // already held.
            myPrizeList.add(myLucky.get(i).getTime() + " 获得" + myLucky.get(i).getAwardInfo());
        }
        //最新中奖
        for (int i = 0; i < luckyList.size(); i++) {
            prizeList.add(luckyList.get(i).getUserName() + "：获得" + luckyList.get(i).getAwardInfo());
        }
        //最新中奖
        if (null != prizeList && prizeList.size() > 0) {
            // Joins the entries with "k#" and trims the trailing one: ["A","B"] gives "Ak#Bk#",
            // dropping the last '#' gives "Ak#Bk", dropping the last 'k' gives "Ak#B".
            StringBuilder prizeString = new StringBuilder();
            for (String str : prizeList) {
                prizeString.append(str).append("k#");
            }
            prizeString.deleteCharAt(prizeString.lastIndexOf("#"));
            prizeString.deleteCharAt(prizeString.lastIndexOf("k"));
            intro.setScrollText(prizeString.toString().trim());
        }
        //我的奖品
        if (null != myPrizeList && myPrizeList.size() > 0) {
            // Same joining as above, for the user's own prizes shown in introPrize.
            StringBuilder sb = new StringBuilder();
            for (String str : myPrizeList) {
                sb.append(str).append("k#");
            }
            sb.deleteCharAt(sb.lastIndexOf("#"));
            sb.deleteCharAt(sb.lastIndexOf("k"));
            introPrize.setScrollText(sb.toString().trim());
        }
    }

    @Override
    public void getWiningData(WiningDataBean winingDataBean) {
        awardInfo = winingDataBean.getData().getAwardInfo();
        awardid = winingDataBean.getData().getAwardid();
        // The spin's end is reported through endAnimation, which reads the awardInfo stored just
        // above.
        luckPanLayout.rotate(awardid - 1, 100);
    }

    @Override
    public void onError(String err) {
        t(err);
        iv_startGo.setClickable(true);
    }

    @Override
    public void endAnimation(int position) {
        iv_startGo.setClickable(true);
        num--;
        // The text "再接再厉" marks a draw with no prize; any other text counts as a win.
        if (!awardInfo.equals("再接再厉")) {
            tvprize.setText(awardInfo);
            // Showing a Dialog for an activity that is already destroyed fails, so both dialogs
            // are skipped in that case.
            if (!isDestroyed()) {
                getPrizeDialog.show();
                //播放金币动画
                showAnimationDialog();
                Log.e("htt", "获得礼品");
            }
        } else {
            t("很遗憾没有中奖");
        }
        tvLast.setText("您今天还有" + num + "次抽奖机会");
    }

    //金币坠落的dialog
    private void showAnimationDialog() {
        // A new dialog and handler are made on each win; the pending dismiss is cleared in
        // onDestroy.
        goldGifView = View.inflate(mContext, R.layout.dialog_grab_gold_gifview, null);
        goldGifDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        goldGifDialog.setContentView(goldGifView);
        mPresenter.showGoldGif(goldGifView, goldGifDialog);
        giftHandler = new Handler();
        giftHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (goldGifDialog != null) {
                    goldGifDialog.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public void getPrizeInfo(PrizeInfoBean prizeInfoBean) {
        // Only the bean itself is checked; the wheel update below is posted even when it is null,
        // using whatever the arrays hold.
        if (null != prizeInfoBean) {
            List<PrizeInfoBean.DataBean.LuckyInfoBean> luckyInfo = prizeInfoBean.getData().getLuckyInfo();
            for (int i = 0; i < luckyInfo.size(); i++) {
                strs[i] = luckyInfo.get(i).getAwardname();
                strs1[i] = luckyInfo.get(i).getLevel();
            }
            num = prizeInfoBean.getData().getNum();
        }
        //延迟加载奖品到转盘
        Message msg2 = new Message();
        msg2.what = 1;
        // Delivered to handleMessage through mHandler after 100 ms.
        mHandler.sendMessageDelayed(msg2, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so handleMessage cannot reach views after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (giftHandler != null) {
            giftHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Halts both scrolling texts once the screen is no longer visible.
        introPrize.stop();
        intro.stop();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 1 is handled; returning false lets Handler run its own handleMessage as
        // well.
        switch (msg.what) {
            case 1:
                zhuanpanView.setStr(strs, strs1);
                tvLast.setText("您今天还有" + num + "次抽奖机会");
        }
        return false;
    }
}
