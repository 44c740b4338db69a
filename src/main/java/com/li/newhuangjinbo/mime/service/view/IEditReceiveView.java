package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.EditReceiveAddressBean;

/**
 * Callbacks that deliver a saved receive-address bean or an error message, and a setter that hands
 * over the chosen address pieces.
 */
public interface IEditReceiveView extends BaseView {
    void onSuccess(EditReceiveAddressBean data);

    void onError(String msg);

    /**
     * Here provance, city and area are ints, whereas IPersonInfoView.getAddress takes its IDs as
     * longs.
     */
    void setAddress(int provance, int city, int area, String address);


}
