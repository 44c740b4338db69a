package com.li.newhuangjinbo;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 让 Glide 生成 GlideApp / GlideRequests / GlideRequest
 */
@GlideModule
public final class GoldLivingGlideModule extends AppGlideModule {
}
