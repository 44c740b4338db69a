/*
 * Activity that only inflates its layout; it has no other behaviour of its own.
 */
package com.li.newhuangjinbo.store.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;

public class MoreGoosActivity extends BaseActivityNoToobar {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_goos);
    }
}
