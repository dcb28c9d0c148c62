/*
 * Holds a total and a list of CommodityListResultEntity on top of BaseBean. @Parcelable pairs it
 * with CommodityList$$Parcelable for parceling, and getResult returns the stored list itself.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

import java.util.List;

@Parcelable
public class CommodityList extends BaseBean {

    private int total;
    private List<CommodityListResultEntity> result;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setResult(List<CommodityListResultEntity> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public List<CommodityListResultEntity> getResult() {
        return result;
    }

}
