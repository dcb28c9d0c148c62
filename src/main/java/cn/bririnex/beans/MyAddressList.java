/*
 * Holds one page of shipping addresses: a Total count and a Result list of ResultEntity items. The
 * outer bean extends BaseBean, while only each item is Serializable, so a single address can be
 * serialized and handed on by itself, not the page. Field names start with capitals and the
 * accessors keep that spelling, so the boolean IsDefault gets the getter isIsDefault.
 */
package cn.bririnex.beans;

import java.io.Serializable;
import java.util.List;

/** A page of my shipping addresses (/api/Address). */
public class MyAddressList extends BaseBean {
    /**
     * Nothing here ties Total to Result's size. For example, a Total of 25 may come with a Result
     * of 10 items on one page, so don't use Total as the list length.
     */
    private int Total;
    /**
     * Result stays null until set, so check it before iterating.
     */
    private List<ResultEntity> Result;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<ResultEntity> getResult() {
        return Result;
    }

    public void setResult(List<ResultEntity> Result) {
        this.Result = Result;
    }

    /** One address; passed whole to the edit screen and back to the order screen. */
    public static class ResultEntity implements Serializable {
        /**
         * Two ids are kept, ShippingAddressId and AddressId, and nothing in this class relates
         * them. When passing an address on, keep both intact.
         */
        private String ShippingAddressId;
        private String AddressId;
        private String UserId;
        private String ReceiverName;
        private String ReceiverMobile;
        /**
         * The mobile and phone numbers are separate strings, and either may be null.
         */
        private String ReceiverPhone;
        /**
         * Each region level stores a numeric id and a display name. The ids are ints that default
         * to 0 when unset, and changing a name does not change its id.
         */
        private int ProvinceID;
        private String ProvinceName;
        private int CityID;
        private String CityName;
        private int AreaID;
        private String AreaName;
        private String Street;
        /**
         * FullAddress is stored as given, not built from the province, city, area and street
         * fields. Editing those parts leaves FullAddress unchanged until it is set again.
         */
        private String FullAddress;
        private String ZipCode;
        /**
         * IsDefault defaults to false. Nothing here keeps only one address marked as the default.
         */
        private boolean IsDefault;
        /**
         * AddressBusinessType is a raw int, passed through without any checks in this class.
         */
        private int AddressBusinessType;
        /**
         * CreateTime is kept as a String and is never parsed here.
         */
        private String CreateTime;

        public String getShippingAddressId() {
            return ShippingAddressId;
        }

        public void setShippingAddressId(String ShippingAddressId) {
            this.ShippingAddressId = ShippingAddressId;
        }

        public String getAddressId() {
            return AddressId;
        }

        public void setAddressId(String AddressId) {
            this.AddressId = AddressId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getReceiverName() {
            return ReceiverName;
        }

        public void setReceiverName(String ReceiverName) {
            this.ReceiverName = ReceiverName;
        }

        public String getReceiverMobile() {
            return ReceiverMobile;
        }

        public void setReceiverMobile(String ReceiverMobile) {
            this.ReceiverMobile = ReceiverMobile;
        }

        public String getReceiverPhone() {
            return ReceiverPhone;
        }

        public void setReceiverPhone(String ReceiverPhone) {
            this.ReceiverPhone = ReceiverPhone;
        }

        public int getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(int ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getStreet() {
            return Street;
        }

        public void setStreet(String Street) {
            this.Street = Street;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public String getZipCode() {
            return ZipCode;
        }

        public void setZipCode(String ZipCode) {
            this.ZipCode = ZipCode;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public int getAddressBusinessType() {
            return AddressBusinessType;
        }

        public void setAddressBusinessType(int AddressBusinessType) {
            this.AddressBusinessType = AddressBusinessType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
