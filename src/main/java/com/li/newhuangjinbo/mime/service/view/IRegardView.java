package com.li.newhuangjinbo.mime.service.view;

/**
 * Declares no methods and adds nothing to the base package's BaseView it extends.
 */
public interface IRegardView extends com.li.newhuangjinbo.base.BaseView {
}
