/*
 * Shows RightBean items in two row types, title rows and detail rows, on top of RvAdapter. Each
 * item's isTitle flag picks the row type. getLayoutId maps that type to a layout, and
 * ClassifyHolder looks up only the views of that type. bindHolder works out the type again from
 * the position to choose which text view gets the item's name. Clicks reach the RvListener through
 * RvHolder.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.store.bean.RightBean;

import java.util.List;

public class ClassifyDetailAdapter extends RvAdapter<RightBean> {

    public ClassifyDetailAdapter(Context mContext, List<RightBean> list, RvListener listener) {
        super(mContext, list, listener);
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new ClassifyHolder(view, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Type 0 inflates the title layout; any other value, 1 included, inflates the detail
        // layout.
        return viewType == 0 ? R.layout.item_title : R.layout.item_classify_detail;
    }


    /**
     * Returns 0 for a title item and 1 otherwise; a position outside the list throws from
     * List.get.
     */
    @Override
    public int getItemViewType(int position) {
        // 设置行类型
        return list.get(position).isTitle() ? 0 : 1;
    }

    public class ClassifyHolder extends RvHolder<RightBean> {
        TextView tvTitle, tvCity;

        ImageView avatar;

        public ClassifyHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            // Only the views of this holder's type are looked up, so the other type's fields stay
            // null and bindHolder must branch on the same type.
            switch (viewType) {
                case 0: // 标题
                    tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    tvCity = (TextView) itemView.findViewById(R.id.tvCity);
                    avatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
                    break;
            }
        }

        /**
         * Takes the type from the adapter for this position, so it matches the views found in the
         * constructor as long as the item's title flag has not changed since the holder was
         * created.
         */
        @Override
        public void bindHolder(RightBean data, int position) {
            // 根据位置给不同类型的view控件赋值
            switch (ClassifyDetailAdapter.this.getItemViewType(position)) {
                case 0:// 标题
                    tvTitle.setText(data.getName());
                    break;
                case 1://城市列表项
                    tvCity.setText(data.getName());

                    break;
            }
        }
    }
}
