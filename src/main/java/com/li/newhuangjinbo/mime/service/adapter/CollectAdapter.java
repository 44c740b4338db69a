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

import java.util.List;

/**
 * Rows of collected items. The checkbox area appears only while an item is in edit mode.
 */
public class CollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public CollectAdapter(@Nullable List<CollectBean> data) {
        super(R.layout.item_collect, data);
    }

    /**
     * This is one flag for the whole adapter, not one per row. A click on any row flips it for
     * every row.
     */
    boolean ischeck;

    @Override
    protected void convert(final BaseViewHolder helper, CollectBean item) {
        final RelativeLayout view = helper.getView(R.id.rl_cb);
        final CheckBox cb = helper.getView(R.id.cb_item);
        // Visibility is set both ways on every bind because holders are reused.
        if (item.isEdit()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.showToast(mContext, "点击我了");
                // The drawable follows the flag before it flips. Starting from false, the first
                // click shows sureno and sets the flag to true.
                if (ischeck) {
                    cb.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sure));
                } else {
                    cb.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sureno));
                }
                ischeck = !ischeck;

            }
        });

        // This is the same toggle as the outer area, without the toast. Both listeners flip the
        // same shared flag.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ischeck) {
                    cb.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sure));
                } else {
                    cb.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sureno));
                }
                ischeck = !ischeck;
            }
        });

    }


}
