/*
 * Adds nothing to BaseView, so implementors meet BaseView's contract alone.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

public interface IPersonalLive extends BaseView {


}
