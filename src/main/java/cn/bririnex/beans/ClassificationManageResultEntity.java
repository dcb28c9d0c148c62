/*
 * Holds one goods category of the shop: its id, name, goods count and home-page flag. The
 * @Parcelable annotation pairs it with ClassificationManageResultEntity$$Parcelable, which copies
 * these fields to and from a parcel.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

/**
 * 商品分类 (one row of ClassificationManage)
 */
@Parcelable
public class ClassificationManageResultEntity {
    private String id;
    private String name;
    /**
     * An int that defaults to 0 when absent and is not checked against any goods list here.
     */
    private int count;//商品数量
    private boolean isShow;//是否展示到首页

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The boolean field isShow gets the getter isIsShow and the setter setIsShow; renaming the
     * field or its accessors changes those names.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
