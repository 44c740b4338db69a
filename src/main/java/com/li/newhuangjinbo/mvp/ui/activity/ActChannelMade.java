/*
 * Lets the user arrange channels in a four-column grid. A fixed list of selected channels and a
 * list of all channels go to ChannelMadeAdapter, and its view types drive span sizes, spacing and
 * drag rules. Types 0 and 2 are full-width header rows, and types 1 and 3 are single cells for the
 * selected and the other channels. Dragging reorders a cell within its own section. Dropping an
 * other-channel cell on a selected cell instead adds that channel to the adapter's selected list.
 * Both lists live only in memory.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IChannelMade;
import com.li.newhuangjinbo.mvp.adapter.ChannelMadeAdapter;
import com.li.newhuangjinbo.mvp.presenter.ActChannelMadePresenter;
import com.li.newhuangjinbo.util.DimenUtils;

import java.util.ArrayList;

public class ActChannelMade extends MvpBaseActivity<ActChannelMadePresenter> implements IChannelMade {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Position 0 is a header and the selected channels follow it, so selected item i sits at
     * adapter position i + 1. The second header comes at 1 + size, and allList items start at 2 +
     * size.
     */
    ArrayList<String> selectList = new ArrayList<>();
    ArrayList<String> allList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("频道定制");
        initData();
        initRecyclerView();
    }

    private void initData() {
        selectList.add("关注");
        selectList.add("直播");
        selectList.add("小视频");
        selectList.add("影视");
        selectList.add("视频");
        selectList.add("相亲");
        selectList.add("公益");
        selectList.add("寻人");

        allList.add("榜单");
        allList.add("寻人");
        allList.add("关注");
        allList.add("直播");
        allList.add("相亲");
        allList.add("视频");
        allList.add("小视频");
        allList.add("影视");
        allList.add("电视台");
        allList.add("创投");
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);

        ChannelMadeAdapter channelMadeAdapter = new ChannelMadeAdapter(this);
        channelMadeAdapter.setData(selectList, allList);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = channelMadeAdapter.getItemViewType(position);
                // Headers take all four spans and channel cells take one, so each grid row holds
                // up to four channels.
                return itemViewType == 0 || itemViewType == 2 ? 4 : 1;
            }
        });
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The position comes from the view's layout params, so each cell's spacing follows
                // the adapter's current view type.
                int position = layoutParams.getViewAdapterPosition();
                int itemViewType = channelMadeAdapter.getItemViewType(position);
                if (itemViewType == 0) {//我的频道
                    outRect.set(0, 0, 0, DimenUtils.dp2px(8));
                }
                if (itemViewType == 1) {//我的频道每一项
                    outRect.set(DimenUtils.dp2px(10), DimenUtils.dp2px(16), DimenUtils.dp2px(10), DimenUtils.dp2px(16));
                }
                if (itemViewType == 2) {//其他频道
                    outRect.set(0, DimenUtils.dp2px(4), 0, DimenUtils.dp2px(8));
                }
                if (itemViewType == 3) {//其他频道每一项

                    outRect.set(DimenUtils.dp2px(10), DimenUtils.dp2px(16), DimenUtils.dp2px(10), DimenUtils.dp2px(16));
                }
            }
        });
        recyclerview.setAdapter(channelMadeAdapter);


        // The callback keeps ItemTouchHelper's default long-press dragging. onMove decides for
        // each pair of view types whether a drop is accepted.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //上下左右
                int upDown = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //不要左,只拖动
                return makeMovementFlags(upDown, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //拖动的position
                int fromPosition = viewHolder.getAdapterPosition();
                //目标position
                int targetPosition = target.getAdapterPosition();
                int fromItemType = channelMadeAdapter.getItemViewType(fromPosition);
                int targetItemType = channelMadeAdapter.getItemViewType(targetPosition);

                // Header rows can be neither dragged nor used as drop targets, and a selected cell
                // is never moved into the other section.
                if (fromItemType == 0 || targetItemType == 0 ||
                        targetItemType == 2 || fromItemType == 2 ) {
                    return false;
                }
                if(fromItemType == 1&&targetItemType == 3){
                    return false;
                }
                // Dropping an other-channel cell onto a selected cell appends that channel to the
                // adapter's selectList unless it is already there, then rebinds the whole grid
                // instead of moving the row. Example: with 8 selected channels the other section
                // starts at position 10, so a drag from position 12 reads allList index 12 - 2 - 8
                // = 2.
                if(fromItemType == 3&&targetItemType == 1){
                    int allListIndex=fromPosition-2-selectList.size();
                    String added= channelMadeAdapter.allList.get(allListIndex);
                    if (!channelMadeAdapter.selectList.contains(added)) {
                        channelMadeAdapter.selectList.add(added);
                    }
                    channelMadeAdapter.notifyDataSetChanged();
                    return true;
                } else {
                    // The row moves in its own list too, so a later drop reads the dragged channel.
                    ArrayList<String> list = fromItemType == 1 ? selectList : allList;
                    // first is the adapter position of the section's first cell: 1 for selected
                    // channels and 2 + selectList.size() for the others. Example: moving selected
                    // position 3 to position 5 removes index 2 and reinserts the item at index 4.
                    int first = fromItemType == 1 ? 1 : 2 + selectList.size();
                    list.add(targetPosition - first, list.remove(fromPosition - first));
                    channelMadeAdapter.notifyItemMoved(fromPosition, targetPosition);
                    return true;
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        touchHelper.attachToRecyclerView(recyclerview);
    }



    @Override
    public ActChannelMadePresenter creatPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_channel_made;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void addListeners() {

    }
}
