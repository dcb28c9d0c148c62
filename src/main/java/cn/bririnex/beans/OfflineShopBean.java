/*
 * Holds one shop's full record: identity, contact, region values, coordinates, discount, picture
 * references, renewal and payment flags, and a status pair. It extends BaseBean and implements
 * Serializable. Each accessor reads or writes one field without checks. The status accessors
 * override BaseBean's, so the CustomStatus and CustomMessage fields here are what any caller sees.
 * Unlike the other fields, isPay starts true rather than at its type default.
 */
package cn.bririnex.beans;

import java.io.Serializable;

/**
 * 商户的实体
 */
public class OfflineShopBean extends BaseBean implements Serializable {
    /**
     * Fixed explicitly so Java serialization does not derive an ID from the class shape. Keeping
     * it unchanged lets data written before a compatible field change still be read. Changing it
     * makes older serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 694872568477468526L;
    private String ID;
    private String SystemUserID;
    private String IndustryCategory;
    private String IndustryName;
    private String ContactTel;
    private String Name;
    private String Address;
    /**
     * Area, Province and City are int values that default to 0 when unset, and nothing checks that
     * they belong together.
     */
    private int Area;
    private int Province;
    private int City;
    /**
     * Double here, so fractional coordinates are kept. Latitude below is set separately, and the
     * pair is never range-checked.
     */
    private double Longitude;
    private double Latitude;
    private String DetailAddress;
    private String MainBusiness;
    private String ShopIntro;
    /**
     * Whole-number distance; setDistance takes an int, so the caller must round or cast any
     * fractional value.
     */
    private int Distance;
    /**
     * Stored as given, with no scale or range check.
     */
    private double Discount;
    /**
     * Plain String, so no date parsing or validation happens on set.
     */
    private String DiscountEndDate;
    private String PictureID;
    /**
     * Kept as a String, so leading zeros or letters survive unchanged.
     */
    private String InviteCode;
    /**
     * Int status with no allowed values enforced; 0 when unset.
     */
    private int Status;
    private String Remark;
    /**
     * PictureUrl and QiNiuUrl are separate Strings; nothing derives one from the other or from
     * PictureID.
     */
    private String PictureUrl;
    private String CreateUserID;
    private String UpdateUserID;
    private String QiNiuUrl;
    /**
     * The Key-prefixed and IDOfflineShop-prefixed picture fields are all Strings here and are
     * stored independently, so setting one does not fill its counterpart.
     */
    private String KeyOfflineShopFace;
    private String KeyOfflineShopBusinessLicence;
    private String KeyOfflineShopInteriorOne;
    private String KeyOfflineShopInteriorTwo;
    private String IDOfflineShopFace;
    private String IDOfflineShopBusinessLicence;
    private String IDOfflineShopInteriorOne;
    private String IDOfflineShopInteriorTwo;
    /**
     * Read with isIsNeedRenewal and written with setIsNeedRenewal; false until set.
     */
    private boolean IsNeedRenewal;
    private int CustomStatus;
    private String CustomMessage;


    /**
     * Starts true, so a bean built without calling setIsPay reports true. It is read through
     * getIsPay, not through a method named isPay.
     */
    private boolean isPay = true;

    public boolean getIsPay() {
        return isPay;
    }

    public void setIsPay(boolean pay) {
        isPay = pay;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSystemUserID() {
        return SystemUserID;
    }

    public void setSystemUserID(String SystemUserID) {
        this.SystemUserID = SystemUserID;
    }

    public String getIndustryCategory() {
        return IndustryCategory;
    }

    public void setIndustryCategory(String IndustryCategory) {
        this.IndustryCategory = IndustryCategory;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String IndustryName) {
        this.IndustryName = IndustryName;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public void setContactTel(String ContactTel) {
        this.ContactTel = ContactTel;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getProvince() {
        return Province;
    }

    /**
     * The parameter's case differs from the field's, so the plain assignment reaches the field
     * without this. Renaming the parameter to Province would make it assign to itself.
     */
    public void setProvince(int province) {
        Province = province;
    }

    public int getCity() {
        return City;
    }

    public void setCity(int city) {
        City = city;
    }

    public int getArea() {
        return Area;
    }

    public void setArea(int area) {
        Area = area;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String DetailAddress) {
        this.DetailAddress = DetailAddress;
    }

    public String getMainBusiness() {
        return MainBusiness;
    }

    public void setMainBusiness(String MainBusiness) {
        this.MainBusiness = MainBusiness;
    }

    public String getShopIntro() {
        return ShopIntro;
    }

    public void setShopIntro(String ShopIntro) {
        this.ShopIntro = ShopIntro;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public String getDiscountEndDate() {
        return DiscountEndDate;
    }

    public void setDiscountEndDate(String DiscountEndDate) {
        this.DiscountEndDate = DiscountEndDate;
    }

    public String getPictureID() {
        return PictureID;
    }

    public void setPictureID(String PictureID) {
        this.PictureID = PictureID;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(String InviteCode) {
        this.InviteCode = InviteCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * The doubled "is" prefix comes from the field name IsNeedRenewal, and callers must use this
     * exact method name.
     */
    public boolean isIsNeedRenewal() {
        return IsNeedRenewal;
    }

    public void setIsNeedRenewal(boolean isNeedRenewal) {
        IsNeedRenewal = isNeedRenewal;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public String getCreateUserID() {
        return CreateUserID;
    }

    public void setCreateUserID(String CreateUserID) {
        this.CreateUserID = CreateUserID;
    }

    public String getUpdateUserID() {
        return UpdateUserID;
    }

    public void setUpdateUserID(String UpdateUserID) {
        this.UpdateUserID = UpdateUserID;
    }

    public String getQiNiuUrl() {
        return QiNiuUrl;
    }

    public void setQiNiuUrl(String QiNiuUrl) {
        this.QiNiuUrl = QiNiuUrl;
    }

    public String getKeyOfflineShopBusinessLicence() {
        return KeyOfflineShopBusinessLicence;
    }

    public void setKeyOfflineShopBusinessLicence(String KeyOfflineShopBusinessLicence) {
        this.KeyOfflineShopBusinessLicence = KeyOfflineShopBusinessLicence;
    }

    public String getKeyOfflineShopFace() {
        return KeyOfflineShopFace;
    }

    public void setKeyOfflineShopFace(String KeyOfflineShopFace) {
        this.KeyOfflineShopFace = KeyOfflineShopFace;
    }

    public String getKeyOfflineShopInteriorOne() {
        return KeyOfflineShopInteriorOne;
    }

    public void setKeyOfflineShopInteriorOne(String KeyOfflineShopInteriorOne) {
        this.KeyOfflineShopInteriorOne = KeyOfflineShopInteriorOne;
    }

    public String getKeyOfflineShopInteriorTwo() {
        return KeyOfflineShopInteriorTwo;
    }

    public void setKeyOfflineShopInteriorTwo(String KeyOfflineShopInteriorTwo) {
        this.KeyOfflineShopInteriorTwo = KeyOfflineShopInteriorTwo;
    }

    public String getIDOfflineShopBusinessLicence() {
        return IDOfflineShopBusinessLicence;
    }

    public void setIDOfflineShopBusinessLicence(String IDOfflineShopBusinessLicence) {
        this.IDOfflineShopBusinessLicence = IDOfflineShopBusinessLicence;
    }

    public String getIDOfflineShopFace() {
        return IDOfflineShopFace;
    }

    public void setIDOfflineShopFace(String IDOfflineShopFace) {
        this.IDOfflineShopFace = IDOfflineShopFace;
    }

    public String getIDOfflineShopInteriorOne() {
        return IDOfflineShopInteriorOne;
    }

    public void setIDOfflineShopInteriorOne(String IDOfflineShopInteriorOne) {
        this.IDOfflineShopInteriorOne = IDOfflineShopInteriorOne;
    }

    public String getIDOfflineShopInteriorTwo() {
        return IDOfflineShopInteriorTwo;
    }

    public void setIDOfflineShopInteriorTwo(String IDOfflineShopInteriorTwo) {
        this.IDOfflineShopInteriorTwo = IDOfflineShopInteriorTwo;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int Distance) {
        this.Distance = Distance;
    }

    /**
     * Reads this class's CustomStatus; through dynamic dispatch, a caller holding a BaseBean
     * reference to this object gets the same value.
     */
    @Override
    public int getCustomStatus() {
        return CustomStatus;
    }

    @Override
    public void setCustomStatus(int CustomStatus) {
        this.CustomStatus = CustomStatus;
    }

    @Override
    public String getCustomMessage() {
        return CustomMessage;
    }

    /**
     * Stores the message in this class's field only. setCustomMessage(null) is accepted, and
     * getCustomMessage then returns null.
     */
    @Override
    public void setCustomMessage(String CustomMessage) {
        this.CustomMessage = CustomMessage;
    }
}
