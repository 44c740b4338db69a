package com.li.newhuangjinbo.mime.service.presenter.IPresenter;

/**
 * What the shop certification screen asks of its presenter: an upload token, deleting an uploaded
 * image, and registering the shop.
 */
public interface IOfficialAuthenticationPresenter {
    void getStorageToken(String fileName, String token, String fileGenre, String filePath);

    void deleteImage(String token, String imageId, String fileGenre);

    void registerShop(String token, String userId, String isSelf, String isLegal, String legalPerson,
                      String idNumber, String companyName, String licenseNo, String companyType, String industry,
                      String shopName, String address, String telephone, String licenseMerge,
                      String licenseImg, String codeImg, String taxImg, String legalPersonImg,
                      String logo, String authorizationImg, double lng, double lat);
}
