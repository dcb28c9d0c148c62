/*
 * Holds a classification response: a total, a status code, a message and a list of
 * CloudProductClassificationResultEntity. @Parcelable pairs it with
 * CloudProductClassification$$Parcelable, which subclasses this class and moves its fields through
 * a Parcel using PGUtils.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

import java.util.List;

/**
 * 云平台商品分类
 */
@Parcelable
public class CloudProductClassification {
    private int total;
    private int customStatus;
    private String customMessage;
    /**
     * Null until setResult is called; getResult returns the stored list itself.
     */
    private List<CloudProductClassificationResultEntity> result;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setResult(List<CloudProductClassificationResultEntity> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public List<CloudProductClassificationResultEntity> getResult() {
        return result;
    }
}
