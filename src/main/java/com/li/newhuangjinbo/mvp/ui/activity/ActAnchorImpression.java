/*
 * Lets the user choose impression tags for an anchor and save them. onCreate reads "anchorid" and
 * asks the presenter for tags. addData adds one ImpressionTextView per tag to the flow layout,
 * cycling colours. The toolbar menu action (clickMemu) collects the selected tags into
 * comma-joined ids and names, accepts one or two, and asks the presenter to save them.
 * afterRefresh then posts the names in a RefreshPersonalEvent and closes the screen.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IAnchorImpression;
import com.li.newhuangjinbo.mvp.event.RefreshPersonalEvent;
import com.li.newhuangjinbo.mvp.moudle.ImpressionMoudle;
import com.li.newhuangjinbo.mvp.presenter.AnchorImpressionPresenter;
import com.li.newhuangjinbo.widget.ExFloawLayout;
import com.li.newhuangjinbo.widget.ImpressionTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActAnchorImpression extends MvpBaseActivity<AnchorImpressionPresenter> implements IAnchorImpression {
    @BindView(R.id.activity_act_anchor_impression)
    RelativeLayout activityActAnchorImpression;
    @BindView(R.id.exfloat)
    ExFloawLayout exfloat;

    /**
     * Four colours, picked by tag position modulo 4.
     */
    String[] arr = {"#ff0000", "#ffff00", "#00ffff", "#ff00ff"};
    public String names;
    public String impressIds;
    public int count;
    /**
     * A missing "anchorid" extra leaves 0.
     */
    long anchorId;

    @Override
    protected void addListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarWithTitleOrIcon("主播印象", "保存", -1, 0);
        multipleStatusView.showLoading();
        anchorId = getIntent().getLongExtra("anchorid", 0);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_anchor_impression;
    }

    @Override
    protected void setData() {
    }

    private void init() {
        mPresenter.getData();
    }

    @Override
    public void clickMemu() {
        super.clickMemu();
        // Reset on every press so a second attempt does not extend the strings from the first.
        impressIds = "";
        names = "";
        //当满足count==1，即只选中一个时，此时在拼接impressIds时不用 在impressIds中加逗号
        count = 0;
        int childCount = exfloat.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The cast requires every child of exfloat to be an ImpressionTextView, which addData
            // is the only code here to add.
            ImpressionTextView childAt = (ImpressionTextView) exfloat.getChildAt(i);
            if (childAt.isSelect) {
                count++;
                // The first selected tag is written bare and later ones get a leading comma. Tags
                // with ids 3 and 7 give "3,7".
                if (count==1){
//                    当只选中一个标签的时候不用拼接逗号
                    impressIds = impressIds + childAt.impressId;
                    names = names + childAt.tagName;
                }else {
                    impressIds = impressIds + "," + childAt.impressId;
                    names = names + "," + childAt.tagName;
                }

            }
        }

        // Zero or more than two selections only show a message, and nothing is saved.
        if (count > 2) {
            t("印象数量不能超过2个");
        } else if (count == 0) {
            t("请选择主播印象");
        } else {
            showCustomDiaolog();
            mPresenter.saveImpression(anchorId, impressIds);
        }

    }

    @Override
    public AnchorImpressionPresenter creatPresenter() {
        return new AnchorImpressionPresenter(this);
    }

    @Override
    public void addData(ImpressionMoudle moudel) {
        List<ImpressionMoudle.DataBean> data = moudel.getData();
        for (int i = 0; i < data.size(); i++) {
            ImpressionMoudle.DataBean dataBean = data.get(i);
            ImpressionTextView impressionTextView = new ImpressionTextView(mContext);
            //使颜色开始循环
            int index = i % 4;
            impressionTextView.setColor(arr[index], dataBean.getName(), dataBean.getImpressId());
            exfloat.addView(impressionTextView);
        }
        multipleStatusView.showContent();

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void afterRefresh() {
        // Runs after the save succeeds. The names posted are those built by the last clickMemu
        // press.
        dismissCustomDialog();
        RefreshPersonalEvent event = new RefreshPersonalEvent();
        event.names = names;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }
}
