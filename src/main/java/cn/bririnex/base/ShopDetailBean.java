/*
 * Holds one offline shop's detail as the backend answers it: ids, name, seller type, two address
 * texts, phone, discount and its end date, grade, a main picture and four store pictures, and map
 * coordinates. Nothing is checked when a value is set, and the status pair comes from BaseBean.
 */
package cn.bririnex.base;

import cn.bririnex.beans.BaseBean;

/** 实体店详情 (api/OfflineShop?id) */
public class ShopDetailBean extends BaseBean {
    /**
     * Kept as text, as the backend sends it, so no numeric parsing or range check happens here.
     */
    private String id;
    /**
     * A separate id from the shop's own id, also kept as plain text.
     */
    private String userId;
    private String shopPicUrl;
    private String shopName;
    private String sellerType;
    /**
     * address and detailAddress are two independent strings; neither is built from the other, so
     * callers showing a full address join them themselves.
     */
    private String address;
    private String detailAddress;
    private String phone;
    /**
     * A double with no range check, so any value the answer carries, including zero or negative,
     * is stored as given.
     */
    private double discount;
    /**
     * Stays a string, so no date parsing happens in this bean and an unreadable date is not
     * rejected here.
     */
    private String discountEndDate;
    private double offlineGrade;
    /**
     * The main picture and the four store pictures are separate fields, not a list, so a fifth
     * picture has no slot and any of them may be null when the answer leaves it out.
     */
    private String picMainPath;
    private String storePic1;
    private String storePic2;
    private String storePic3;
    private String storePic4;
    /**
     * Latitude and longitude default to 0.0 when absent, which is also a valid point, so a zero
     * here cannot by itself tell a missing position from a real one.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopPicUrl() {
        return shopPicUrl;
    }

    public void setShopPicUrl(String shopPicUrl) {
        this.shopPicUrl = shopPicUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSellerType() {
        return sellerType;
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDiscountEndDate() {
        return discountEndDate;
    }

    public void setDiscountEndDate(String discountEndDate) {
        this.discountEndDate = discountEndDate;
    }

    public double getOfflineGrade() {
        return offlineGrade;
    }

    public void setOfflineGrade(double offlineGrade) {
        this.offlineGrade = offlineGrade;
    }

    public String getPicMainPath() {
        return picMainPath;
    }

    public void setPicMainPath(String picMainPath) {
        this.picMainPath = picMainPath;
    }

    public String getStorePic1() {
        return storePic1;
    }

    public void setStorePic1(String storePic1) {
        this.storePic1 = storePic1;
    }

    public String getStorePic2() {
        return storePic2;
    }

    public void setStorePic2(String storePic2) {
        this.storePic2 = storePic2;
    }

    public String getStorePic3() {
        return storePic3;
    }

    public void setStorePic3(String storePic3) {
        this.storePic3 = storePic3;
    }

    public String getStorePic4() {
        return storePic4;
    }

    public void setStorePic4(String storePic4) {
        this.storePic4 = storePic4;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
