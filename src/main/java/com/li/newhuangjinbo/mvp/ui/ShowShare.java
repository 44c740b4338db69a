/*
 * Shows a bottom dialog offering five share targets and forwards each tap to a listener. showShare
 * inflates share_view, opens it with UiUtils.showBottomDialog at 173dp high, registers this object
 * as click listener on all five text views, and returns this so setOnShareClickListner can be
 * chained. onClick maps the tapped view's id to the matching interface method and then dismisses
 * the dialog. If no listener has been set, a tap does nothing and the dialog stays open.
 */
package com.li.newhuangjinbo.mvp.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

public class ShowShare implements View.OnClickListener {

    OnClickShareListner listner;
    /**
     * Dialog from the most recent showShare call. onClick dismisses this one, so showShare must
     * have run before any tap arrives.
     */
    private AlertDialog alertDialog;

    public ShowShare showShare(Context context) {

        View shareView = View.inflate(context, R.layout.share_view, null);
        alertDialog = new UiUtils().showBottomDialog(context, shareView, DimenUtils.dp2px(173));
        TextView tv_wechat = (TextView) shareView.findViewById(R.id.tv_wechat);
        TextView tv_wechatcircle = (TextView) shareView.findViewById(R.id.tv_wechatcircle);
        TextView tv_sina = (TextView) shareView.findViewById(R.id.tv_sina);
        TextView tv_qq = (TextView) shareView.findViewById(R.id.tv_qq);
        TextView tv_qqzong = (TextView) shareView.findViewById(R.id.tv_qqzong);
        tv_qq.setOnClickListener(this);
        tv_qqzong.setOnClickListener(this);
        tv_sina.setOnClickListener(this);
        tv_wechat.setOnClickListener(this);
        tv_wechatcircle.setOnClickListener(this);
        return this;

    }


    public interface OnClickShareListner {
        void clickWechant();

        void clickWechatCircle();

        void clickSina();

        void clickQQ();

        void clickZone();
    }

    /**
     * Can be set before or after showShare, since onClick reads the field only at tap time.
     */
    public void setOnShareClickListner(OnClickShareListner listner) {
        this.listner = listner;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_wechat:
                //微信
                if (listner != null) {
                    listner.clickWechant();
                    // Dismissal follows the callback, so the listener runs while the dialog is
                    // still showing. Each of the five cases does the same.
                    alertDialog.dismiss();
                }

                break;
            case R.id.tv_wechatcircle:
                //朋友圈
                if (listner != null) {
                    listner.clickWechatCircle();
                    alertDialog.dismiss();
                }
                break;
            case R.id.tv_sina:
                //新浪微博
                if (listner != null) {
                    listner.clickSina();
                    alertDialog.dismiss();
                }
                break;
            case R.id.tv_qq:
                //qq
                if (listner != null) {
                    listner.clickQQ();
                    alertDialog.dismiss();
                }
                break;
            case R.id.tv_qqzong:
                //qq空间
                if (listner != null) {
                    listner.clickZone();
                    alertDialog.dismiss();
                }
                break;
        }

    }
}
