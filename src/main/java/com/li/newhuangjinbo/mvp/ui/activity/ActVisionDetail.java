/*
 * Detail screen without a toolbar for a short video, with a comment list, an input field and a
 * share button. onCreate sets the layout, binds the views, fills the list with a CommentAdapter
 * whose items are spaced 15dp apart, and styles the input hint. The share button opens the
 * ShowShare panel, and each of its five target callbacks passes a label to t. The presenter comes
 * from creatPresenter, and the view-state callbacks do nothing here.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.IActVisionDetail;
import com.li.newhuangjinbo.mvp.adapter.CommentAdapter;
import com.li.newhuangjinbo.mvp.presenter.ActVisionDetailPresenter;
import com.li.newhuangjinbo.mvp.ui.ShowShare;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.FullyManager2;

public class ActVisionDetail extends MvpBaseActivityNoToolbar<ActVisionDetailPresenter> implements IActVisionDetail, View.OnClickListener {

    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_vision_detail);
        // The binder field belongs to the base class; binding must happen after setContentView so
        // that initRecyclerView and the hint setup find non-null views.
        binder = ButterKnife.bind(this);
        initRecyclerView();
        // The hint setup receives the hint text, the value 16 and the gray_be colour resolved from
        // resources.
        UiUtils.changeHint(etInput,16,getResources().getColor(R.color.gray_be),"说点什么 ...");

    }

    private void initRecyclerView() {
        FullyManager2 linearLayoutManager=new FullyManager2(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);
        CommentAdapter commentAdapter=new CommentAdapter(mContext);
        recyclerview.setAdapter(commentAdapter);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets a 15dp top gap converted to pixels, with
                // no side or bottom gap.
                outRect.set(0, DimenUtils.dp2px(15),0,0);
            }
        });
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public ActVisionDetailPresenter creatPresenter() {
        return new ActVisionDetailPresenter(this);
    }

    /**
     * Reached through the binding's click listener on iv_share; the switch branches on the view
     * id, so more ids can be added to the annotation.
     */
    @OnClick({R.id.iv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_share:
                // showShare returns the panel, so the listener is attached in the same chain.
                new ShowShare().showShare(mContext).setOnShareClickListner(new ShowShare.OnClickShareListner() {
                    @Override
                    public void clickQQ() {
                        t("clickqq");
                    }

                    @Override
                    public void clickZone() {
                        t("clickzone");
                    }

                    @Override
                    public void clickWechant() {
                        t("clickwechat");
                    }

                    @Override
                    public void clickWechatCircle() {
                        t("clickwechatcircle");
                    }

                    @Override
                    public void clickSina() {
                        t("clicksina");
                    }
                });
                break;
        }
    }


}
