/*
 * Lets the user edit a nickname. setData fills the field from the "nick_name" intent extra, reads
 * the token, head image and uid from the "GOLDLIVING" preferences, and wires the toolbar's tv_com
 * to check the input and call the presenter. On success the presenter calls modifyName, which
 * saves the name to the same preferences, updates the current user for LiveKit and RongIM, and
 * returns the name to the caller with result code 111. On failure onError passes the message to t
 * and the screen stays open.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.custom.CustomEditText;
import com.li.newhuangjinbo.mime.service.entity.ModifyNameBean;
import com.li.newhuangjinbo.mime.service.presenter.MyNickNamePresenter;
import com.li.newhuangjinbo.mime.service.view.INickNameView;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.util.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class MyNicknameActivity extends MvpBaseActivity<MyNickNamePresenter> implements INickNameView {
    @BindView(R.id.et_nickname_content)
    CustomEditText etNicknameContent;

    /**
     * Holds the extra at first, then the edited text after each tap; modifyName reads it, so it
     * must still hold the value that was sent.
     */
    private String nick_name;
    private String headImage;
    /**
     * Editor for the "GOLDLIVING" preferences, kept so modifyName can write the saved name without
     * reopening them.
     */
    private SharedPreferences.Editor editor;
    private long userId;

    private static final int NICKNAME_RESULT_CODE = 111;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_nickname;
    }

    @Override
    protected void setData() {
        initToolbarWithCom("个人昵称");
        nick_name = getIntent().getStringExtra("nick_name");
        etNicknameContent.setText(nick_name);

        SharedPreferences globalSharedPreference = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        editor = globalSharedPreference.edit();
        String token = globalSharedPreference.getString("token", "");
        headImage = globalSharedPreference.getString("user_headimage", "");
        // Defaults to 0 when no "uid" is stored; the value is sent without a check.
        userId = globalSharedPreference.getLong("uid", 0);
        tv_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Trims, then removes every carriage return and line feed, so "ab\ncd "
                    // becomes "abcd". If reading the field throws, nick_name keeps its earlier
                    // value.
                    nick_name = etNicknameContent.getText().toString().trim().replaceAll("\r|\n", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Emptiness is checked after Utils.replaceSpc, so input holding only what that
                // method strips is refused as well.
                if (TextUtils.isEmpty(Utils.replaceSpc(nick_name))) {
                    t("请输入个人昵称");
                    return;
                }
                // Counts UTF-16 chars of the trimmed text, so 10 is accepted and 11 is rejected.
                if (nick_name.length() > 10) {
                    t("昵称长度10个以内");
                    return;
                }

                 mPresenter.modifyUserNickName(token, userId, Utils.replaceSpc(nick_name));
            }
        });
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public MyNickNamePresenter creatPresenter() {

        return new MyNickNamePresenter(this);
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
    public void modifyName(ModifyNameBean modifyNameBean) {
        // Runs only on the success callback. It stores the Utils.replaceSpc form sent to the server.
        nick_name = Utils.replaceSpc(nick_name);
        editor.putString("user_nicename", nick_name).commit();
        // LiveKit and RongIM get the same user, built from the uid, the new name and the stored
        // head image URI. The RongIM call is wrapped, so an exception there still lets the result
        // be returned.
        LiveKit.setCurrentUser(new UserInfo(String.valueOf(userId), nick_name, Uri.parse(headImage)));
        try {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(String.valueOf(userId), nick_name, Uri.parse(headImage)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();//创建Intent对象
        intent.putExtra("nick_name", nick_name);//将要返回值添加
        // The caller reads the new name from the "nick_name" extra, together with code 111.
        MyNicknameActivity.this.setResult(NICKNAME_RESULT_CODE, intent);//返回结果码和intent
        finish();
    }

    @Override
    public void onError(String msg) {
        t(msg);
    }

}
