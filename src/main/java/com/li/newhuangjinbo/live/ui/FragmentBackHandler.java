/*
 * Declares a single back-press hook that returns a boolean.
 */
package com.li.newhuangjinbo.live.ui;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
