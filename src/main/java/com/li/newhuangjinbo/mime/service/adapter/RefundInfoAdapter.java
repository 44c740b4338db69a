/*
 * Hands a list of strings, which the annotation allows to be null, to BaseQuickAdapter, which
 * inflates the item_refund_info layout for each entry and calls convert to fill it.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.li.newhuangjinbo.R;

import java.util.List;

public class RefundInfoAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public RefundInfoAdapter(@Nullable List<String> data) {
        super(R.layout.item_refund_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
