package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.DefaultAddressBean;
import com.li.newhuangjinbo.mime.service.entity.DeleteAddressBean;
import com.li.newhuangjinbo.mime.service.entity.MyReceiveAddressBean;

/**
 * Callbacks for a receive-address list: the list result, an empty-state signal, an error message
 * and the results of deleting or defaulting an address.
 */
public interface ISiteListView extends BaseView {
    void onSuccess(MyReceiveAddressBean data);

    void showEmptyView();

    void onError(String msg);

    void onDeleteSuccess(DeleteAddressBean data);

    /**
     * The default-address result uses DefaultAddressBean, the same type
     * EditReceiveAdapter.onSuccess receives.
     */
    void onDefalutSuccess(DefaultAddressBean data);
}
