/*
 * Shows a fixed coupon screen: onCreate only inflates activity_live_coupon, with no data loaded
 * and no listeners attached.
 */
package com.li.newhuangjinbo.live.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.li.newhuangjinbo.R;

public class LiveCouponActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_coupon);
    }
}
