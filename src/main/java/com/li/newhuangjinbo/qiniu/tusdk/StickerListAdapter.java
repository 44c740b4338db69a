/*
 * A RecyclerView adapter over TuSDK sticker groups. Each cell shows a placeholder image, has the
 * group's name as its content description, and gets a highlighted background when selected. The
 * selection is one index kept by the adapter: setSelectedPosition stores it and rebinds every
 * cell, and each holder compares that index with its own position. Taps go to an optional listener
 * with the group, holder and current position, so the caller decides what a tap does. isDownloaded
 * looks the group up by id in the shared local sticker package.
 */
package com.li.newhuangjinbo.qiniu.tusdk;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.li.newhuangjinbo.R;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.view.listview.TuSdkListSelectableCellViewInterface;
import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;
import org.lasque.tusdk.modules.view.widget.sticker.StickerLocalPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态贴纸组列表：第 0 格为“无贴纸”，其余每格一个贴纸组，最多一个选中
 */
public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerHolder> {
    private List<StickerGroup> mStickerList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 matches no cell, so nothing is highlighted until a position is set.
     */
    private int mSelectedPosition = -1;

    public interface OnItemClickListener {
        void onClickItem(StickerGroup data, StickerHolder holder, int position);
    }

    public StickerListAdapter() {
    }

    public void setStickerList(List<StickerGroup> list) {
        // Null becomes an empty list, so getItemCount and indexOf never see null. A non-null list
        // is kept by reference, so later changes to it appear only after a notify.
        mStickerList = list == null ? new ArrayList<StickerGroup>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    /** 本地贴纸包里有这一组时为 true */
    public boolean isDownloaded(StickerGroup group) {
        return group != null && StickerLocalPackage.shared().getStickerGroup(group.groupId) != null;
    }

    /** 把贴纸组放进本地贴纸包，然后选中它所在的格 */
    public void downloadStickerGroup(StickerGroup group, StickerHolder holder) {
        StickerLocalPackage.shared().getStickerGroup(group.groupId);
        // indexOf gives -1 when the group is not in the list, which clears the highlight instead
        // of marking a cell.
        setSelectedPosition(mStickerList.indexOf(group));
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_static_list, parent, false);
        return new StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(final StickerHolder holder, int position) {
        final StickerGroup group = mStickerList.get(position);
        // Position 0 always gets the no-sticker image, and every other cell shares one preview
        // image.
        holder.lsq_item_image.setImageResource(position == 0 ? R.drawable.sticker_none : R.drawable.sticker_preview);
        holder.lsq_item_image.setContentDescription(group.name);
        holder.setSelectedPosition(mSelectedPosition, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The layout position is read at tap time, because the position bound here can
                    // be stale after items move.
                    mOnItemClickListener.onClickItem(group, holder, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStickerList.size();
    }

    public static class StickerHolder extends RecyclerView.ViewHolder implements TuSdkListSelectableCellViewInterface {
        public RelativeLayout lsq_item_wrap;
        public ImageView lsq_item_image;

        public StickerHolder(View itemView) {
            super(itemView);
            lsq_item_wrap = (RelativeLayout) itemView.findViewById(R.id.lsq_item_wrap);
            lsq_item_image = (ImageView) itemView.findViewById(R.id.lsq_item_image);
        }

        @Override
        public void onCellSelected(int position) {
            lsq_item_wrap.setBackground(TuSdkContext.getDrawable(R.drawable.sticker_cell_background));
        }

        @Override
        public void onCellDeselected() {
            lsq_item_wrap.setBackground(null);
        }

        public void setSelectedPosition(int selected, int cellPosition) {
            // Both branches set the background, so a recycled holder that was highlighted is
            // cleared when it is bound to another cell.
            if (selected == cellPosition) onCellSelected(cellPosition);
            else onCellDeselected();
        }
    }
}
