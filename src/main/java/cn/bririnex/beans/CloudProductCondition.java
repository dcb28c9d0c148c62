/*
 * Holds the filters for a cloud product query, which travels as JSON under the class name. It has
 * an industry id, product, operator and supplier name filters, a supplier id, ordering by name and
 * type, and a page index.
 */
package cn.bririnex.beans;

/** The cloud product query, sent as JSON under its class name (/api/CloudProduct?CloudProductCondition=...). */
public class CloudProductCondition {

    /**
     * Each text filter stays null until set; this class neither trims nor checks any filter.
     */
    private String merchantIndustryID;
    private String productName;
    private String operatorSystemName;
    private String supplierName;
    /**
     * orderName and orderType are free strings; the class does not limit them to known values.
     */
    private String orderName;
    private String orderType;
    /**
     * supplierID and supplierName are separate fields, and setting one does not set the other.
     */
    private String supplierID;
    /**
     * An int that starts at 0 when never set and is not checked for negative values.
     */
    private int pageIndex;

    public String getMerchantIndustryID() {
        return merchantIndustryID;
    }

    public void setMerchantIndustryID(String merchantIndustryID) {
        this.merchantIndustryID = merchantIndustryID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOperatorSystemName() {
        return operatorSystemName;
    }

    public void setOperatorSystemName(String operatorSystemName) {
        this.operatorSystemName = operatorSystemName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
