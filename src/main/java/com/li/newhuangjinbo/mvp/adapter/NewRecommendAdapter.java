/*
 * Renders the recommend square as one header row: getItemCount returns 1, so only position 0, of
 * type ITEM1, is created and bound. The header holds an auto-playing ad banner, five text links
 * that each open a different activity, and four nested lists. MyViewHolder1's constructor sets up
 * the banner adapter, layout managers, item decorations and the shop adapter once.
 * onBindViewHolder then gives the live, micro-video and drama lists fresh adapters built from the
 * model passed to the constructor. The banner reads model.getData().getAD() when the holder is
 * created, so the model must already hold its data at that point.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.IconHintView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActAttention;
import com.li.newhuangjinbo.mvp.ui.activity.ActLive;
import com.li.newhuangjinbo.mvp.ui.activity.ActNewDrama;
import com.li.newhuangjinbo.mvp.ui.activity.ActRecommendNear;
import com.li.newhuangjinbo.mvp.ui.activity.ActVision;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.ImageLoader;

import java.util.List;

public class NewRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM1 = 1;
    public static final int ITEM2 = 2;
    Context mContext;
    SquareRecommendBean model;


    public NewRecommendAdapter(Context mContext, SquareRecommendBean model) {
        this.mContext=mContext;
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType==ITEM1){
            return new MyViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.new_recommend_head_item, parent, false));
        }
        return new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.new_recommend_item, parent, false));
    }

    /**
     * Inner, non-static class: it reads the enclosing adapter's model, and captures the AD list
     * when it is constructed, so later changes to the model's AD list reference are not seen.
     */
    public class ViewPagerAdapter   extends StaticPagerAdapter {
        List<SquareRecommendBean.DataBean.ADBean> ad = model.getData().getAD();

        @Override
        public View getView(ViewGroup container, int position) {
            // Each banner page is a new ImageView sized by the pager container, loaded from the ad
            // at that position.
            ImageView view = new ImageView(container.getContext());

            ImageLoader.load(ad.get(position).imageUrl,view,0);

            return view;
        }

        @Override
        public int getCount() {
            // Page count equals the number of ads; an empty AD list gives an empty banner.
            return ad.size();
        }
    }

    /**
     * 第一个holder,用来实现头布局
     */
     class MyViewHolder1 extends RecyclerView.ViewHolder  implements View.OnClickListener {
        ImageView iv_ad;
        RollPagerView viewPager;
        RecyclerView topRecyclerview;
        RecyclerView secondRecyclerview;
        RecyclerView thirdRecyclerview;
        RecyclerView shopRecyclerview;
        TextView tv_toLive;//到直播
        TextView tv_tomicrodrama;//到微剧
        TextView tv_tovision;//到微视
        TextView tv_toattention;//到顶部关注
        TextView tv_tonear;//到附近

        /**
         * Looks up every header view by id and configures the banner and the nested lists here,
         * once per holder, so onBindViewHolder only has to attach data adapters.
         */
        public MyViewHolder1(View view) {
            super(view);
            iv_ad = (ImageView) view.findViewById(R.id.iv_ad);
            viewPager =(RollPagerView)view.findViewById(R.id.viewpager);
            topRecyclerview = (RecyclerView) view.findViewById(R.id.top_recyclerview);
            thirdRecyclerview = (RecyclerView) view.findViewById(R.id.third_recyclerview);
            secondRecyclerview = (RecyclerView) view.findViewById(R.id.sencond_recyclerview);
            shopRecyclerview = (RecyclerView) view.findViewById(R.id.recyclerview_shop);
            tv_toLive = (TextView) view.findViewById(R.id.tv_tolive);
            tv_tomicrodrama = (TextView) view.findViewById(R.id.tv_tomicrodrama);
            tv_tovision = (TextView) view.findViewById(R.id.tv_tovision);
            tv_toattention = (TextView) view.findViewById(R.id.tv_toattention);
            tv_tonear = (TextView) view.findViewById(R.id.tv_tonear);

            // findViewById returns null when the inflated layout lacks an id, so each link only
            // gets this holder as its click handler if it exists; onClick then dispatches by id.
            if(tv_toLive!=null){
                tv_toLive.setOnClickListener(this);
            }
            if (tv_tomicrodrama!=null){
                tv_tomicrodrama.setOnClickListener(this);
            }
            if (tv_tovision!=null){
                tv_tovision.setOnClickListener(this);
            }
            if (tv_toattention!=null){
                tv_toattention.setOnClickListener(this);
            }
            if (tv_tonear!=null){
                tv_tonear.setOnClickListener(this);
            }

            if (viewPager!=null){
                viewPager.setPlayDelay(1000);//设置轮播延时
                viewPager.setAnimationDurtion(500);//设置过渡时间
                 // Creating ViewPagerAdapter here is what captures the AD list, so the banner
                 // content is fixed per holder.
                 viewPager.setAdapter(new ViewPagerAdapter());
                // IconHintView draws the page indicator using the two given drawables.
                viewPager.setHintView(new IconHintView(mContext, R.drawable.viewpager4, R.drawable.viewpager3));
            }


            //右侧推荐
            if(topRecyclerview!=null){
                // Horizontal single-row list; its adapter is attached in onBindViewHolder.
                topRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            }

            //重磅推荐
            if(secondRecyclerview!=null){

                secondRecyclerview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                // Adds a 6dp gap to the right of every item, with no offset on the other sides.
                secondRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.set(0,0, DimenUtils.dp2px(6),0);
                    }
                });
            }
            //热门微剧
            if(thirdRecyclerview!=null){
                // With HORIZONTAL orientation the 2 spans are rows: items fill two rows and scroll
                // sideways, e.g. 6 dramas form 3 columns of 2.
                GridLayoutManager manager = new GridLayoutManager(mContext,2,GridLayoutManager.HORIZONTAL,false);
                thirdRecyclerview.setLayoutManager(manager);

            }
            //店铺
            if(shopRecyclerview!=null){

                // Five columns that stack vertically, e.g. 12 stores fill two full rows and two
                // cells of a third.
                GridLayoutManager manager = new GridLayoutManager(mContext,5,GridLayoutManager.VERTICAL,false);
                shopRecyclerview.setLayoutManager(manager);

                // The shop adapter is created here without data and is not replaced in
                // onBindViewHolder.
                NewRecommendShopAdapter shopAdapter = new NewRecommendShopAdapter(mContext);
                shopRecyclerview.setAdapter(shopAdapter);

                shopRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each shop cell gets 7dp on the left and right and 6dp on top, none at
                        // the bottom.
                        outRect.set(DimenUtils.dp2px(7),DimenUtils.dp2px(6),DimenUtils.dp2px(7),0);
                    }
                });
            }

        }

        @Override
        public void onClick(View view) {
            // Ids not listed fall through and do nothing; each case starts its activity from
            // mContext.
            switch (view.getId()) {
                case R.id.tv_tolive://跳转到直播界面
                    Intent intent = new Intent(mContext, ActLive.class);
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_tomicrodrama://跳转到微剧页面
                    Intent intentMicroDrama = new Intent(mContext, ActNewDrama.class);
                    mContext.startActivity(intentMicroDrama);
                    break;
                case R.id.tv_tonear://跳转到附近的直播页面
                    Intent nearIntent = new Intent(mContext, ActRecommendNear.class);
                    mContext.startActivity(nearIntent);
                    break;
                case R.id.tv_toattention://跳转到顶部关注页面
                    Intent attentIntent = new Intent(mContext, ActAttention.class);
                    mContext.startActivity(attentIntent);
                    break;
                case R.id.tv_tovision://跳转到微视页面
                    Intent visionIntent = new Intent(mContext, ActVision.class);
                    mContext.startActivity(visionIntent);
                    break;
            }

        }
    }

    /**
     * 第二个holder,用来实现列表类型的布局
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder  {

        public MyViewHolder2(View view) {
            super(view);


        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // The type is recomputed from the position; only ITEM1 has bind logic, any other type
        // leaves its holder untouched.
        int itemViewType = getItemViewType(i);
        if(itemViewType==ITEM1){

                    SquareRecommendBean.DataBean data = this.model.getData();
                    MyViewHolder1 myViewHolder1 = (MyViewHolder1)holder;


                    // The isEmpty check keeps get(0) from throwing when there are no ads; the
                    // first ad's image also goes into iv_ad above the banner.
                    if (!data.getAD().isEmpty()) {
                        ImageLoader.load(data.getAD().get(0).imageUrl,myViewHolder1.iv_ad,0);//首个广告位置的图片
                    }

                    //主播列表,设置适配器
                    List<SquareRecommendBean.DataBean.LivingBean> livingList = data.getLiving();

                    // A new adapter is created on every bind and replaces the old one, while the
                    // layout managers and decorations from the constructor stay in place.
                    myViewHolder1.topRecyclerview.setAdapter(new NewSquareTopAdapter(mContext,livingList));
                    //重磅推荐,微视
                    List<SquareRecommendBean.DataBean.MicroViewListBean> vedioList = data.getMicroViewList();
                    NewRecommendVisionAdapter vedioAdapter = new NewRecommendVisionAdapter(mContext, vedioList);
                    myViewHolder1.secondRecyclerview.setAdapter(vedioAdapter);

                    //热门微剧
                    List<SquareRecommendBean.DataBean.MicroDramaListBean> microDrama = data.getMicroDramaList();
                    NewRecommendMicroAdapter microAdapter = new NewRecommendMicroAdapter(mContext, microDrama);
                    myViewHolder1.thirdRecyclerview.setAdapter(microAdapter);

        }

    }

    @Override
    public int getItemCount() {
        // Always one row, the header.
        return 1;
    }


    @Override
    public int getItemViewType(int i) {
        // Position 0 is the header; any other position would map to ITEM2.
        if(i==0){
            return ITEM1;
        }else {
            return ITEM2;
        }
    }
}
