/*
 * Adapts publish entries to BaseQuickAdapter, which inflates item_publish_live_item for each row
 * and holds the given list; the annotation allows that list to be null. convert leaves each row's
 * views exactly as the layout provides them.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.MyPublishBean;

import java.util.List;

public class PublishLiveItemAdapter extends BaseQuickAdapter<MyPublishBean.DataBean, BaseViewHolder> {
    public PublishLiveItemAdapter(@Nullable List<MyPublishBean.DataBean> data) {
        super(R.layout.item_publish_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishBean.DataBean item) {

    }
}
