/*
 * Plain data holder for one category, with four String fields that are null until set, a getter
 * and setter for each, and a toString that prints all four. The @Parcelable annotation pairs it
 * with CategoryBean$$Parcelable, which subclasses this class to carry it through a Parcel.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

/**
 * 分类Bean
 */
@Parcelable
public class CategoryBean {

    private String id;
    private String industryName;
    private String industryIcon;
    private String industryID;

    /**
     * The no-argument constructor runs first when either subclass constructor builds an object,
     * before PGUtils fills the fields.
     */
    public CategoryBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustryIcon() {
        return industryIcon;
    }

    public void setIndustryIcon(String industryIcon) {
        this.industryIcon = industryIcon;
    }

    public String getIndustryID() {
        return industryID;
    }

    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    @Override
    public String toString() {
        // A field that was never set prints as the text null inside the quotes, for example
        // id='null'.
        return "CategoryBean{" +
                "id='" + id + '\'' +
                ", industryName='" + industryName + '\'' +
                ", industryIcon='" + industryIcon + '\'' +
                ", industryID='" + industryID + '\'' +
                '}';
    }
}
