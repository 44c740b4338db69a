// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.RefreshState): the layout's states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
