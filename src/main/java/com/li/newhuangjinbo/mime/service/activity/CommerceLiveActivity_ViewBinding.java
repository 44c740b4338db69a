/*
 * Links CommerceLiveActivity's annotated fields to views found under a root view, and routes
 * clicks on the back icon, the agreement link and the apply text to onViewClicked. The constructor
 * does every lookup at once and keeps the three clickable views so unbind can later remove their
 * listeners. unbind also nulls every field and the target, and may run only once.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.suke.widget.SwitchButton;

public class CommerceLiveActivity_ViewBinding implements Unbinder {
    private CommerceLiveActivity target;

    /**
     * Kept only so unbind can remove the listeners attached in the constructor.
     */
    private View view2131296949;
    private View view2131296558;
    private View view2131296557;

    @UiThread
    public CommerceLiveActivity_ViewBinding(CommerceLiveActivity target) {
        // Uses the window's decor view as the root, so lookups cover the content set by
        // setContentView; binding therefore has to happen after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommerceLiveActivity_ViewBinding(final CommerceLiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout and names the field in its
        // message, so a layout that drops a view fails at bind time instead of later.
        target.headTitleStatus = Utils.findRequiredView(source, R.id.head_title_status, "field 'headTitleStatus'");
        // The same found view serves both as the field value and as the click source, so it is
        // looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131296949 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step, and throws if the view is missing or
        // of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", LinearLayout.class);
        target.commerceLiveSwitchBtn = Utils.findRequiredViewAsType(source, R.id.commerce_live_switch_btn, "field 'commerceLiveSwitchBtn'", SwitchButton.class);
        target.commerceLiveCheck1 = Utils.findRequiredViewAsType(source, R.id.commerce_live_check1, "field 'commerceLiveCheck1'", CheckBox.class);
        target.commerceLiveEdit1 = Utils.findRequiredViewAsType(source, R.id.commerce_live_edit1, "field 'commerceLiveEdit1'", EditText.class);
        target.commerceLiveCheck2 = Utils.findRequiredViewAsType(source, R.id.commerce_live_check2, "field 'commerceLiveCheck2'", CheckBox.class);
        target.commerceLiveEdit2 = Utils.findRequiredViewAsType(source, R.id.commerce_live_edit2, "field 'commerceLiveEdit2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commerce_live_click_xy, "field 'commerceLiveClickXy' and method 'onViewClicked'");
        target.commerceLiveClickXy = Utils.castView(view, R.id.commerce_live_click_xy, "field 'commerceLiveClickXy'", TextView.class);
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commerce_live_click_text, "field 'commerceLiveClickText' and method 'onViewClicked'");
        target.commerceLiveClickText = Utils.castView(view, R.id.commerce_live_click_text, "field 'commerceLiveClickText'", TextView.class);
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commerceLiveCheck3 = Utils.findRequiredViewAsType(source, R.id.commerce_live_check3, "field 'commerceLiveCheck3'", CheckBox.class);
        target.commerceLiveClickXyLayout = Utils.findRequiredViewAsType(source, R.id.commerce_live_click_xy_layout, "field 'commerceLiveClickXyLayout'", LinearLayout.class);
        target.commerceLiveSwitchLayout = Utils.findRequiredViewAsType(source, R.id.commerce_live_switch_layout, "field 'commerceLiveSwitchLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommerceLiveActivity target = this.target;
        // A second unbind call fails here, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding view references after unbinding.
        target.headTitleStatus = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlBack = null;
        target.commerceLiveSwitchBtn = null;
        target.commerceLiveCheck1 = null;
        target.commerceLiveEdit1 = null;
        target.commerceLiveCheck2 = null;
        target.commerceLiveEdit2 = null;
        target.commerceLiveClickXy = null;
        target.commerceLiveClickText = null;
        target.commerceLiveCheck3 = null;
        target.commerceLiveClickXyLayout = null;
        target.commerceLiveSwitchLayout = null;

        // Removing the listeners stops these views from calling back into the activity once it is
        // unbound.
        view2131296949.setOnClickListener(null);
        view2131296949 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
    }
}
