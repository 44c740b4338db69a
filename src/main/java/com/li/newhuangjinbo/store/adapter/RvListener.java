/*
 * Receives item clicks with the clicked view's id and the row's adapter position.
 */
package com.li.newhuangjinbo.store.adapter;

public interface RvListener {

    void onItemClick(int viewId, int position);

}
