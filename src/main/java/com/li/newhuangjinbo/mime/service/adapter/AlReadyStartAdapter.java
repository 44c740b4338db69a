/*
 * Binds a list of strings to rows of the item_already_start layout; convert sets nothing, so each
 * row shows that layout unchanged.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class AlReadyStartAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public AlReadyStartAdapter(ArrayList<String> data) {
        super(R.layout.item_already_start, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
