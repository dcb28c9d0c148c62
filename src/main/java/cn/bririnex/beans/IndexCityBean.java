/*
 * Holds the city list as a data array of DataEntity items, each with a name, an acronym and
 * coordinates. Only the entries implement Serializable, not the outer bean, so one city can be
 * serialized on its own.
 */
package cn.bririnex.beans;

import java.io.Serializable;
import java.util.List;

/** 城市列表 (assets/cities.json) */
public class IndexCityBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Because this entry is Serializable, one chosen city can be serialized without its list. lat
     * and lng stay 0.0 until set.
     */
    public static class DataEntity implements Serializable {
        private String name;
        private String acronym;
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAcronym() {
            return acronym;
        }

        public void setAcronym(String acronym) {
            this.acronym = acronym;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
