/*
 * Shows a detail screen as a two-column grid whose adapter decides, for each position, whether a
 * row fills the width or takes one cell. onCreate sets the toolbar title, then builds the list.
 * The span lookup and the item decoration both ask the same adapter for the view type. As a
 * result, type-2 items sit two per row with small side and bottom gaps, and every other type fills
 * a full row with no offsets. creatPresenter returns null, and the view-state callbacks have empty
 * bodies.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IRecommendGoodsDetail;
import com.li.newhuangjinbo.mvp.adapter.RecommendGoodsDetailAdapter;
import com.li.newhuangjinbo.mvp.presenter.RecommendGoodsDetailPresenter;
import com.li.newhuangjinbo.util.DimenUtils;

/**
 * 商品详情
 */
public class ActRecommendGoodsDetail extends MvpBaseActivity<RecommendGoodsDetailPresenter> implements IRecommendGoodsDetail {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_recommend_goods_detail;
    }

    @Override
    public RecommendGoodsDetailPresenter creatPresenter() {
        return null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("详情");

        initRecycerView();
    }

    private void initRecycerView() {
        // Two spans per row, so a span size of 2 gives a full-width row and 1 gives a half-width
        // cell. For example, four type-2 items in a row of positions fill two grid rows.
        GridLayoutManager manager = new GridLayoutManager(mContext,2);
        recyclerview.setLayoutManager(manager);
        // Declared final so the anonymous span lookup and item decoration below can ask it for
        // view types.
        final RecommendGoodsDetailAdapter recommendGoodsDetailAdapter = new RecommendGoodsDetailAdapter(mContext);
        recyclerview.setAdapter(recommendGoodsDetailAdapter);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // grid items (view type 2) take one column, everything else the full row
                int spanSize = 2;
                int itemViewType = recommendGoodsDetailAdapter.getItemViewType(position);
                if (itemViewType == 2){
                    spanSize =1;
                }
                return spanSize;

            }
        });

        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Takes this child's layout position and looks up its view type in the same
                // adapter the span lookup uses, so offsets and spans agree for each item.
                int itemPostion = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                int itemViewType = recommendGoodsDetailAdapter.getItemViewType(itemPostion);
                if (itemViewType == 2) {
                    // Type-2 cells get 3dp on the left and right and 8dp below. Other rows get no
                    // offset because outRect is left unchanged.
                    outRect.set(DimenUtils.dp2px(3), 0, DimenUtils.dp2px(3), DimenUtils.dp2px(8));
                }
            }
        });
    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected void setData() {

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
}
