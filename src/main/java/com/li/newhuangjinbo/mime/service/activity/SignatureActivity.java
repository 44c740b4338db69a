/*
 * Lets the user edit a personal signature and return it to the calling screen. setData reads the
 * token and uid from the "GOLDLIVING" preferences, fills the editor from the "signature" intent
 * extra, and makes the toolbar action validate the text and send it through the presenter. When
 * the presenter reports success by calling modifySignature, the activity hands the saved text back
 * with result code 222 and finishes. Presenter errors reach onError, which passes the message to
 * t.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.custom.CustomEditText;
import com.li.newhuangjinbo.mime.service.entity.ModifySignatureBean;
import com.li.newhuangjinbo.mime.service.presenter.SignaturePresenter;
import com.li.newhuangjinbo.mime.service.view.ISignatureView;
import com.li.newhuangjinbo.util.Utils;

public class SignatureActivity extends MvpBaseActivity<SignaturePresenter> implements ISignatureView {
    @BindView(R.id.et_signature_content)
    CustomEditText etSignatureContent;
    private String signature;
    private String token;
    private long userId;
    /**
     * Result code the caller receives after a successful save.
     */
    private int SAVE_RESULT_CODE = 222;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void setData() {
        initToolbarWithCom("个性签名");
        SharedPreferences sharedPreferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0L);
        tv_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwrites the signature field on every click, so modifySignature later returns
                // whatever text was submitted last.
                signature = etSignatureContent.getText().toString().trim();
                // The emptiness check runs on the replaceSpc result, not the raw text, so input
                // that replaceSpc reduces to nothing is rejected.
                if (TextUtils.isEmpty(Utils.replaceSpc(signature))) {
                    t("请输入50个字以内的个性签名");
                    return;
                }
                // The limit applies to the trimmed text before replaceSpc: 50 characters pass, 51
                // are rejected.
                if (signature.length() >50) {
                    t("个性签名不能超过50个字");
                    return;
                }
                // The presenter receives the replaceSpc result, but the caller later gets the
                // trimmed signature field without that step.
                mPresenter.modifyUserSignature(token,userId,Utils.replaceSpc(signature));
            }
        });
        signature = getIntent().getStringExtra("signature");
        etSignatureContent.setText(signature);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public SignaturePresenter creatPresenter() {
        return new SignaturePresenter(this);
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
    public void modifySignature(ModifySignatureBean modifySignatureBean) {
        Intent intent=new Intent();
        intent.putExtra("signature",signature);
        // Intent extras use the same "signature" key that setData reads on the way in.
        setResult(SAVE_RESULT_CODE,intent);
        finish();
    }

    @Override
    public void onError(String message) {
        t(message);
    }
}
