/*
 * Shows the user's incoming comments as a paged, pull-to-refresh list, where each row shows the
 * commenter's avatar, name, time, comment text and a video cover. onViewCreated wires the
 * RecyclerView and SmartRefreshLayout and asks NewCommentListPresenter for page 1. Pull-down and
 * pull-up set the isRefresh and isLoadMore flags and the page number, then request again. The
 * presenter answers through afterGetData, afterRefresh, afterLoadMore or showErrorView, and each
 * one hands the full list to MyAdapter. Tapping a row posts a sticky VisionEvents carrying that
 * row's video and then opens VideoPlayActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.INewCommentList;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.NewCommentList;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.NewCommentListPresenter;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsComment extends LazyLoadFragment<NewCommentListPresenter> implements INewCommentList {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    Unbinder unbinder;
    /**
     * Both flags are sent with every request, and showErrorView reads isLoadMore to decide whether
     * to undo the page step.
     */
    public boolean isRefresh;
    public boolean isLoadMore;
    /**
     * Page numbers start at 1, and each request asks for pageSize entries.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    MyAdapter myAdapter;
    /**
     * Left empty: the first fetch happens in onViewCreated instead.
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
                // Adds a 3 dp gap, converted to pixels by DimenUtils, above every row and nothing
                // on the other sides.
                outRect.set(0, DimenUtils.dip2px(getContext(),3),0,0);
            }
        });

        refreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page is advanced before the request is sent, so a failure must roll it back.
                // For example, loading more from page 2 requests page 3, and an error returns
                // pageNo to 2.
                pageNo++;
                mPresenter.getCommentList(pageNo,pageSize,isRefresh,isLoadMore);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                // A refresh always starts again from the first page, whatever was loaded before.
                pageNo  = 1;
                mPresenter.getCommentList(pageNo,pageSize,isRefresh,isLoadMore);


            }
        });

        // The initial request goes out with both flags still at their default of false, which
        // tells it apart from a refresh or a load-more.
        mPresenter.getCommentList(pageNo,pageSize,isRefresh,isLoadMore);

    }
    @Override
    public int getLayoutId() {
        return R.layout.news_comment_fragment;
    }

    @Override
    public NewCommentListPresenter getPresenter() {
        return new NewCommentListPresenter(this);
    }

    /**
     * Only a failed load-more moves the page back, and clearing the flag keeps a later error from
     * moving it again. Both indicators are stopped because this method does not know which gesture
     * was running.
     */
    @Override
    public void showErrorView() {
        if (isLoadMore) {
            pageNo--;
            isLoadMore = false;
        }
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void afterGetData(List<NewCommentList.DataBean> data) {
        // The adapter keeps the given list reference itself, so the rows show exactly what the
        // presenter passed.
        myAdapter.setData(data);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterRefresh(List<NewCommentList.DataBean> data) {
        myAdapter.setData(data);
        myAdapter.notifyDataSetChanged();
        refreshlayout.finishRefresh();
    }

    @Override
    public void afterLoadMore(List<NewCommentList.DataBean> data) {
        // A load-more also replaces the adapter's list rather than adding to it, so the
        // presenter's list decides which rows appear.
        myAdapter.setData(data);
        myAdapter.notifyDataSetChanged();
        refreshlayout.finishLoadmore();
    }

    /**
     * Renders two row layouts, and getItemViewType picks between them from each entry's type.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public static final int ITEM1 = 1;
        public static final int ITEM2 = 2;
        /**
         * The list starts empty, so getItemCount returns 0 until data arrives.
         */
        List<NewCommentList.DataBean> data = new ArrayList<>();


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than ITEM1 gets the layout that includes the reply text.
            if(viewType == ITEM1){
                View view = View.inflate(getContext(),R.layout.new_comment_item1,null);
                return new MyViewHolder(view);
            }else {
                View view = View.inflate(getContext(),R.layout.new_comment_item2,null);
                return new WriteBackViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int itemtype = getItemViewType(position);
            NewCommentList.DataBean moudle = data.get(position);
            if(itemtype == ITEM1){
                MyViewHolder holder1 = (MyViewHolder) holder;
                ImageLoader.loadCircleImage(moudle.getUserImage(),holder1.iv_portrait);
                GlideApp.with(mContext).load(moudle.getViewImage()).centerCrop().into(holder1.iv_cover);
                ImageLoader.loadCornerImage(moudle.getViewImage(),holder1.iv_cover,10);
                // commentTime is a numeric string. Long.parseLong throws NumberFormatException if
                // it is not a number, and UiUtils then formats the parsed value for display.
                holder1.tv_time.setText(UiUtils.getStrChinaTime(Long.parseLong(moudle.getCommentTime())));
                holder1.tv_name.setText(moudle.getUserName());
                holder1.tv_comment.setText(moudle.getComment());
            }else {
                WriteBackViewHolder holder1 = (WriteBackViewHolder) holder;
                ImageLoader.loadCircleImage(moudle.getUserImage(),holder1.iv_portrait);
                GlideApp.with(mContext).load(moudle.getViewImage()).centerCrop().into(holder1.iv_cover);
                holder1.tv_time.setText(UiUtils.getStrChinaTime(Long.parseLong(moudle.getCommentTime())));
                holder1.tv_name.setText(moudle.getUserName());
                // The comment is prefixed with "我的评论:" ("My comment:"), and the reply text is
                // shown below it.
                holder1.tv_comment.setText("我的评论:"+moudle.getComment());
                holder1.tv_writeBack.setText(moudle.getWriteBack());
            }
            // A new listener is set on every bind, replacing the one from any earlier position
            // this holder showed, so a tap always acts on the entry bound last.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wraps this row's video in a one-item WeiShiBean list, with its cover, id and
                    // URL, for the player to read.
                    ArrayList<WeiShiBean.DataBean> list = new ArrayList<>();
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    WeiShiBean.DataBean dataBean = new WeiShiBean.DataBean();
                    dataBean.setCover(moudle.getViewImage());
                    dataBean.setViewId(moudle.getMicroviewId());
                    dataBean.setViewurl(moudle.videoUrl);
                    list.add(dataBean);

                    // The event describes a one-item playlist: page 0, size 10, start at position
                    // 0, type 22.
                    VisionEvents events = new VisionEvents();
                    events.viewid = dataBean.getViewId();
                    events.pagenum = 0;
                    events.pagesize = 10;
                    events.currentposition = 0;
                    events.datalist = list;
                    events.type = 22;
                    // The event is posted sticky before the activity starts, so the player still
                    // receives it if it subscribes after the post.
                    EventBus.getDefault().postSticky(events);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setData(List<NewCommentList.DataBean> data) {
            this.data = data;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 maps to the plain comment layout, and any other value maps to the reply
            // layout.
            return data.get(position).getType()==0?ITEM1:ITEM2;
        }

        /**
         * Caches the plain comment row's views once, so binding does not repeat findViewById.
         */
        class MyViewHolder extends RecyclerView.ViewHolder{
            ImageView iv_portrait;
            RoundImageView iv_cover;
            TextView tv_name;
            TextView tv_comment;
            TextView tv_time;
            public MyViewHolder(View view) {
                super(view);
                iv_cover = view.findViewById(R.id.iv_cover);
                iv_portrait = view.findViewById(R.id.iv_portrait);
                tv_time = view.findViewById(R.id.tv_time);
                tv_name = view.findViewById(R.id.tv_name);
                tv_comment = view.findViewById(R.id.tv_comment);
            }
        }

        /**
         * Same as MyViewHolder, plus the text view for the reply.
         */
        class  WriteBackViewHolder extends RecyclerView.ViewHolder{
            ImageView iv_portrait;
            RoundImageView iv_cover;
            TextView tv_name;
            TextView tv_comment;
            TextView tv_time;
            TextView tv_writeBack;
            public WriteBackViewHolder(View view) {
                super(view);
                iv_cover = view.findViewById(R.id.iv_cover);
                iv_portrait = view.findViewById(R.id.iv_portrait);
                tv_time = view.findViewById(R.id.tv_time);
                tv_name = view.findViewById(R.id.tv_name);
                tv_writeBack = view.findViewById(R.id.tv_writeback);
                tv_comment = view.findViewById(R.id.tv_comment);

            }
        }


    }

}
