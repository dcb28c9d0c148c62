/*
 * Holds one page of cloud products: total, the count the backend reports, and result, this page's
 * rows, which stays null if the answer has none.
 */
package cn.bririnex.beans;

import java.util.List;

/** A page of the cloud product library (/api/CloudProduct). */
public class AddedCommodity extends BaseBean {

    private int total;
    private List<AddedCommodityResultEntity> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AddedCommodityResultEntity> getResult() {
        return result;
    }

    public void setResult(List<AddedCommodityResultEntity> result) {
        this.result = result;
    }
}
