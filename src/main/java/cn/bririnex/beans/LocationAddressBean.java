/*
 * Serializable holder of a shop's coordinates, shop name and postal address parts (province, city,
 * area and street address), so the whole position can be serialized as one object.
 */
package cn.bririnex.beans;

import java.io.Serializable;

/** 店铺位置：地图页的输入（导航到店铺，或按省市区选点） */
public class LocationAddressBean implements Serializable {
    /**
     * The coordinates are doubles that default to 0.0. By value alone, an unset point cannot be
     * told apart from one at 0,0.
     */
    private double latitude;
    private double longitude;
    private String shopName;
    /**
     * Province, city, area and address are separate strings. Nothing here joins them into one
     * address or checks that they agree with the coordinates.
     */
    private String province;
    private String city;
    private String area;
    private String address;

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
