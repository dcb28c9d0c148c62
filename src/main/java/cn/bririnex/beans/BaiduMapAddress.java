/*
 * Holds the address picked on the map page as coordinates plus its province, city, district,
 * street and street number. It is Serializable so the whole object can be passed between screens.
 */
package cn.bririnex.beans;

import java.io.Serializable;

/** 地图页选定的地址（定位、地理编码或拖动标记的结果） */
public class BaiduMapAddress implements Serializable {
    /**
     * Latitude and longitude default to 0.0, so a bean whose coordinates were never set still
     * reads as a valid point.
     */
    private double latitude;
    private double longitude;
    /**
     * Each address part is a separate string and may stay null when the lookup gives no such part.
     */
    private String province;
    private String city;
    private String district;
    private String street;
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * changing a field makes copies serialized earlier unreadable.
     */
    private String streetNumber;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }
}
