/*
 * Lets the user pick up to two labels from a list fetched through the presenter, saves them, and
 * hands them back to the calling screen. getTagInfors builds one TextView chip per label inside
 * the FlowLayout. Each chip's view tag holds its Boolean selected state, and labelList holds the
 * chosen label objects in the order they were picked. The toolbar action button joins the chosen
 * ids into a comma-separated string and asks the presenter to save them. It then finishes with the
 * list attached as the "topic" extra under result code 555.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyLabelBean;
import com.li.newhuangjinbo.mime.service.presenter.MyLablePresenter;
import com.li.newhuangjinbo.mime.service.view.IMyLabelView;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.widget.FlowLayout;

import java.util.ArrayList;

public class MyLableActivity extends MvpBaseActivity<MyLablePresenter> implements IMyLabelView{

    /**
     * This is passed to setResult as the result code, not a request code, so the calling screen
     * must compare against 555 to recognise returned labels.
     */
    private static final int LABEL_RESULT_CODE = 555;
    @BindView(R.id.livegoods_flow_fl)
    FlowLayout mFlow;

    /**
     * Selected labels in pick order. The chip click handler caps this list at two, and it goes
     * back to the caller as a parcelable list.
     */
    private ArrayList<LivingTagBean.DataBean> labelList = new ArrayList<>();
    private MyLablePresenter presenter;
    private String token;
    private long userId;
    /**
     * Comma-separated ids built in the confirm handler; for example, ids 3 and 7 give "3,7".
     */
    private String LABEL_IDS = "";

    @Override
    protected void addListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyLablePresenter(this);
        mFlow.setHorizontalSpacing(18.0F);
        mFlow.setVerticalSpacing(19.0F);
        // Requests the label list from the presenter; the returned data arrives in getTagInfors,
        // which builds the chips.
        presenter.getTagInfors(token);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_lable;
    }

    @Override
    protected void setData() {
        initToolbarWithCom("标签");
        SharedPreferences sp = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        // Token and user id come from the "GOLDLIVING" preferences and fall back to "" and 0 when
        // missing.
        token = sp.getString("token", "");
        userId = sp.getLong("uid", 0);
        tv_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming needs at least one selected label; otherwise a prompt is shown and
                // the screen stays open.
                if(labelList!=null && labelList.size()>0){
                    for(int i= 0;i<labelList.size();i++){
                        // Only the last id gets no trailing comma, which is why two picks produce
                        // "3,7" rather than "3,7,".
                        if(i==(labelList.size()-1)){
                            LABEL_IDS += labelList.get(i).getId();
                        }else{
                            LABEL_IDS += labelList.get(i).getId()+",";
                        }
                    }
                    // The save request is started and the screen returns its result and finishes
                    // straight away, without waiting for modifyLabel to be called.
                    presenter.modifyLabel(token,userId,LABEL_IDS.trim());
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("topic",labelList);
                    setResult(LABEL_RESULT_CODE,intent);
                    finish();
                }else{
                    t("请选择标签");
                }
            }
        });
    }

    @Override
    public MyLablePresenter creatPresenter() {
        return new MyLablePresenter(this);
    }

    @Override
    public void getTagInfors(final LivingTagBean livingTagBean) {
        for (int i = 0; i < livingTagBean.getData().size(); i++) {
            final TextView tv = new TextView(this);
            final LivingTagBean.DataBean info = livingTagBean.getData().get(i);
            tv.setText(info.getName());
            tv.setTextColor(Color.BLACK);
            tv.setPadding(30, 15, 30, 15);
            tv.setTextSize(DimenUtils.px2sp(40));
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_hollow_black_background));
            // The view tag stores the selection flag as a Boolean and the click handler casts it
            // back, so it must be set before the chip can be clicked.
            tv.setTag(false);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否被选中
                    if((boolean)tv.getTag()){
                        // Deselecting removes the same info object that was added for this chip
                        // and restores the unselected black style.
                        labelList.remove(info);
                        tv.setTextColor(Color.BLACK);
                        tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_hollow_black_background));
                        tv.setTag(false);
                    }else if(labelList.size()<2){
                        labelList.add(info);
                        tv.setTextColor(GoldLivingApp.getContext().getResources().getColor(R.color.text_color_end));
                        tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_hollow_gradient_background));
                        tv.setTag(true);
                    }else{
                        t("标签最多选择2个");
                    }
                }
            });
            mFlow.addView(tv);
        }
    }

    @Override
    public void modifyLabel(ModifyLabelBean modifyLabelBean) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onError(String msg) {

    }
}
