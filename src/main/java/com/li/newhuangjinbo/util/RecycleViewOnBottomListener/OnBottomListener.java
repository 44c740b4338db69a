/*
 * Single-method callback interface with no arguments and no result.
 */
package com.li.newhuangjinbo.util.RecycleViewOnBottomListener;

public interface OnBottomListener {
    void onBottom();
}
