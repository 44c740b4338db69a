/*
 * Drives a recommendation feed with a fixed 15 rows, where the position alone picks one of five
 * layouts: a rolling ad carousel at 0, store grids at 1–7, self-made videos at 8–10, micro dramas
 * at 11–12 and live rows at 13–14. Most setup happens in the holder constructors, so it runs once
 * per created holder, not on each bind. onBindViewHolder only wires the share buttons of types 3
 * and 4 to a ShowShare dialog. The SquareRecommendBean from the constructor is read only by the
 * carousel's pager adapter.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.IconHintView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.mvp.ui.ShowShare;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.GaoSiUtils;
import com.li.newhuangjinbo.util.ImageLoader;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context mContext;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    public static final int TYPE4 = 4;
    public static final int TYPE5 = 5;

    /**
     * Read only when a ViewPagerAdapter is constructed, so its data and AD list must already be
     * present when the first carousel holder is created.
     */
    private SquareRecommendBean model;

    public RecommendAdapter(Context context, SquareRecommendBean model) {

        this.mContext = context;
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1–4 falls through to the live layout.
        if (viewType == TYPE1){
            //广告&首页&viewpager
            View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_viewpager_item, parent, false);
            return new MyViewHolder1(view);
        }else if(viewType == TYPE2){
            //商城&横向显示其他
            View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_store_item, parent, false);
            return new MyViewHolder2(view);
        }else if(viewType == TYPE3){
            //视频&自制
            View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_vision_item, parent, false);
            return new MyViewHolder3(view);
        }else if(viewType == TYPE4){
            //视频&微短剧
            View view = LayoutInflater.from(mContext).inflate(R.layout.micro_drama_item, parent, false);
            return new MyViewHodler4(view);
        }else{
            //视频&直播
            View view = LayoutInflater.from(mContext).inflate(R.layout.live_big_image_item, parent, false);
            return new MyViewHolder5(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the position, so this switch matches the holder class
        // that onCreateViewHolder chose for that position.
        switch (getItemViewType(position)){
            case TYPE1:

                break;

            case TYPE2:

                break;

            case TYPE3:
                MyViewHolder3 myViewHolder3 = (MyViewHolder3) holder;
                // The click listener is replaced on each bind. Each share target shows a toast
                // naming the chosen target.
                myViewHolder3.iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowShare showShare = new ShowShare();
                        showShare.showShare(mContext).setOnShareClickListner(new ShowShare.OnClickShareListner() {
                            @Override
                            public void clickQQ() {
                                ToastUtils.s(mContext,"clickQQ");
                            }

                            @Override
                            public void clickZone() {
                                ToastUtils.s(mContext,"clickZone");
                            }

                            @Override
                            public void clickWechant() {
                                ToastUtils.s(mContext,"clickWechant");
                            }

                            @Override
                            public void clickWechatCircle() {
                                ToastUtils.s(mContext,"clickWechatCircle");
                            }

                            @Override
                            public void clickSina() {
                                ToastUtils.s(mContext,"clickSina");
                            }
                        });
                    }
                });
                break;

            case TYPE4:
                MyViewHodler4 myViewHodler4 = (MyViewHodler4) holder;
                // The share dialog opens here too, but every target callback is empty, so choosing
                // one has no effect.
                myViewHodler4.iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowShare showShare = new ShowShare();
                        showShare.showShare(mContext).setOnShareClickListner(new ShowShare.OnClickShareListner() {
                            @Override
                            public void clickQQ() {

                            }

                            @Override
                            public void clickZone() {

                            }

                            @Override
                            public void clickWechant() {

                            }

                            @Override
                            public void clickWechatCircle() {

                            }

                            @Override
                            public void clickSina() {

                            }
                        });
                    }
                });
                break;

            case TYPE5:

                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and ignores the model; the ranges in getItemViewType split it as
        // 1+7+3+2+2.
        return 15;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: position 0 gives TYPE1, 9 gives TYPE3, 12 gives TYPE4, and 13 or 14 give
        // TYPE5.
        if (position == 0){//第一个是广告&首页&viewpager
            return TYPE1;
        }else if(position>0 && position<=7){//商城&横向显示其他
            return TYPE2;
        }else if(position > 7 && position <= 10){//视频&自制
            return TYPE3;
        }else if(position > 10 && position <= 12){//视频&微短剧
            return TYPE4;
        }else {//视频&直播;
            return TYPE5;
        }
    }

    /**
     * Each store holder gets its own nested three-column grid with a new
     * RecommendStoreitemAdapter, built once when the holder is created.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder{
        XRecyclerView recyclerView;
        public MyViewHolder2(View itemView) {
            super(itemView);
            recyclerView = (XRecyclerView) itemView.findViewById(R.id.recyclerview);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            RecommendStoreitemAdapter adapter = new RecommendStoreitemAdapter(mContext);
            recyclerView.setAdapter(adapter);
        }
    }

    class ViewPagerAdapter extends StaticPagerAdapter {

        /**
         * Initialized when the pager adapter is constructed, so it reads the model's AD list at
         * that time; getCount reports that list's size.
         */
        List<SquareRecommendBean.DataBean.ADBean> ad = model.getData().getAD();

        @Override
        public View getView(ViewGroup container, int position) {
            // A new ImageView is created for every page and filled from that ad's imageUrl.
            ImageView view = new ImageView(container.getContext());
            ImageLoader.load(ad.get(position).imageUrl, view, 0);
            return view;
        }

        @Override
        public int getCount() {
            return ad.size();
        }
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder{

        RollPagerView viewPager;
        public MyViewHolder1(View itemView) {
            super(itemView);
            // Configured in the constructor, so the carousel is set up once per holder: 1000 ms
            // between pages, 500 ms animations and icon indicators. The toast also appears once
            // each time such a holder is created.
            viewPager = (RollPagerView) itemView.findViewById(R.id.viewpager);

            //设置播放时间间隔
            viewPager.setPlayDelay(1000);
            //设置动画时长
            viewPager.setAnimationDurtion(500);
            //设置适配器
            viewPager.setAdapter(new ViewPagerAdapter());

            //图片指示器
            viewPager.setHintView(new IconHintView(mContext, R.drawable.viewpager4, R.drawable.viewpager3));
            ToastUtils.s(mContext,"viewpager动了");
        }
    }

    class MyViewHolder3 extends RecyclerView.ViewHolder{

        ImageView iv_left,iv_center,iv_right,iv_share;
        TextView tv_left,tv_right;
        public MyViewHolder3(View itemView) {
            super(itemView);
            iv_left = (ImageView) itemView.findViewById(R.id.iv_left);
            iv_center = (ImageView) itemView.findViewById(R.id.iv_center);
            iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);
            // applyBlur is run on each left and right image-and-text pair when the holder is
            // built, not on bind.
            new GaoSiUtils().applyBlur(iv_left, tv_left,mContext);
            new GaoSiUtils().applyBlur(iv_right, tv_right,mContext);
            iv_left.setFocusable(true);
            iv_left.requestFocus();
            iv_right.setFocusable(true);
            iv_right.requestFocus();
            iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
        }
    }

    class MyViewHodler4 extends RecyclerView.ViewHolder{

        ImageView iv_share;
        public MyViewHodler4(View itemView) {
            super(itemView);
            iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
        }
    }

    class MyViewHolder5 extends RecyclerView.ViewHolder{

        public LinearLayout ll_islive;//直播tag
        public MyViewHolder5(View itemView) {
            super(itemView);
        }
    }

}
