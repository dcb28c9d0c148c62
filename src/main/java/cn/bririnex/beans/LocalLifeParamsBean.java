/*
 * Holds the nearby-shop query: city name, longitude and latitude, and an industry id with its
 * display name. The class is both Serializable and annotated for PG parceling.
 * LocalLifeParamsBean$$Parcelable copies it with PGUtils.clone, so the same values can travel
 * either way.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

import java.io.Serializable;

/**
 * 周边商家的搜索参数：城市、经纬度、行业
 */
@Parcelable
public class LocalLifeParamsBean implements Serializable {
    private String cityname;
    /**
     * Longitude and latitude are doubles that stay 0.0 until set. An unset position is therefore
     * indistinguishable by value from a real point at 0,0.
     */
    private double longitude;
    private double latitude;
    private String bigIndustryId;
    private String industryName;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getBigIndustryId() {
        return bigIndustryId;
    }

    public void setBigIndustryId(String bigIndustryId) {
        this.bigIndustryId = bigIndustryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
}
