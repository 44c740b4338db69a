/*
 * Binds GoldListActivity's eleven view fields to their layout ids and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one looks
 * up each id under the given view and fails with an exception if a view is missing or of another
 * type. unbind nulls every field and the stored target, and a second call throws because target is
 * already null.
 */
package com.li.newhuangjinbo.live.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private GoldListActivity target;

    @UiThread
    public GoldListActivity_ViewBinding(GoldListActivity target) {
        // Searches the whole window, so the activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldListActivity_ViewBinding(GoldListActivity target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the view cannot be found.
        target.medalSilver1 = Utils.findRequiredViewAsType(source, R.id.medal_silver1, "field 'medalSilver1'", ImageView.class);
        target.medalSilverName1 = Utils.findRequiredViewAsType(source, R.id.medal_silver_name1, "field 'medalSilverName1'", TextView.class);
        target.medalSilverNumber1 = Utils.findRequiredViewAsType(source, R.id.medal_silver_number1, "field 'medalSilverNumber1'", TextView.class);
        target.medalGold1 = Utils.findRequiredViewAsType(source, R.id.medal_gold1, "field 'medalGold1'", ImageView.class);
        target.medalGoldName1 = Utils.findRequiredViewAsType(source, R.id.medal_gold_name1, "field 'medalGoldName1'", TextView.class);
        target.medalGoldNumber1 = Utils.findRequiredViewAsType(source, R.id.medal_gold_number1, "field 'medalGoldNumber1'", TextView.class);
        target.medalBronze1 = Utils.findRequiredViewAsType(source, R.id.medal_bronze1, "field 'medalBronze1'", ImageView.class);
        target.medalBronzeName1 = Utils.findRequiredViewAsType(source, R.id.medal_bronze_name1, "field 'medalBronzeName1'", TextView.class);
        target.medalBronzeNumber1 = Utils.findRequiredViewAsType(source, R.id.medal_bronze_number1, "field 'medalBronzeNumber1'", TextView.class);
        target.contributeFreshIv = Utils.findRequiredViewAsType(source, R.id.contribute_fresh_iv, "field 'contributeFreshIv'", ListView.class);
        target.refreshData = Utils.findRequiredViewAsType(source, R.id.refreshData, "field 'refreshData'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind reaches the exception above.
        this.target = null;

        // Dropping the view references keeps the activity object from holding on to the views
        // after unbinding.
        target.medalSilver1 = null;
        target.medalSilverName1 = null;
        target.medalSilverNumber1 = null;
        target.medalGold1 = null;
        target.medalGoldName1 = null;
        target.medalGoldNumber1 = null;
        target.medalBronze1 = null;
        target.medalBronzeName1 = null;
        target.medalBronzeNumber1 = null;
        target.contributeFreshIv = null;
        target.refreshData = null;
    }
}
