/*
 * Builds a fixed count of cards from live_big_image_item, and binding fills in nothing per
 * position. The two half-transparent drawables are created once in the constructor and shared by
 * every holder, which applies them to the money circle and pay box views. Each holder also sets up
 * its own horizontal inner RecyclerView backed by LiveEndorseAdapter with a spacing decoration,
 * and puts its card in the replay state.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.FullyManager2;
import com.li.newhuangjinbo.widget.IsLiveLinerLayout;

public class LiveBigImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;

    private int type; //付费与不付费
    /**
     * Built once per adapter, and the same drawable instance is set on every holder's view, so a
     * change to its state would show on all cards.
     */
    private final GradientDrawable circleDrwable;
    private final GradientDrawable recCircleDrawable;

    public LiveBigImageAdapter(Context context) {
        this.mContext = context;
        // Both drawables use the halftransparent color and differ only in the dp value: 19 for the
        // money circle and 13 for the pay box they are applied to.
        circleDrwable = UiUtils.setTextView(context.getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(19));
        recCircleDrawable = UiUtils.setTextView(context.getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(13));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent the item root's layout attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_big_image_item, null);

        return new LiveBigImageAdapter.MyviewHolder(view);
    }

    /**
     * Nothing is bound per position, so every card shows the state its holder set up at creation.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10 and does not depend on any data.
        return 10;
    }

    class MyviewHolder extends RecyclerView.ViewHolder {

        IsLiveLinerLayout ll_isLive;
        RecyclerView hRecyclerView;
        RelativeLayout rl_isNeedMoney;
        TextView tv_circle;
        LinearLayout ll_reccicle;

        public MyviewHolder(View view) {
            super(view);
            rl_isNeedMoney = view.findViewById(R.id.rl_is_need_money);
            tv_circle = view.findViewById(R.id.tv_money_circle);
            ll_reccicle = view.findViewById(R.id.ll_recircle);


            tv_circle.setBackgroundDrawable(circleDrwable);
            ll_reccicle.setBackgroundDrawable(recCircleDrawable);


            hRecyclerView = (RecyclerView) view.findViewById(R.id.h_recyclerview);
            //添加布局管理器
            FullyManager2 hLayoutManager = new FullyManager2(mContext, LinearLayoutManager.HORIZONTAL, false);
            hRecyclerView.setLayoutManager(hLayoutManager);
            //添加adapter
            LiveEndorseAdapter adapter = new LiveEndorseAdapter(mContext);
            hRecyclerView.setAdapter(adapter);
            // Adds 3dp left and right and 6dp top and bottom around each inner item; e.g. two
            // neighbouring items end up 6dp apart horizontally.
            hRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(DimenUtils.dp2px(3), DimenUtils.dp2px(6), DimenUtils.dp2px(3), DimenUtils.dp2px(6));
                }
            });


            ll_isLive = (IsLiveLinerLayout) view.findViewById(R.id.ll_islive);

            // Each card is put into the replay state through isBack, the same call the other
            // adapters use when isReplay() is true.
            ll_isLive.isBack();
        }
    }

}
