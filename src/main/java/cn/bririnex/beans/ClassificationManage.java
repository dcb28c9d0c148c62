/*
 * Holds a category-editing response: a total, a status code, a message and a list of
 * ClassificationManageResultEntity. @Parcelable pairs it with ClassificationManage$$Parcelable,
 * which subclasses this class to move these fields through a Parcel.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

import java.util.List;

/**
 * 编辑分类bean
 */
@Parcelable
public class ClassificationManage {
    private int total;
    private int customStatus;
    private String customMessage;
    /**
     * Null until setResult is called; getResult returns that same list object, not a copy.
     */
    private List<ClassificationManageResultEntity> result;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setResult(List<ClassificationManageResultEntity> result) {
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

    public List<ClassificationManageResultEntity> getResult() {
        return result;
    }
}
