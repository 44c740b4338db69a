/*
 * Lets the user edit a profession. setData reads the token and uid from the "GOLDLIVING"
 * preferences, wires tv_com to check the trimmed text and call the presenter, and fills the field
 * from the "profession" intent extra. On success the presenter calls modifyJob, which returns the
 * value to the caller with result code 333. On failure onError passes the message to t.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.custom.CustomEditText;
import com.li.newhuangjinbo.mime.service.entity.ModifyJobBean;
import com.li.newhuangjinbo.mime.service.presenter.MyJobPresenter;
import com.li.newhuangjinbo.mime.service.view.IMyJobView;

public class MyProfessionActivity extends MvpBaseActivity<MyJobPresenter> implements IMyJobView {
    /**
     * Filled from the extra, then replaced with the trimmed text on each tap; modifyJob returns
     * whatever it holds at that point.
     */
    private String profession;
    @BindView(R.id.et_profession_content)
    CustomEditText etProfessionContent;
    private String token;
    private long userId;
    private int PROFESSION_RESULT_CODE = 333;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profession;
    }

    @Override
    protected void setData() {
        initToolbarWithCom("个人职业");

        SharedPreferences globalSharedPreference = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = globalSharedPreference.getString("token", "");
        // The uid defaults to 0 when not stored; the token and uid are sent without a check.
        userId = globalSharedPreference.getLong("uid", 0);

        tv_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only trimmed, so line breaks inside the text stay. An empty result is refused,
                // and so is text over 50 UTF-16 chars: 50 passes and 51 fails.
                profession = etProfessionContent.getText().toString().trim();
                if (profession.length() == 0) {
                    t("请输入您的个人职业");
                    return;
                }

                if (profession.length() > 50) {
                    t("个人职业不可超过50个字描述");
                    return;
                }
                // The result is set and the screen finishes in modifyJob, once the server has
                // saved the value. onError keeps the screen open.
                mPresenter.modifyUserJob(token, userId, profession);

            }
        });
        profession = getIntent().getStringExtra("profession");
        etProfessionContent.setText(profession);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public MyJobPresenter creatPresenter() {
        return new MyJobPresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void modifyJob(ModifyJobBean zhiyeBean) {
        Intent intent=new Intent();//创建Intent对象
        // The caller reads the new value from the "profession" extra, together with code 333.
        intent.putExtra("profession",profession);//将要返回值添加
        MyProfessionActivity.this.setResult(PROFESSION_RESULT_CODE,intent);//返回结果码和intent
        finish();
    }

    @Override
    public void onError(String msg) {
        t(msg);
    }
}
