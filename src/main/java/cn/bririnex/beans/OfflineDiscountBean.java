/*
 * Describes one discount shop entry with identity, contact, location, discount, picture and
 * distance fields, and extends BaseBean. Every accessor is a straight read or write of one field
 * with no checks. The four status accessors carry @Override, so they replace methods BaseBean
 * declares, and calls made through a BaseBean reference read this class's CustomStatus and
 * CustomMessage. Many fields are typed Object, so the bean holds whatever value it is given and
 * callers must check or cast what they read.
 */
package cn.bririnex.beans;

/**
 * 查询离你最近的五家折扣店
 */
public class OfflineDiscountBean extends BaseBean{

    /**
     * Object-typed, like several fields below, so getRemark returns the value exactly as set. Code
     * expecting text should test the type or use String.valueOf, which turns null into the text
     * "null".
     */
    private Object Remark;
    private Object InviteCode;
    private int Status;
    private String CreateUserID;
    private String UpdateUserID;
    /**
     * Backs the overridden getCustomMessage, so this field is what callers see whether they hold
     * the object as this type or as BaseBean.
     */
    private String CustomMessage;
    private int CustomStatus;
    private String ID;
    private String SystemUserID;
    private String IndustryCategory;
    /**
     * Object, even though IndustryCategory above is a String; the two are set separately and
     * nothing keeps them consistent.
     */
    private Object IndustryName;
    private Object ContactTel;
    private Object Name;
    private Object Address;
    /**
     * Whole-number int, so a coordinate with a fractional part loses its fraction when converted
     * for setLongitude. For example, 121.47 becomes 121 when cast.
     */
    private int Longitude;
    /**
     * Handled the same way as Longitude; the two are set independently and are never checked as a
     * pair.
     */
    private int Latitude;
    private Object DetailAddress;
    private Object MainBusiness;
    private Object ShopIntro;
    /**
     * The setter enforces no scale or range on Discount.
     */
    private double Discount;
    /**
     * A String, so no date parsing or validation happens here. Comparing two end dates means
     * parsing them first.
     */
    private String DiscountEndDate;
    private String PictureID;
    /**
     * Object-typed like QiNiuUrl below; both are stored as given, so no URL check or string
     * conversion happens on set or get.
     */
    private Object PictureUrl;
    private Object QiNiuUrl;
    /**
     * The four Key-prefixed fields are Object, while the matching IDOfflineShop fields below are
     * String. Each pair is set separately, and nothing keeps the two in step.
     */
    private Object KeyOfflineShopFace;
    private Object KeyOfflineShopBusinessLicence;
    private Object KeyOfflineShopInteriorOne;
    private Object KeyOfflineShopInteriorTwo;
    private String IDOfflineShopFace;
    private String IDOfflineShopBusinessLicence;
    private String IDOfflineShopInteriorOne;
    private String IDOfflineShopInteriorTwo;

    /**
     * Int with no unit enforced. setDistance stores any value, including negatives, and 0 is also
     * what an unset bean returns.
     */
    private int Distance;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns Object, so showing it as text needs a cast or toString. Calling toString on a null
     * value throws NullPointerException.
     */
    public Object getName() {
        return Name;
    }

    public void setName(Object Name) {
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

    public Object getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(Object IndustryName) {
        this.IndustryName = IndustryName;
    }

    public Object getContactTel() {
        return ContactTel;
    }

    public void setContactTel(Object ContactTel) {
        this.ContactTel = ContactTel;
    }

    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object Address) {
        this.Address = Address;
    }

    public int getLongitude() {
        return Longitude;
    }

    /**
     * Takes an int, so a double argument needs an explicit cast at the call site.
     */
    public void setLongitude(int Longitude) {
        this.Longitude = Longitude;
    }

    public int getLatitude() {
        return Latitude;
    }

    public void setLatitude(int Latitude) {
        this.Latitude = Latitude;
    }

    public Object getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(Object DetailAddress) {
        this.DetailAddress = DetailAddress;
    }

    public Object getMainBusiness() {
        return MainBusiness;
    }

    public void setMainBusiness(Object MainBusiness) {
        this.MainBusiness = MainBusiness;
    }

    public Object getShopIntro() {
        return ShopIntro;
    }

    public void setShopIntro(Object ShopIntro) {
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

    public Object getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(Object InviteCode) {
        this.InviteCode = InviteCode;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Accepts any int; the bean attaches no meaning to particular values.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public Object getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(Object PictureUrl) {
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

    public Object getQiNiuUrl() {
        return QiNiuUrl;
    }

    public void setQiNiuUrl(Object QiNiuUrl) {
        this.QiNiuUrl = QiNiuUrl;
    }

    public Object getKeyOfflineShopBusinessLicence() {
        return KeyOfflineShopBusinessLicence;
    }

    public void setKeyOfflineShopBusinessLicence(Object KeyOfflineShopBusinessLicence) {
        this.KeyOfflineShopBusinessLicence = KeyOfflineShopBusinessLicence;
    }

    public Object getKeyOfflineShopFace() {
        return KeyOfflineShopFace;
    }

    public void setKeyOfflineShopFace(Object KeyOfflineShopFace) {
        this.KeyOfflineShopFace = KeyOfflineShopFace;
    }

    public Object getKeyOfflineShopInteriorOne() {
        return KeyOfflineShopInteriorOne;
    }

    public void setKeyOfflineShopInteriorOne(Object KeyOfflineShopInteriorOne) {
        this.KeyOfflineShopInteriorOne = KeyOfflineShopInteriorOne;
    }

    public Object getKeyOfflineShopInteriorTwo() {
        return KeyOfflineShopInteriorTwo;
    }

    public void setKeyOfflineShopInteriorTwo(Object KeyOfflineShopInteriorTwo) {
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

    @Override
    public void setCustomMessage(String CustomMessage) {
        this.CustomMessage = CustomMessage;
    }
}
