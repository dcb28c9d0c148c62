package cn.bririnex.beans;

import java.util.List;

/** The merchant industries (/api/MerchantIndustry) that the cloud product library filters by. */
public class AllCategoryList extends BaseBean {

    private int total;
    private List<CategoryBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CategoryBean> getResult() {
        return result;
    }

    public void setResult(List<CategoryBean> result) {
        this.result = result;
    }
}
