/*
 * Callback for an item at a position turning checked or unchecked.
 */
package com.li.newhuangjinbo.store.common;

public interface CheckListener {
    void check(int position, boolean checkState);
}
