/*
 * Shows a paged, pull-to-refresh list of likes the user received, with the liker's avatar, name,
 * time, a video cover and a label for what was liked. onViewCreated wires the RecyclerView and
 * SmartRefreshLayout and requests page 1 from NewsLovePresenter. Pull gestures set isRefresh,
 * isLoadMore and pageNum before asking again. The presenter answers through getData, afterRefresh,
 * afterLoadMore or showErrorView, each of which hands its list to MyAdapter. A tap opens either
 * the video player, through a sticky VisionEvents, or the drama detail screen, depending on the
 * like's clickType.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.INewsLove;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.NewLoveListBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.NewsLovePresenter;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewsLoveFragment extends LazyLoadFragment<NewsLovePresenter> implements INewsLove {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    Unbinder unbinder;
    /**
     * Passed with each request, and isLoadMore tells showErrorView whether the page number needs
     * rolling back.
     */
    public boolean isRefresh;
    public boolean isLoadMore;
    public int pageSize = 10;
    /**
     * Page numbers start at 1.
     */
    public int pageNum = 1;
    MyAdapter myAdapter;
    /**
     * Left empty: loading starts in onViewCreated.
     */
    @Override
    public void lazeLoad() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(manager);
        myAdapter = new MyAdapter();
        recyclerview.setAdapter(myAdapter);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Places a 3 dp top gap, converted by DimenUtils, above each row.
                outRect.set(0,DimenUtils.dip2px(getContext(),3),0,0);
            }
        });

        refreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page is incremented before the request, so a failure has to undo it. For
                // example, going from page 1 to 2 and failing brings pageNum back to 1.
                pageNum++;
                mPresenter.getLoveList(pageNum,pageSize,isRefresh,isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                // A refresh always returns to the first page.
                pageNum  = 1;
                mPresenter.getLoveList(pageNum,pageSize,isRefresh,isLoadMore);
            }
        });

        // The first request runs with both flags at their default of false.
        mPresenter.getLoveList(pageNum,pageSize,isRefresh,isLoadMore);
    }
    @Override
    public int getLayoutId() {
        return R.layout.news_love_fragment;
    }

    @Override
    public NewsLovePresenter getPresenter() {
        return new NewsLovePresenter(this);
    }

    /**
     * If isLoadMore is set, the page number goes back by one, and both the load-more and refresh
     * indicators are stopped.
     */
    @Override
    public void showErrorView() {
        if (isLoadMore) {
            pageNum--;
        }
        refreshlayout.finishLoadmore();
        refreshlayout.finishRefresh();

    }

    @Override
    public void getData(ArrayList<NewLoveListBean.NewData> data) {
        // The adapter stores this list reference as its data, and the whole list is redrawn.
        myAdapter.setData(data);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterRefresh(ArrayList<NewLoveListBean.NewData> data) {
        myAdapter.setData(data);
        myAdapter.notifyDataSetChanged();
        refreshlayout.finishRefresh();
    }

    @Override
    public void afterLoadMore(ArrayList<NewLoveListBean.NewData> data) {
        // A load-more also replaces the adapter's list rather than extending it.
        myAdapter.setData(data);
        myAdapter.notifyDataSetChanged();
        refreshlayout.finishLoadmore();

    }

    /**
     * Uses a single row layout, and the like's clickType decides the label, the comment box and
     * where a tap leads.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty, so no rows appear before the first response.
         */
        ArrayList<NewLoveListBean.NewData> data = new ArrayList<>();


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = View.inflate(getContext(),R.layout.news_love_item,null);
            return new MyViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MyViewHolder holder1 = (MyViewHolder) holder;
            NewLoveListBean.NewData moudle = data.get(position);
            ImageLoader.loadCircleImage(moudle.clickerImageUrl,holder1.iv_portrait);
            holder1.tv_name.setText(moudle.clickerName);
            // clickTime must be a numeric string, or Long.parseLong throws NumberFormatException.
            holder1.tv_time.setText(UiUtils.getStrChinaTime(Long.parseLong(moudle.clickTime)));

            GlideApp.with(mContext).load(moudle.videoImageUrl).
                    centerCrop().error(R.drawable.defalut_elephant).into(holder1.iv_cover);
            // Types 0 and 1 hide the comment box. Any other type shows it with the prefix "我的评论："
            // ("My comment:").
            if(moudle.clickType==0||moudle.clickType==1){
                holder1.ll_comment.setVisibility(View.GONE);
            }else {
                holder1.ll_comment.setVisibility(View.VISIBLE);
                holder1.tv_comment.setText("我的评论："+moudle.clickName);
            }

            // The label reads "liked your work" for 0 and 1, "liked your comment" for 2 and 3, and
            // "liked your reply comment" for 4 and for any other value.
            switch (moudle.clickType){
                case 0:
                    holder1.tv_zanwhat.setText("赞了你的作品");
                    break;
                case 1:
                    holder1.tv_zanwhat.setText("赞了你的作品");
                    break;
                case 2:
                    holder1.tv_zanwhat.setText("赞了你的评论");
                    break;
                case 3:
                    holder1.tv_zanwhat.setText("赞了你的评论");
                    break;
                case 4:
                    holder1.tv_zanwhat.setText("赞了你的回复评论");
                    break;
                default:
                    holder1.tv_zanwhat.setText("赞了你的回复评论");
                    break;


            }
            // The listener is replaced on each bind and uses the entry bound to this holder last.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Types 0, 2 and 4 play the video: a one-item list is built from the like's
                    // video, sent as a sticky event of type 23 with page 0, size 10 and position
                    // 0, and then VideoPlayActivity starts. The event is posted before the start
                    // so the player still finds it if it subscribes later.
                    if(moudle.clickType ==0||moudle.clickType == 2||moudle.clickType == 4){
                        ArrayList<WeiShiBean.DataBean> list = new ArrayList<>();
                        Intent intent = new Intent(mContext,VideoPlayActivity.class);
                        WeiShiBean.DataBean dataBean = new WeiShiBean.DataBean();
                        dataBean.setCover(moudle.videoImageUrl);
                        dataBean.setViewId(moudle.videoId);
                        dataBean.setViewurl(moudle.videoUrl);
                        list.add(dataBean);

                        VisionEvents events = new VisionEvents();
                        events.viewid = dataBean.getViewId();
                        events.pagenum = 0;
                        events.pagesize = 10;
                        events.currentposition = 0;
                        events.datalist = list;
                        events.type = 23;
                        EventBus.getDefault().postSticky(events);
                        mContext.startActivity(intent);


                    }else {
                        // All other types open ActMicroDramaDetail with the videoId as "dramaid",
                        // part 1 and tag -1.
                        Intent intent = new Intent(mContext, ActMicroDramaDetail.class);
                        intent.putExtra("dramaid",moudle.videoId);
                        intent.putExtra("partnum",1);
                        intent.putExtra("tag",-1);
                        mContext.startActivity(intent);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setData(ArrayList<NewLoveListBean.NewData> data) {
            this.data = data;
        }

        /**
         * Looks up the row's views once at creation, so binding can reuse them.
         */
        class MyViewHolder extends RecyclerView.ViewHolder{

            ImageView iv_portrait;
            RoundImageView iv_cover;
            TextView tv_name;
            TextView tv_comment;
            TextView tv_time;
            LinearLayout ll_comment;
            TextView tv_zanwhat;
            public MyViewHolder(View view) {
                super(view);
                iv_portrait = view.findViewById(R.id.iv_portrait);
                iv_cover = view.findViewById(R.id.iv_cover);
                tv_name = view.findViewById(R.id.tv_name);
                tv_comment = view.findViewById(R.id.tv_comment);
                tv_time = view.findViewById(R.id.tv_time);
                ll_comment = view.findViewById(R.id.ll_comment);
                tv_zanwhat = view.findViewById(R.id.tv_zanwhat);

            }
        }
    }
}
