package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyAddressBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyConsBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyLabelBean;
import com.li.newhuangjinbo.mime.service.entity.ModifySexBean;
import com.li.newhuangjinbo.mime.service.entity.UserInfos;

/**
 * Callbacks for editing a personal profile: a storage token, a user lookup, head image, sex,
 * constellation and address updates, and one shared error string.
 */
public interface IPersonInfoView extends BaseView {
    void getStorageToken(QiniuTokenBean qiniuTokenBean);

    /**
     * The head-image result is typed as ModifyLabelBean, the same bean IMyLabelView uses for label
     * changes.
     */
    void modifyUserHeadImage(ModifyLabelBean data);

    void onError(String string);

    void findUserById(UserInfos data);

    /**
     * Gets the constellation as a plain String, while the modifyCons result arrives separately as
     * a ModifyConsBean.
     */
    void getConstellation(String data);

    /**
     * Region IDs are longs here, unlike the int IDs in IEditReceiveView.setAddress, and the
     * address text comes last.
     */
    void getAddress(long provanceId, long cityId, long districtId, String adress);

    void modifySex(ModifySexBean data);

    void modifyCons(ModifyConsBean data);

    void modifyAddress(ModifyAddressBean data);
}
