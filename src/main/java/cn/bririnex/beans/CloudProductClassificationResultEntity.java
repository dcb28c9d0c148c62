/*
 * One classification entry with three String fields, id, industryName and industryID, each null
 * until set. @Parcelable pairs it with CloudProductClassificationResultEntity$$Parcelable, which
 * subclasses it for parceling.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

@Parcelable
public class CloudProductClassificationResultEntity {
    private String id;
    private String industryName;
    private String industryID;

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    public String getId() {
        return id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIndustryID() {
        return industryID;
    }
}
