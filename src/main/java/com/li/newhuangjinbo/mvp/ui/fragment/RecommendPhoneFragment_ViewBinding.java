/*
 * Fills RecommendPhoneFragment's recyclerview and refreshData fields from views found by id under
 * the given root view, and sets them back to null on unbind. findRequiredViewAsType throws if a
 * view is missing or has the wrong type.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendPhoneFragment_ViewBinding implements Unbinder {
	private RecommendPhoneFragment target;

	@UiThread
	public RecommendPhoneFragment_ViewBinding(RecommendPhoneFragment target, View source) {
		this.target = target;

		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		target.refreshData = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshData'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RecommendPhoneFragment target = this.target;
		// target is cleared on the first unbind, so calling unbind a second time throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerview = null;
		target.refreshData = null;
	}
}
