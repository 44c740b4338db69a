/*
 * Sets RecommendWechantFriend's recyclerview field to the XRecyclerView with id recyclerview under
 * the given root, and sets it back to null on unbind.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;

public class RecommendWechantFriend_ViewBinding implements Unbinder {
	private RecommendWechantFriend target;

	@UiThread
	public RecommendWechantFriend_ViewBinding(RecommendWechantFriend target, View source) {
		this.target = target;

		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RecommendWechantFriend target = this.target;
		// target becomes null after the first unbind, so a second call throws
		// IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerview = null;
	}
}
