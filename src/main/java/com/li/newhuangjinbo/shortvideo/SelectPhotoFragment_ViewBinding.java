/*
 * Sets SelectPhotoFragment's three annotated view fields from the inflated layout and routes
 * save-button clicks to its click method. Utils.findRequiredViewAsType fails if an id is missing
 * or has the wrong view type. unbind reverses this by clearing the fields and the click listener,
 * and it may run only once.
 */
package com.li.newhuangjinbo.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class SelectPhotoFragment_ViewBinding implements Unbinder {
    private SelectPhotoFragment target;

    private View viewSelectPhotoSave;

    @UiThread
    public SelectPhotoFragment_ViewBinding(final SelectPhotoFragment target, View source) {
        this.target = target;

        View view;
        target.selectPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_photo_recycler_view, "field 'selectPhotoRecyclerView'", RecyclerView.class);
        target.selectPhotoSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_photo_select_recycler_view, "field 'selectPhotoSelectRecyclerView'", RecyclerView.class);
        target.selectPhotoNum = Utils.findRequiredViewAsType(source, R.id.select_photo_num, "field 'selectPhotoNum'", TextView.class);
        // The save view is kept in a field so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.select_photo_save, "method 'click'");
        viewSelectPhotoSave = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // rapid double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPhotoFragment target = this.target;
        // The first unbind nulls target, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectPhotoRecyclerView = null;
        target.selectPhotoSelectRecyclerView = null;
        target.selectPhotoNum = null;

        viewSelectPhotoSave.setOnClickListener(null);
        viewSelectPhotoSave = null;
    }
}
