/*
 * Shows a refund application form where the service type and the refund reason are picked from
 * option pickers, and the submit button opens RefundInfoActivity. onCreate inflates the layout,
 * binds the views with ButterKnife, and then fills the two option lists that the pickers read.
 * Each tap on a picker row builds a fresh picker. When a pick is confirmed, the option is written
 * both to the row's own label and to the shared selectedOption field.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.custom.CustomEditText;
import com.li.newhuangjinbo.custom.CustomerServiceTypePicker;

import java.util.ArrayList;

public class RefundActivity extends BaseActivityNoToobar implements View.OnClickListener {
    /**
     * Service-type options shown by the rl_service picker in insertion order. setData appends two
     * entries here.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Refund-reason options read by the rl_reason picker. setData appends four entries, in the
     * order the picker lists them.
     */
    ArrayList<String> reasonList = new ArrayList<>();
    @BindView(R.id.iv_applyfor_refund_back)
    ImageView ivApplyforRefundBack;
    @BindView(R.id.tv_applyfor_refund_type)
    TextView tvApplyforRefundType;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_applyfor_refund_reason)
    TextView tvApplyforRefundReason;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.ev_applyfor_refund_price)
    EditText evApplyforRefundPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.et_applyfor_refund_content)
    CustomEditText etApplyforRefundContent;
    @BindView(R.id.tv_applyfor_refund_commit)
    TextView tvApplyforRefundCommit;
    /**
     * Last option confirmed in either picker. Both listeners write here, so the value does not
     * record which picker set it.
     */
    private String selectedOption;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        // Binding must come after setContentView so that the views exist. Until this runs, every
        // @BindView field is null.
        ButterKnife.bind(this);
        setData();
    }

    /**
     * Appends to the lists rather than replacing them, so it relies on being called once per
     * activity instance. A second call would list every option twice.
     */
    private void setData() {
        arrayList.add("退货退款");
        arrayList.add("仅退款");
        reasonList.add("大小尺寸与商品不符");
        reasonList.add("卖家发错货");
        reasonList.add("尺码拍错/不喜欢/效果差");
        reasonList.add("其他原因");
    }

    /**
     * One handler for every bound click. The switch chooses the action from the clicked view's id.
     */
    @OnClick({R.id.iv_applyfor_refund_back, R.id.tv_applyfor_refund_commit, R.id.rl_service, R.id.rl_reason, R.id.rl_price, R.id.ev_applyfor_refund_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_applyfor_refund_back:
                finish();
                break;
            case R.id.rl_service:
                // A new picker is built from arrayList on each tap, so no state carries over from
                // an earlier dialog.
                CustomerServiceTypePicker picker = new CustomerServiceTypePicker(RefundActivity.this, arrayList);
                // Colors are parsed from hex strings. Color.parseColor throws
                // IllegalArgumentException on a malformed one.
                picker.setTopBackgroundColor(Color.parseColor("#ffffff"));
                picker.setTopLineVisible(false);
                picker.setCancelTextColor(Color.parseColor("#999999"));
                picker.setTitleText("请选择服务类型");
                picker.setSubmitTextColor(Color.parseColor("#007AFF"));
                picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#D0D0D0"));
                picker.setLineColor(Color.parseColor("#E9E9E9"));
                // Preselects the first service type, so confirming without scrolling picks that
                // entry.
                picker.setSelectedItem("退货退款");
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // Runs when the user confirms a pick. The label and selectedOption then
                        // both hold the picked text.
                        selectedOption = option;
                        tvApplyforRefundType.setText(selectedOption);
                    }
                });
                picker.show();
                break;
            case R.id.rl_reason:
                // Same styling as the service picker, but it is fed reasonList and its result goes
                // to the reason label.
                CustomerServiceTypePicker picker1 = new CustomerServiceTypePicker(RefundActivity.this, reasonList);
                picker1.setTopBackgroundColor(Color.parseColor("#ffffff"));
                picker1.setTopLineVisible(false);
                picker1.setCancelTextColor(Color.parseColor("#999999"));
                picker1.setTitleText("退款原因");
                picker1.setSubmitTextColor(Color.parseColor("#007AFF"));
                picker1.setTextColor(Color.parseColor("#333333"), Color.parseColor("#D0D0D0"));
                picker1.setLineColor(Color.parseColor("#E9E9E9"));
                picker1.setSelectedItem("退货退款");
                picker1.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        selectedOption = option;
                        tvApplyforRefundReason.setText(selectedOption);
                    }
                });
                picker1.show();
                break;
            case R.id.tv_applyfor_refund_commit:
                // Opens the refund detail screen with a bare Intent, so no form values such as
                // type, reason or price are passed along.
                startActivity(new Intent(RefundActivity.this, RefundInfoActivity.class));
                break;
        }
    }
}
