// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): how a header moves.
// Translate: the header slides down together with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
