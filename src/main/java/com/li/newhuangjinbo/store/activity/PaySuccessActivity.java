/*
 * Shows a two-column grid list below one inflated header view, filled by a PaySuccessAdapter, and
 * closes when the back area is tapped. onCreate must set the layout and bind the views before it
 * configures the list, because the bound fields stay null until ButterKnife.bind runs.
 * Pull-to-refresh is turned off and the list is marked as having no more items to load.
 */
package com.li.newhuangjinbo.store.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.store.adapter.PaySuccessAdapter;
import com.li.newhuangjinbo.util.DimenUtils;

public class PaySuccessActivity extends BaseActivityNoToobar implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @BindView(R.id.shoppingcat_num)
    TextView shoppingcatNum;
    @BindView(R.id.recy_pay_success)
    XRecyclerView recyPaySuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Fills the @BindView fields, which every step below uses.
        ButterKnife.bind(this);

        recyPaySuccess.setLayoutManager(new GridLayoutManager(mContext, 2));
        View headerView = LayoutInflater.from(this).inflate(R.layout.heade_pay_success, null, false);
        recyPaySuccess.addHeaderView(headerView);
        recyPaySuccess.setPullRefreshEnabled(false);
        recyPaySuccess.setNoMore(true);
        PaySuccessAdapter adapter = new PaySuccessAdapter(this);
        recyPaySuccess.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 and 1 get no offset, and every later item gets 6dp of top spacing.
                // Position 2 is even, so it gets 3dp on its right edge. Position 3 is odd, so it
                // gets 3dp on its left edge, which leaves a 6dp gap between the two columns.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                if (position == 0 || position == 1) {
                    return;
                }
                if (position % 2 == 0) {
                    outRect.set(0, DimenUtils.dp2px(6), DimenUtils.dp2px(3), 0);
                } else {
                    outRect.set(DimenUtils.dp2px(3), DimenUtils.dp2px(6), 0, 0);
                }

            }
        });
        recyPaySuccess.setAdapter(adapter);

    }

    /**
     * The binding class calls this through its click listener on rl_back. Only rl_back is handled;
     * any other id does nothing.
     */
    @Override
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
