/*
 * Binds CompanyActivity's single edit field to the view with its id under a root view, which
 * defaults to the window's decor view. unbind clears the field again and refuses to run a second
 * time.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.custom.CustomEditText;

public class CompanyActivity_ViewBinding implements Unbinder {
    private CompanyActivity target;

    @UiThread
    public CompanyActivity_ViewBinding(CompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a CustomEditText.
        target.etCompanyContent = Utils.findRequiredViewAsType(source, R.id.et_company_content, "field 'etCompanyContent'", CustomEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompanyContent = null;
    }
}
