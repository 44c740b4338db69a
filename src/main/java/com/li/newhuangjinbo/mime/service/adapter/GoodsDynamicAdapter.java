/*
 * Binds a list of strings to item_goods_dynamic rows; convert does nothing, so each row shows the
 * inflated layout with no per-item data.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.li.newhuangjinbo.R;

import java.util.List;

/**
 * 商品动态
 */
public class GoodsDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDynamicAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
