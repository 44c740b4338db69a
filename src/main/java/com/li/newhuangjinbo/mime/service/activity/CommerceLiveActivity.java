/*
 * Screen for applying to be a business anchor or, when opened with isVia 1, editing existing
 * terms. The terms are a profit ratio and a commission, each turned on by its own checkbox, plus a
 * visibility switch shown only in edit mode. initData reads isVia from the intent and picks the
 * layout; in edit mode it also asks the presenter for the current terms, which come back through
 * bussinessActorInfo to fill the form and set bussinessActorId. The top-right button and the apply
 * text both call applyCommerceLive, which validates the form, parses the numbers and sends
 * actorAuth or actorModify behind a progress dialog that the presenter callbacks dismiss.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.mime.service.entity.citypicker.CommerceLiveBean;
import com.li.newhuangjinbo.mime.service.presenter.CommerceLivePresenter;
import com.li.newhuangjinbo.mime.service.view.ICommerceLive;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.util.UiUtils;
import com.suke.widget.SwitchButton;

/**
 * Serves as the ICommerceLive view for its presenter, which reports back through onSuccess, error,
 * bussinessActorInfo and actorModify.
 */
public class CommerceLiveActivity extends MvpBaseActivityNoToolbar<CommerceLivePresenter> implements ICommerceLive {


    @BindView(R.id.head_title_status)
    View headTitleStatus;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlBack)
    LinearLayout rlBack;
    @BindView(R.id.commerce_live_switch_btn)
    SwitchButton commerceLiveSwitchBtn;
    @BindView(R.id.commerce_live_check1)
    CheckBox commerceLiveCheck1;
    @BindView(R.id.commerce_live_edit1)
    EditText commerceLiveEdit1;
    @BindView(R.id.commerce_live_check2)
    CheckBox commerceLiveCheck2;
    @BindView(R.id.commerce_live_edit2)
    EditText commerceLiveEdit2;
    @BindView(R.id.commerce_live_click_xy)
    TextView commerceLiveClickXy;
    @BindView(R.id.commerce_live_click_text)
    TextView commerceLiveClickText;
    @BindView(R.id.commerce_live_check3)
    CheckBox commerceLiveCheck3;
    @BindView(R.id.commerce_live_click_xy_layout)
    LinearLayout commerceLiveClickXyLayout;
    @BindView(R.id.commerce_live_switch_layout)
    LinearLayout commerceLiveSwitchLayout;

    /**
     * Server id of the saved terms, set only by bussinessActorInfo; it stays 0 until that reply
     * arrives, which applyCommerceLive treats as not loaded yet.
     */
    private long bussinessActorId;
    private int isVia;//是否是通过申请 0不是通过申请 1是通过申请
    private double proportion = 0;//利润
    private double commision = 0;//佣金
    /**
     * Sent with each request: forced to 1 when applying, and taken from the switch when editing.
     */
    private int isSeen = 0;//是否对用户可见

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commerce_live);
        // Views must be bound before initData touches them.
        ButterKnife.bind(this);
        initData();
    }


    private void initData(){
        tvTitle.setText("商务主播");
        // A missing extra defaults to 0, so the apply layout is shown.
        isVia =getIntent().getIntExtra("isVia",0);
        if(isVia==0){//0不是通过申请   1是通过申请
            //申请商务
            tvRight.setVisibility(View.GONE);
            commerceLiveClickXyLayout.setVisibility(View.VISIBLE);
            commerceLiveClickText.setVisibility(View.VISIBLE);
            commerceLiveSwitchLayout.setVisibility(View.GONE);
        }else if(isVia==1){
            //修改信息
            tvRight.setText("修改");
            tvRight.setVisibility(View.VISIBLE);
            commerceLiveClickXyLayout.setVisibility(View.GONE);
            commerceLiveClickText.setVisibility(View.GONE);
            // Fetches the current terms so the form is prefilled and bussinessActorId is known
            // before a modify can be sent.
            mPresenter.bussinessActorInfo(UiUtils.getUserId());
            //商务信息展示启用
            commerceLiveSwitchLayout.setVisibility(View.VISIBLE);
        }
        // The listener is set in both modes, but the button is visible only in edit mode.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCommerceLive();
            }
        });
    }

    /**
     * 上一次点击时间
     */
    private long lastTime = 0;
    /**
     * Taps on the agreement link within 5000 ms of the last accepted tap are ignored; a tap at
     * 1000 ms followed by one at 4000 ms gives 3000 < 5000, so the second is dropped.
     */
    private final long DELAYTIME = 5000L;

    @Override
    public CommerceLivePresenter creatPresenter() {
        return new CommerceLivePresenter(this);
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

    /**
     * Result of actorAuth: code 0 closes the screen, and any other code shows the server message
     * and keeps the form; the dialog is dismissed in both cases.
     */
    @Override
    public void onSuccess(BaseBean bean) {
        if(bean.getErrCode()==0){
            t("申请成功!");
            finish();
        }else {
            t(bean.getErrMsg());
        }
        dismissCustomDialog();
    }

    @OnClick({R.id.ivBack, R.id.commerce_live_click_xy, R.id.commerce_live_click_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.commerce_live_click_xy:
                //防止连续点击
                if ((System.currentTimeMillis() - lastTime) < DELAYTIME) {
                    return;
                }
                lastTime = System.currentTimeMillis();

                Intent intent = new Intent(this, ADWebActivity.class);
                intent.putExtra("webUrl", "http://h5.app.example/try/business_anchor.html");
                intent.putExtra("webTitle", "示例商务主播协议");
                startActivity(intent);
                break;
            case R.id.commerce_live_click_text:
                applyCommerceLive();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: at least one option, then the text of each checked option, then
     * acceptance of the agreement when applying. Each failure shows a toast and returns before any
     * request is sent or dialog shown.
     */
    private void applyCommerceLive() {
        if (!commerceLiveCheck1.isChecked() && !commerceLiveCheck2.isChecked()) {
            t("至少选中一个");
            return;
        }
        if (commerceLiveCheck1.isChecked()) {
            if(TextUtils.isEmpty(commerceLiveEdit1.getText().toString().trim())){
                t("请填写比例");
                return;
            }
            // Rejects any trimmed text that starts with 0, so '0.5' and '05' both stop here while
            // '5' passes.
            if(commerceLiveEdit1.getText().toString().trim().indexOf("0")==0){
                t("首位不能为0");
                return;
            }
        }
        if (commerceLiveCheck2.isChecked()) {
            if(TextUtils.isEmpty(commerceLiveEdit2.getText().toString().trim())){
                t("请填写佣金");
                return;
            }
            if(commerceLiveEdit2.getText().toString().trim().indexOf("0")==0){
                t("首位不能为0");
                return;
            }
        }
        // The agreement checkbox matters only when applying, since its layout is hidden in edit
        // mode.
        if(isVia==0){
            if (!commerceLiveCheck3.isChecked()){
                t("请勾选示例商务主播协议");
                return;
            }
        }
        // An unchecked option sends 0 even if its box still holds text, and a checked one is
        // parsed with Double.valueOf, so '12.5' gives 12.5. Text that is not a number lands in the
        // catch and aborts before any request.
        try {
            //利润  非空并且选中的时候
            if(TextUtils.isEmpty(commerceLiveEdit1.getText().toString().trim())){
                proportion = 0;
            }else if(commerceLiveCheck1.isChecked()){
                proportion = Double.valueOf(commerceLiveEdit1.getText().toString().trim());
            }else{
                proportion = 0;
            }
            //佣金 非空并且选中的时候
            if(TextUtils.isEmpty(commerceLiveEdit2.getText().toString().trim())){
                commision = 0;
            }else if(commerceLiveCheck2.isChecked()){
                commision = Double.valueOf(commerceLiveEdit2.getText().toString().trim());
            }else {
                commision =0;
            }
        } catch (NumberFormatException e) {
            t("请填写比例");
            return;
        }
        if(isVia==1){
            //如果是开启状态  传1  否则 传0
            if(commerceLiveSwitchBtn.isChecked()){
                isSeen = 1;
            }else {
                isSeen = 0;
            }
            // An id of 0 means the info reply has not arrived yet, so this asks again and returns
            // without a dialog; the user has to tap again once the data is loaded.
            if(bussinessActorId==0){
                t("正在加载");
                mPresenter.bussinessActorInfo(UiUtils.getUserId());
                return;
            }
            mPresenter.actorModify(bussinessActorId,proportion,commision,isSeen);
        }else if(isVia==0){
            isSeen = 1;
            // A new application is always sent as visible.
            mPresenter.actorAuth(proportion,commision,isSeen);
        }
        // Closed by onSuccess, actorModify or error().
        showCustomDiaolog();
    }

    /**
     * Failure path from the presenter: logs the message, dismisses the dialog opened by
     * applyCommerceLive and shows a generic network toast.
     */
    @Override
    public void error(String err) {
        Log.e("CommerceLiveActivity", "error: " + err);
        dismissCustomDialog();
        t("网络错误");
    }

    /**
     * Fills the form from the saved terms. A commission above 0 checks its option and writes the
     * number (3.0 shows as '3.0'), while a deduct of 0 unchecks its option and leaves the text box
     * as it was. Storing the id last lets later saves go through actorModify.
     */
    @Override
    public void bussinessActorInfo(CommerceLiveBean bean) {
        CommerceLiveBean.DataBean dataBean = bean.getData();
        if(dataBean.getCommision()==0){
            commerceLiveCheck2.setChecked(false);
        }else if(dataBean.getCommision()>0){
            commerceLiveCheck2.setChecked(true);
            commerceLiveEdit2.setText(dataBean.getCommision()+"");
        }
        if(dataBean.getDeduct()==0){
            commerceLiveCheck1.setChecked(false);
        }else{
            commerceLiveCheck1.setChecked(true);
            commerceLiveEdit1.setText(dataBean.getDeduct()+"");
        }
        if(dataBean.getIsseen()==0){
            commerceLiveSwitchBtn.setChecked(false);
        }else{
            commerceLiveSwitchBtn.setChecked(true);
        }
        bussinessActorId  = dataBean.getId();
    }

    /**
     * Result of actorModify: unlike onSuccess, it keeps the screen open so further edits can be
     * made.
     */
    @Override
    public void actorModify(BaseBean baseBean) {
        if(baseBean.getErrCode()==0){
            t("修改成功!");
        }else {
            t(baseBean.getErrMsg());
        }
        dismissCustomDialog();
    }
}
