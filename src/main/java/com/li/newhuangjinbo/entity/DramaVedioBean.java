package com.li.newhuangjinbo.entity;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

/**
 * The reply of the user's published dramas list.
 */
public class DramaVedioBean extends BaseBean {
}
