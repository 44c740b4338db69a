/*
 * Callback pair that hands the implementer either a default-address result bean or an error
 * message.
 */
package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.DefaultAddressBean;

public interface EditReceiveAdapter extends Baseadapter {
    void onSuccess(DefaultAddressBean defaultAddressBean);

    void onError(String msg);
}
