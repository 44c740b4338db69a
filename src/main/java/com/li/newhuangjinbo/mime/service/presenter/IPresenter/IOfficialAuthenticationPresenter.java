package com.li.newhuangjinbo.mime.service.presenter.IPresenter;

/**
 * What the shop certification screen asks of its presenter: an upload token, deleting an uploaded
 * image, and registering the shop.
 */
public interface IOfficialAuthenticationPresenter {
    void getStorageToken(String fileName, String token, String fileGenre, String filePath);

    void deleteImage(String token, String imageId, String fileGenre);

    void registerShop(String token, String realName, String phone, String idCard, String idcardFront,
                      String idCardBack, String license, String address, String province, String city,
                      String area, String shopName, String shopImage, String shopDescription,
                      String shopContact, String shopEmail, String shopWebsite, String shopOpenTime,
                      String business, String tags, double latitude, double longitude);
}
