/*
 * Callback interface that receives the clicked View and its integer position.
 */
package com.li.newhuangjinbo.util.RecycleViewOnBottomListener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
