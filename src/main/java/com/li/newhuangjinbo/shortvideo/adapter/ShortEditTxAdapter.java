/*
 * Shows a fixed set of six press-and-hold video effects, each with an image and a name. It
 * forwards every raw touch on an item to a listener, along with that effect's code and color. The
 * arrays are indexed by adapter position, so entry i of each describes the same effect, and the
 * item count comes from the codes array.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.shortvideo.model.GridType;

public class ShortEditTxAdapter extends RecyclerView.Adapter<ShortEditTxAdapter.EffectItemViewHolder>{


    private Context mContext;

    private FilterAdapter.OnItemClickListener mOnItemClickListener;

    private OnEffectTouchListener mOnEffectTouchListener;

    /**
     * All of these arrays must stay the same length as mEffectCodes, which sets the item count; a
     * shorter one throws when its index is bound, and the catch below only prints the error.
     */
    private String[] mEffectNames = {"抖动", "幻视", "灵魂出窍", "魔法","扭曲","信号"};
    private String[] mEffectPaths = {"liveshake", "livemegrim", "livesoulout","edgemagic","livefancy","livesignal"};
    /**
     * These are the codes passed to the touch listener; entry i pairs with the name, color and
     * image at index i.
     */
    private String[] mEffectCodes = {"LiveShake01","LiveMegrim01", "LiveSoulOut01","EdgeMagic01", "LiveFancy01_1","LiveSignal01"};
    /**
     * Color resource ids, resolved to color ints only when a touch is delivered.
     */
    private int[] mEffectColors = {R.color.effectBar1, R.color.effectBar2, R.color.effectBar3,R.color.effectBar4, R.color.effectBar5, R.color.effectBar6};
    private int[] mEffectImgId={R.drawable.dd,R.drawable.hj,R.drawable.lhcq,R.drawable.mf,R.drawable.s70,R.drawable.xh};

    public ShortEditTxAdapter(Context context) {
        mContext = context;
    }

    public void setEffectOnTouchListener(OnEffectTouchListener listener){
        mOnEffectTouchListener = listener;
    }

    public void setOnItemClickListener(FilterAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EffectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new EffectItemViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final EffectItemViewHolder holder, final int position) {
        try {
            int id=mEffectImgId[position];
            holder.mIcon.setImageResource(id);
            holder.mName.setText(mEffectNames[position]);
            // Every touch event, not only taps, goes to the listener, and its return value decides
            // whether this view consumes the gesture; with no listener the event is not consumed.
            holder.lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(mOnEffectTouchListener != null){
                        // Example: a touch at position 2 passes mEffectCodes[2] and the color
                        // resolved from R.color.effectBar3.
                        return mOnEffectTouchListener.onTouch(v, event, mEffectCodes[position], mContext.getResources().getColor(mEffectColors[position]));
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mEffectCodes.length;
    }

    public class EffectItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIcon;
        public TextView mName;
        public View lay;

        public EffectItemViewHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mName = (TextView) itemView.findViewById(R.id.name);
            // Touches are taken from the filter_item_tx view inside the shared filter_item layout.
            lay=itemView.findViewById(R.id.filter_item_tx);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(GridType type, int position);
    }

    /**
     * Called for each touch with the effect code and the resolved color int; returning true keeps
     * the gesture on that view.
     */
    public interface OnEffectTouchListener{
        boolean onTouch(View v, MotionEvent event, String effectCode, int color);
    }
}
