package com.li.newhuangjinbo.store.bean;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * 收藏店铺 / 取消收藏店铺的结果
 */
public class CollectStoreBean extends BaseBean {
}
