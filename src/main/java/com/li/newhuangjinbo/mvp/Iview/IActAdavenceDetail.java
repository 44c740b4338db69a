/*
 * Adds no methods to BaseView, so implementors meet only BaseView's contract.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

public interface IActAdavenceDetail extends BaseView {


}
