/*
 * Form screen for adding a new receive address or editing an existing one (name, phone, region,
 * detail address, default flag), chosen by the isEdit intent extra. onCreate reads the token and
 * uid from the GOLDLIVING preferences and always attaches the add presenter. In edit mode it also
 * attaches the update presenter and fills the form from intent extras. Tapping the region row
 * hands the region label to the add presenter, whose setAddress callback stores the region ids.
 * Tapping save validates the form, disables itself and sends either an add or an update request,
 * whose result comes back through one of the two anonymous listeners.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.custom.CityPicker;
import com.li.newhuangjinbo.custom.CustomEditText;
import com.li.newhuangjinbo.mime.service.entity.DeleteAddressBean;
import com.li.newhuangjinbo.mime.service.entity.EditReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.presenter.EditReceivePresenter;
import com.li.newhuangjinbo.mime.service.presenter.UpdateReceivePresenter;
import com.li.newhuangjinbo.mime.service.view.IEditReceiveView;
import com.li.newhuangjinbo.mime.service.view.IupdateRecAddressView;
import com.li.newhuangjinbo.util.StringUtils;
import com.suke.widget.SwitchButton;
import com.zhy.autolayout.AutoLinearLayout;

public class EditReceiveAddressActivity extends MvpBaseActivityNoToolbar implements View.OnClickListener {
    private String provinceName = "河北省";
    private String cityName = "石家庄市";
    private String districtName = "裕华区";
    private String token;
    private long userId;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String addressStr;
    private String phone;
    private String name;
    private String address;
    private String isDefault;
    private boolean isEdit;
    private CityPicker cityPicker;
    private CityPicker.Builder builder;
    /**
     * Attached in both modes, because the region row uses this presenter even when editing.
     */
    EditReceivePresenter editReceivePresenter = new EditReceivePresenter(this);
    /**
     * Only started and attached when isEdit is true, which is also the only case in which
     * updateRecAddress is called on it.
     */
    UpdateReceivePresenter updateReceivePresenter = new UpdateReceivePresenter(this);
    private int addressid;
    /**
     * Default flag sent with the request: 0 when the switch is on and 1 when it is off, starting
     * at 0 for a new address.
     */
    private int isdefault = 0;
    /**
     * Handles update results: every branch re-enables save and dismisses the progress dialog, and
     * only errCode 0 finishes the activity.
     */
    IupdateRecAddressView iupdateRecAddressView = new IupdateRecAddressView() {
        @Override
        public void onSuccess(DeleteAddressBean addressBean) {
            if (addressBean.getErrCode() == 0) {
                save.setClickable(true);
                t("修改成功");
                dissProgressDialog();
                finish();
            } else {
                save.setClickable(true);
                dissProgressDialog();
                t("修改失败");
            }
        }

        @Override
        public void onError(String errMsg) {
            t(errMsg);
            save.setClickable(true);
            dissProgressDialog();
        }
    };
    /**
     * Handles add results by the same rule: save is re-enabled on every path, and the screen
     * closes only on errCode 0.
     */
    IEditReceiveView iEditReceiveView = new IEditReceiveView() {
        @Override
        public void onSuccess(EditReceiveAddressBean addressBean) {
            if (addressBean.getErrCode() == 0) {
                save.setClickable(true);
                t("添加成功");
                dissProgressDialog();
                finish();
            } else {
                save.setClickable(true);
                dissProgressDialog();
                t("添加失败");
            }

        }

        @Override
        public void setAddress(int provinceId, int cityId, int districtId, String addressStr) {
            // These ids are what the save path validates and sends.
            EditReceiveAddressActivity.this.provinceId = provinceId;
            EditReceiveAddressActivity.this.cityId = cityId;
            EditReceiveAddressActivity.this.districtId = districtId;
        }

        @Override
        public void onError(String errMsg) {
            t("请求错误");
            dissProgressDialog();
            save.setClickable(true);

        }
    };
    @BindView(R.id.tvRight)
    TextView save;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_receive_address_commit)
    EditText etReceiveAddressCommit;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.iv_moren)
    SwitchButton ivMoren;
    @BindView(R.id.ll_province)
    AutoLinearLayout llProvince;
    @BindView(R.id.et_edit_receive_address_phone)
    CustomEditText etEditReceiveAddressPhone;
    @BindView(R.id.et_edit_receive_address_name)
    CustomEditText etEditReceiveAddressName;

    /**
     * No base presenter is returned; the two presenters are created as fields and attached in
     * onCreate instead.
     */
    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_receive_address);
        ButterKnife.bind(this);


        // Missing entries fall back to an empty token and user id 0, and these values are sent as
        // they are.
        SharedPreferences sharedPreferences = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0);

        editReceivePresenter.onCreate();
        editReceivePresenter.attachView(iEditReceiveView);
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);

        // Absent int extras default to 0, so if all three region ids are missing the region check
        // fails on save until a region is picked.
        if (isEdit) {


            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            provinceId = intent.getIntExtra("province_id", 0);
            cityId = intent.getIntExtra("city_id", 0);
            districtId = intent.getIntExtra("district_id", 0);
            addressStr = intent.getStringExtra("addressStr");
            address = intent.getStringExtra("address");
            addressid = intent.getIntExtra("address_id", 0);
            isDefault = intent.getStringExtra("isDefault");

            etEditReceiveAddressName.setText(name);
            etEditReceiveAddressPhone.setText(phone);
            etReceiveAddressCommit.setText(address);
            // Concatenating with an empty string makes a null addressStr show as the text "null"
            // instead of passing null to setText.
            tvProvince.setText(addressStr + "");

            updateReceivePresenter.onCreate();
            updateReceivePresenter.attachView(iupdateRecAddressView);

            // Only the exact string YES marks the address as default; null or any other value
            // leaves the switch off and isdefault at 1.
            if ("YES".equals(isDefault)) {
                ivMoren.setChecked(true);
                isdefault = 0;
            } else {
                ivMoren.setChecked(false);
                isdefault = 1;
            }
            tvTitle.setText("编辑收货地址");
        } else {

            tvTitle.setText("新增收货地址");

        }
        save.setVisibility(View.VISIBLE);
        save.setClickable(true);
        save.setText("保存");


        // Keeps isdefault in step with the switch in both modes, so the value sent on save
        // reflects the last toggle.
        ivMoren.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isdefault = 0;
                } else {
                    isdefault = 1;
                }
            }
        });
    }

    @Override

    protected void onStop() {
        super.onStop();
        // Only the update presenter is stopped here; the add presenter is stopped in onDestroy.
        updateReceivePresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        editReceivePresenter.onStop();
        super.onDestroy();
    }


    @Override
    @OnClick({R.id.ivBack, R.id.ll_province, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_province:
                hiddenKeyBoard();
                // Region picking is delegated to the add presenter, which receives the region
                // label view.
                editReceivePresenter.getHomeTown(tvProvince);
                break;
            case R.id.tvRight:
                hiddenKeyBoard();
                // The fields are reread at save time, so edits made after prefilling are what get
                // sent.
                name = etEditReceiveAddressName.getText().toString();
                phone = etEditReceiveAddressPhone.getText().toString();
                address = etReceiveAddressCommit.getText().toString();

                // The checks run in the order name, phone (non-empty and passing
                // StringUtils.isPhoneNumber), detail address, then region. The first failure
                // returns without sending anything.
                if (StringUtils.isEmpty(name)) {
                    t("请填写姓名");
                    return;
                } else if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                    t("请输入正确手机号");
                    return;
                } else if (StringUtils.isEmpty(address)) {
                    t("请输入详细地址");
                    return;
                } else if (provinceId == 0 && cityId == 0 && districtId == 0) {
                    t("请选择地区");
                    return;
                }
                showProgressDialog("加载中...");
                // Disabling save prevents duplicate submissions until a result callback re-enables
                // it.
                save.setClickable(false);
                if (isEdit) {//编辑

                    // The update and add calls take the same values in different argument orders,
                    // so check each presenter's signature when changing either call.
                    updateReceivePresenter.updateRecAddress(token, userId, isdefault, name, phone, provinceId, cityId, districtId, address, addressid);
                } else {//添加
                    editReceivePresenter.addRecAddress(token, isdefault, name, phone, userId, provinceId, cityId, districtId, address);
                }
                break;
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        // Dismisses the progress dialog on disconnect in addition to the base class handling.
        dissProgressDialog();
    }
}
