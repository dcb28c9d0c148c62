package cn.bririnex.beans;

/** The goods search sent as JSON in api/Goods' GoodsCondition parameter. */
public class GoodsCondition {
    private String ProductName;
    private int PageIndex;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
}
