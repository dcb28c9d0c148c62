/*
 * Holds one payment order: several price figures, a creation time, pay and order numbers, the
 * shop's name, phone and ID, and an integer pay status. It extends BaseBean, and each value is
 * stored and returned as given.
 */
package cn.bririnex.beans;

/**
 * 订单信息列表
 */
public class PayOrderInfoBean extends BaseBean {
    /**
     * The four prices are independent doubles, and nothing computes realPrice from the others.
     * Binary floating point cannot hold a value such as 0.1 exactly, so round or format before
     * display or comparison.
     */
    private double payPrice;
    private double randomPrice;
    private double discountPrice;
    private double realPrice;
    /**
     * A String, so ordering by time needs parsing rather than a plain string comparison.
     */
    private String createTime;
    private String payNumber;
    private String shopName;
    private String shopPhnoe;
    /**
     * Field and accessor names are used as they stand; renaming any of them changes public methods
     * such as getShopPhnoe that callers use.
     */
    private String orderNumber;
    private String offlineShopID;
    /**
     * Int with no allowed values enforced; 0 when unset.
     */
    private int payStatus;

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getRandomPrice() {
        return randomPrice;
    }

    public void setRandomPrice(double randomPrice) {
        this.randomPrice = randomPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhnoe() {
        return shopPhnoe;
    }

    public void setShopPhnoe(String shopPhnoe) {
        this.shopPhnoe = shopPhnoe;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOfflineShopID() {
        return offlineShopID;
    }

    public void setOfflineShopID(String offlineShopID) {
        this.offlineShopID = offlineShopID;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

}
