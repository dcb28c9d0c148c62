/*
 * Holds one row of the cloud product library: two ids, name, picture, member and sales price,
 * distributor commission, and two flags. Each field is read and written through its plain
 * accessor.
 */
package cn.bririnex.beans;

/** One cloud product: isAdded tells whether the merchant's shop already sells it. */
public class AddedCommodityResultEntity {

    /**
     * productID and goodsId are separate fields, each read and set on its own; neither is derived
     * from the other here.
     */
    private String productID;
    private String goodsId;
    private String productName;
    private String pictureUrl;
    /**
     * The three money fields are doubles that default to 0.0 when absent, so a zero price cannot
     * be told from a missing one by value alone.
     */
    private double memberPrice;
    private double salesPrice;
    private double distributorCommission;
    /**
     * Defaults to false, so a row whose answer leaves the flag out reads as not yet added.
     */
    private boolean isAdded;
    /**
     * Also defaults to false when absent; its accessors follow the same isX / setIsX pattern as
     * isAdded.
     */
    private boolean isPuPurchase;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public double getDistributorCommission() {
        return distributorCommission;
    }

    public void setDistributorCommission(double distributorCommission) {
        this.distributorCommission = distributorCommission;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public boolean isPuPurchase() {
        return isPuPurchase;
    }

    public void setIsPuPurchase(boolean isPuPurchase) {
        this.isPuPurchase = isPuPurchase;
    }
}
