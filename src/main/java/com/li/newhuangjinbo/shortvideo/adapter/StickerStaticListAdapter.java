/*
 * Shows a fixed set of twelve sticker drawables and highlights at most one as selected. The
 * constructor fills the list with drawable resource ids, and each row shows its id as an image.
 * The adapter does not change the selection when a row is clicked. The click only passes the
 * resource id, the holder and its layout position to the listener, which must call
 * setSelectedPosition to move the highlight. The selected index is kept here, and each bind asks
 * the holder to show the selected or the plain background by comparing that index with the row's
 * own position.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.view.listview.TuSdkListSelectableCellViewInterface;

public class StickerStaticListAdapter  extends RecyclerView.Adapter<StickerStaticListAdapter.StickerHolder>{
    private List<Integer> list ;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no sticker is selected, so every row binds with the plain background.
     */
    private int mSelectedPosition = -1;
    private Context mContext;
    public StickerStaticListAdapter(){
        list =new ArrayList<>();
        list.add(R.drawable.t001);
        list.add(R.drawable.t002);
        list.add(R.drawable.t003);
        list.add(R.drawable.t004);
        list.add(R.drawable.t005);
        list.add(R.drawable.t006);
        list.add(R.drawable.t007);
        list.add(R.drawable.t008);
        list.add(R.drawable.t009);
        list.add(R.drawable.t010);
        list.add(R.drawable.t011);
        list.add(R.drawable.t012);

    }
    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept from the parent at view creation.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_sticker_static_list, null);
        return new StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(final StickerHolder holder, int position) {
        // The row's model is a drawable resource id, and the same id is shown by the image and
        // passed to the click listener.
        final int finalModel = list.get(position);
        // With mSelectedPosition 3, the row at position 3 gets the highlighted background and
        // every other row has its background cleared.
        holder.setSelectedPosition(mSelectedPosition, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The layout position is read when the click happens, not when the row was
                    // bound.
                    mOnItemClickListener.onClickItem(finalModel, holder, holder.getLayoutPosition());
                }
            }
        });
        holder.lsq_item_image.setImageResource(finalModel);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClickItem(int model, StickerHolder holder, int layoutPostion);
    }
    /**
     * A linear search that compares each stored resource id with groupId, widening the int to
     * long. It returns the first matching index or -1. For example, R.drawable.t003 gives 2.
     */
    public int getStickerCellViewPostision(long groupId) {
        if (list == null) return -1;
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)==groupId){
                pos=i;
                break;
            }
        }
        return pos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSelectedPosition(int selectedPostion) {
        setSelectedPosition(selectedPostion, true);
    }

    /**
     * With notifyChanged false, the new index is only stored and shows up the next time rows are
     * bound.
     */
    public void setSelectedPosition(int selectedPostion, boolean notifyChanged) {
        this.mSelectedPosition = selectedPostion;
        if (notifyChanged) notifyDataSetChanged();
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

                // The selected look is a background drawable loaded through TuSdkContext and set
                // on the wrapper layout around the image.
                lsq_item_wrap.setBackground(TuSdkContext.getDrawable(R.drawable.sticker_cell_background));
        }
        @Override
        public void onCellDeselected() {

                // Clearing the background is what removes the highlight that a recycled holder may
                // still carry from an earlier row.
                lsq_item_wrap.setBackground(null);

        }

        public void setSelectedPosition(int position, int cellPostion) {
            // A negative cell position leaves the current background as it is.
            if (cellPostion < 0) return ;
            if (this instanceof TuSdkListSelectableCellViewInterface) {
                boolean isSelected = position == cellPostion;
                // Only the cell at the selected index is drawn selected.
                if (!isSelected) {
                    onCellDeselected();
                } else {
                    onCellSelected(cellPostion);
                }
            }
        }
    }
}
