/*
 * Shows the RongCloud conversation list in a recycler view whose rows can be swiped sideways for
 * deletion. The list object is filled in place by loadConversations when the view is created and
 * again whenever a sticky RefreshConversationList event arrives. EventBus registration follows the
 * view, with register in onViewCreated and unregister in onDestroyView.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IFindTrading;
import com.li.newhuangjinbo.mvp.adapter.NewsAdapter;
import com.li.newhuangjinbo.mvp.event.RefreshConversationList;
import com.li.newhuangjinbo.mvp.presenter.FindTradingPresenter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息：私信会话列表，左右滑动删除会话；收到新私信或发出私信后（RefreshConversationList）重新读取
 */
public class FindTradingFragment extends LazyLoadFragment<FindTradingPresenter> implements IFindTrading {
    RecyclerView recyclerview;
    NewsAdapter newsAdapter;
    /**
     * Handed to the adapter and later refilled in place, which keeps the screen current as long as
     * the adapter keeps the same list it received.
     */
    List<Conversation> conversations = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview_conversations);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new NewsAdapter(getContext());
        newsAdapter.setData(conversations);
        recyclerview.setAdapter(newsAdapter);
        // Drag directions are 0 and swipes are allowed both ways, so rows can only be swiped away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Refuses every move, so rows are never reordered.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Deletion goes through the adapter using the row's current adapter position.
                newsAdapter.onItemDelete(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(recyclerview);
        // Registration comes after the adapter is built because a pending sticky event is
        // delivered during register, and refresh needs newsAdapter to be set.
        EventBus.getDefault().register(this);
        loadConversations();
    }

    private void loadConversations() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // The list is cleared before it is filled, so a null result leaves an empty screen
                // rather than old rows.
                conversations.clear();
                if (list != null) {
                    conversations.addAll(list);
                }
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refresh(RefreshConversationList event) {
        // Removing the sticky event stops it from being delivered again the next time the view is
        // created and registers.
        EventBus.getDefault().removeStickyEvent(event);
        // loadConversations uses newsAdapter, so nothing is loaded before the view is set up.
        if (newsAdapter != null) {
            loadConversations();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with register in onViewCreated. EventBus throws if the same subscriber registers
        // twice, so skipping this would break the next onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_trading_fragment;
    }

    @Override
    public FindTradingPresenter getPresenter() {
        // No presenter exists for this page; data comes straight from RongIMClient.
        return null;
    }

    /**
     * Loading happens in onViewCreated instead of here.
     */
    @Override
    public void lazeLoad() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }
}
