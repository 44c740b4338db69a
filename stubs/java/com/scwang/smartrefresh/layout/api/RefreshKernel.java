// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshKernel): the handle a header gets in
// onInitialized. The app's header keeps nothing from it, so it has no members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
