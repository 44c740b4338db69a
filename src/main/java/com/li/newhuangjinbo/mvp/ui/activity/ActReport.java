/*
 * Lets the user pick one of seven report reasons and send it for the item whose id arrives in the
 * "viewid" intent extra, or 0 when the extra is absent. The check boxes act as a single choice:
 * checking one clears all of them, stores its label as reportMsg and checks it again. Submit
 * refuses when no box is checked. Otherwise it shows a progress dialog and posts the token, user
 * id, item id and reason on an IO thread, handling the reply on the main thread. Success closes
 * the screen, while a network error only shows a message.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 举报
 */

public class ActReport extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.cb5)
    CheckBox cb5;
    @BindView(R.id.cb6)
    CheckBox cb6;
    @BindView(R.id.cb7)
    CheckBox cb7;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int viewId;
    /**
     * Label of the last box checked. It stays empty until a box is checked and is not cleared when
     * a box is unchecked.
     */
    private String reportMsg="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_report;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("举报理由");

        viewId = getIntent().getIntExtra("viewid", 0);

    }

    @Override
    protected void addListeners() {
        // All seven boxes share one listener, so onCheckedChanged can keep at most one of them
        // checked.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
        cb5.setOnCheckedChangeListener(this);
        cb6.setOnCheckedChangeListener(this);
        cb7.setOnCheckedChangeListener(this);
    }
    @OnClick(R.id.tv_submit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // If all seven are unchecked there is nothing to report. A label left in reportMsg
                // after unchecking a box is therefore never sent.
                if (!cb1.isChecked()&&!cb2.isChecked()&&!cb3.isChecked()&&!cb4.isChecked()&&!cb5.isChecked()&&!cb6.isChecked()&&!cb7.isChecked()){
                    t("请选择举报理由");
                }else {
                    // The dialog is dismissed in each of the three callbacks below.
                    showCustomDiaolog();
                    report(UiUtils.getToken(),UiUtils.getUserId(),viewId,reportMsg);
                }
                break;
        }
    }

    public void report(String token, long userId, long live_id, String reason) {

        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // toasts, dialog dismissals and finish() touch the UI on the UI thread.
        ApiClient.retrofit().create(ApiService.class).visionReport(UiUtils.getToken(),userId,live_id,reason).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiMyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                t("举报成功");
                dismissCustomDialog();
                // Only a successful report closes the screen. On error the user stays and can
                // submit again.
                finish();
            }

            @Override
            public void onNetError(String msg) {
                t("举报失败");
                dismissCustomDialog();
            }

            @Override
            public void onFinish() {
                dismissCustomDialog();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb1:
                // Only a check is handled; unchecks fall through.
                if (isChecked) {
                    // reset() also unchecks the tapped box, so it is checked again after its label
                    // is stored. For example, checking cb3 while cb1 was checked leaves only cb3
                    // checked and reportMsg holding cb3's text.
                    reset();
                    reportMsg = cb1.getText().toString();
                    cb1.setChecked(true);
                }
                break;
            case R.id.cb2:
                if (isChecked) {
                    reset();
                    reportMsg = cb2.getText().toString();
                    cb2.setChecked(true);
                }
                break;
            case R.id.cb3:
                if (isChecked) {
                    reset();
                    reportMsg = cb3.getText().toString();
                    cb3.setChecked(true);
                }
                break;
            case R.id.cb4:
                if (isChecked) {
                    reset();
                    reportMsg = cb4.getText().toString();
                    cb4.setChecked(true);
                }
                break;
            case R.id.cb5:
                if (isChecked) {
                    reset();
                    reportMsg = cb5.getText().toString();
                    cb5.setChecked(true);
                }
                break;
            case R.id.cb6:
                if (isChecked) {
                    reset();
                    reportMsg = cb6.getText().toString();
                    cb6.setChecked(true);
                }
                break;
            case R.id.cb7:
                if (isChecked) {
                    reset();
                    reportMsg = cb7.getText().toString();
                    cb7.setChecked(true);
                }
                break;
        }
    }

    /**
     * Unchecks all seven boxes. Each change reaches onCheckedChanged with isChecked false, which
     * does nothing.
     */
    public void reset() {
        cb1.setChecked(false);
        cb2.setChecked(false);
        cb3.setChecked(false);
        cb4.setChecked(false);
        cb5.setChecked(false);
        cb6.setChecked(false);
        cb7.setChecked(false);
    }
}
