/*
 * Category list built on RvAdapter with a single row layout. Each row shows a category name and,
 * unless it is the selected row, an icon from the img array at the same index. setCheckedPosition
 * stores the selection and redraws all rows. bindHolder compares each row's position with the
 * stored selection to pick either the highlighted style or the plain style.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

import java.util.List;

public class SortAdapter extends RvAdapter<String> {

    private final Context context;
   /**
    * Indexed by row position, so the list may hold at most these sixteen icons; a seventeenth row
    * throws ArrayIndexOutOfBoundsException when it is bound.
    */
   private int[] img=new int[]{R.drawable.womenclothes,R.drawable.manclothes,R.drawable.hufu,R.drawable
           .book,R.drawable.food,R.drawable.nongchanpin,R.drawable
           .tour,R.drawable.xiangbao,R.drawable.gongyi,R.drawable
           .jiazhuang,R.drawable.jiazhuang, R.drawable.yule, R.drawable.yule, R.drawable.yule, R.drawable
           .yule, R.drawable.yule};//分类图片
    /**
     * Defaults to 0, so the first row looks selected until setCheckedPosition is called.
     */
    private int checkedPosition;// 选中的位置

    public SortAdapter(Context context, List<String> list, RvListener listener) {
        super(context, list, listener);
        this.context = context;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // Rebinding all rows repaints both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }


    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new SortHolder(view, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort_list;
    }

    private class SortHolder extends RvHolder<String> {
        private TextView tvName;
        private View mView;

        SortHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            mView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_sort);
        }

        @Override
        public void bindHolder(String bean, final int offset) {
            tvName.setText(bean);
             // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
             // set to the drawable's minimum size; for example, a 48 by 48 icon gets the bounds
             // 0,0,48,48.
             Drawable drawable=context.getResources().getDrawable(img[offset]);
             drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            // The selected row gets a white background, #E26DFF text and no icon; every other row
            // gets the toolbar background, white text and the icon on its left.
            if (offset == checkedPosition) {
                mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvName.setTextColor(Color.parseColor( "#E26DFF"));
                tvName.setCompoundDrawables(null,null,null,null);
            } else {
                mView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.toolbar_bg));
                tvName.setTextColor(Color.parseColor( "#FFFFFF"));
                tvName.setCompoundDrawables(drawable,null,null,null);

            }
        }
    }
}
