/*
 * Edits the user's company name. The name passed in the intent prefills the field, and the toolbar
 * action validates the trimmed text and sends it to the presenter along with the stored token and
 * user id. The modifyCompany callback returns the new name to the caller with result code 444 and
 * closes the screen.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.custom.CustomEditText;
import com.li.newhuangjinbo.mime.service.entity.ModifyCompanyBean;
import com.li.newhuangjinbo.mime.service.presenter.CompanyPresenter;
import com.li.newhuangjinbo.mime.service.view.ICompanyView;

public class CompanyActivity extends MvpBaseActivity<CompanyPresenter> implements ICompanyView {

    @BindView(R.id.et_company_content)
    CustomEditText etCompanyContent;

    private String company;
    private String token;
    private long userId;

    /**
     * Result code the caller receives together with the 'company' extra.
     */
    private int COMPANY_RESULT_CODE = 444;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent= getIntent();
        company =intent.getStringExtra("company");
        etCompanyContent.setText(company);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company;
    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected void setData() {
        initToolbarWithCom("个人公司");

        // Token and uid are read once here and reused for every save from this screen.
        SharedPreferences sp = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        userId = sp.getLong("uid", 0);

        tv_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                company = etCompanyContent.getText().toString().trim();
                // Lengths count chars after trimming: blank input stops here, 51 or more chars
                // stop at the next check, and exactly 50 passes.
                if (company.length() == 0) {
                    t("请输入公司名称");
                    return;
                }

                if (company.length() > 50) {
                    t("公司名称不可超过50个字");
                    return;
                }
                // The result is set and the screen closed once modifyCompany reports the update.
                mPresenter.modifyUserCompany(token, userId, company);
            }
        });

    }

    @Override
    public CompanyPresenter creatPresenter() {
        return new CompanyPresenter(this);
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
    public void modifyCompany(ModifyCompanyBean modifyCompany) {
        // Uses the company field last set by the click handler, which is the trimmed text that was
        // actually sent.
        Intent intent = new Intent();
        intent.putExtra("company", company);
        setResult(COMPANY_RESULT_CODE, intent);
        finish();
    }

    /**
     * Failures only show the message, and the screen stays open for another try.
     */
    @Override
    public void onError(String err) {
        t(err);
    }
}
