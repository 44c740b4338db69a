/*
 * Binds CollectBean items into item_collect rows through BaseQuickAdapter. Each row shows or hides
 * its checkbox area according to the item's edit flag. Selection is kept in an identity-based set
 * outside the beans, and the checkbox background is redrawn from that set on each bind and on each
 * tap. Tapping either the surrounding area or the checkbox itself flips the same entry in the set.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.CollectBean;
import com.li.newhuangjinbo.util.Tools;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public CollectAdapter(@Nullable List<CollectBean> data) {
        // Passes the row layout and the initial data, which may be null, to BaseQuickAdapter.
        super(R.layout.item_collect, data);
    }

    /**
     * This is one flag for the whole adapter, not one per row. Row check state is kept in
     * checkedItems instead.
     */
    boolean ischeck;

    /**
     * Membership is by object identity, not equals. Two equal beans that are distinct objects are
     * checked separately, and a bean replaced by a fresh object is shown as unchecked.
     */
    private final Set<CollectBean> checkedItems =
            Collections.newSetFromMap(new IdentityHashMap<CollectBean, Boolean>());

    @Override
    protected void convert(final BaseViewHolder helper, final CollectBean item) {
        final RelativeLayout view = helper.getView(R.id.rl_cb);
        final CheckBox cb = helper.getView(R.id.cb_item);
        if (item.isEdit()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // The background is taken from the set on every bind, so a recycled row shows its own
        // item's state rather than the previous item's.
        cb.setBackgroundDrawable(mContext.getResources().getDrawable(
                checkedItems.contains(item) ? R.drawable.sure : R.drawable.sureno));
        // Tapping the area shows a toast and then toggles this item's entry in the set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.showToast(mContext, "点击我了");
                // The row's state flips first, then the drawable follows the new state.
                if (!checkedItems.remove(item)) {
                    checkedItems.add(item);
                }
                if (checkedItems.contains(item)) {
                    cb.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sure));
                } else {
                    cb.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sureno));
                }

            }
        });

        // This is the same toggle as the outer area, without the toast. Both listeners flip the
        // same per-row state.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the item is absent, and in that case it is added, so
                // this pair of calls flips membership in one step.
                if (!checkedItems.remove(item)) {
                    checkedItems.add(item);
                }
                if (checkedItems.contains(item)) {
                    cb.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sure));
                } else {
                    cb.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sureno));
                }
            }
        });

    }


}
