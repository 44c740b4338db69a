/*
 * Presenter whose data-loading hook is overridden with an empty body, so getData does nothing.
 */
package com.li.newhuangjinbo.store.presenter;

import com.li.newhuangjinbo.store.adapter.Basepresenter;

public class SortDetailPresenter extends Basepresenter {
    @Override
    protected void getData() {

    }

}
