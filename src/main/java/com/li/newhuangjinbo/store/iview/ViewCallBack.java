/*
 * Generic callback that passes a view an int type code and a value.
 */
package com.li.newhuangjinbo.store.iview;

public interface ViewCallBack<V> {
    void refreshView(int type, V v);
}
