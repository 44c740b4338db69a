/*
 * Lets the user enter a new live room id and checks it locally before sending it. Once the
 * presenter reports success, it stores the id in preferences as "userRoomId" and returns it under
 * result code 666. The confirm button trims the input and strips line breaks first. It then
 * checks, in order, for emptiness, for a length of 5 to 16, and against Validator.isLiveRoomId,
 * before calling mPresenter. The preferences editor opened in setData is reused by
 * modifyLiveRoomId.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.custom.CustomEditText;
import com.li.newhuangjinbo.mime.service.entity.ModifyRoomIdBean;
import com.li.newhuangjinbo.mime.service.presenter.MyLiveRoomIdPresenter;
import com.li.newhuangjinbo.mime.service.view.INickRoomIdView;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.util.Validator;

public class MyLiveRoomIdActivity extends MvpBaseActivity<MyLiveRoomIdPresenter> implements INickRoomIdView{

    /**
     * This is sent as the result code, not a request code, so the caller must check for 666.
     */
    private static final int LIVE_ROOM_ID_CODE = 666;
    private String userToken;
    private long userId;
    @BindView(R.id.et_nickroomid_content)
    CustomEditText etNickroomidContent;
    /**
     * Starts as the "live_room_id" extra and is overwritten with the typed text on each confirm.
     * The success callback saves and returns this value.
     */
    private String liveRoomId;
    private SharedPreferences.Editor editor;

    @Override
    protected void addListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_live_room_id;
    }


    @Override
    protected void setData() {
        initToolbarWithCom("直播间ID");
        liveRoomId = getIntent().getStringExtra("live_room_id");
        SharedPreferences sp = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        editor = sp.edit();
        userToken = sp.getString("token","");
        userId = sp.getLong("uid",0);
        tv_com.setOnClickListener(new OnClickEvent(1000) {

            @Override
            public void singleClick(View v) {
                try {
                    // Trims surrounding whitespace and removes every carriage return and newline.
                    // If this throws, liveRoomId keeps its previous value.
                    liveRoomId = etNickroomidContent.getText().toString()
                            .trim().replaceAll("\r|\n","");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Emptiness is judged after Utils.replaceSpc, while the length check below uses
                // the trimmed text without it.
                if(TextUtils.isEmpty(Utils.replaceSpc(liveRoomId))){
                    t("请输入直播间ID");
                }else if(liveRoomId.length()>16 || liveRoomId.length()<5){
                    t("ID长度5-16个");
                }else {
                    if (Validator.isLiveRoomId(liveRoomId)){
                        // The server receives the replaceSpc form, while the success handler saves
                        // and returns liveRoomId as it was trimmed.
                        mPresenter.modifyLivingRoomId(userToken,userId,Utils.replaceSpc(liveRoomId));

                    }else {
                        t("直播间ID只能修改一次。仅支持5-16个字母、数字、下划线或减号");
                    }
                }

            }
        });
    }

    @Override
    public MyLiveRoomIdPresenter creatPresenter() {
        return new MyLiveRoomIdPresenter(this);
    }

    @Override
    public void modifyLiveRoomId(ModifyRoomIdBean modifyRoomIdBean) {
        // commit writes synchronously, so the new id is stored before the result is set and the
        // screen closes.
        editor.putString("userRoomId",liveRoomId).commit();
        Intent intent = new Intent();
        intent.putExtra("live_room_id",liveRoomId);
        setResult(LIVE_ROOM_ID_CODE,intent);
        finish();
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
    public void parsingFailure() {
        // Shown when the presenter cannot parse the response; the screen stays open so the user
        // can retry.
        t("解析数据失败，请重试！");
    }

    @Override
    public void onError(String msg) {
        t(msg);
    }
}
