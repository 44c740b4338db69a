/*
 * Empty marker interface; several view callbacks in this package extend it rather than the base
 * package's BaseView.
 */
package com.li.newhuangjinbo.mime.service.view;

public interface BaseView {
}
