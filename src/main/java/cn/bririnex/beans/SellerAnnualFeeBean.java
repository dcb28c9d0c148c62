/*
 * Holds one order record: shop name, order ID and number, picture URL, paid amount, order time,
 * goods detail, an end time, and a status code with a message. Times are kept as strings, so any
 * parsing or comparison happens in the caller.
 */
package cn.bririnex.beans;

public class SellerAnnualFeeBean extends BaseBean {

    private String ShopName;
    private String OrderID;
    private String OrderNo;
    private String PictUrl;
    /**
     * PayAmount is a double, so sums of amounts can carry binary rounding error; format it before
     * display.
     */
    private double PayAmount;
    private String OrderTime;
    private String GoodsDetail;
    private int CustomStatus;
    private String CustomMessage;
    /**
     * endTime has its own accessor pair and is not tied to OrderTime in any way here.
     */
    private String endTime;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getPictUrl() {
        return PictUrl;
    }

    public void setPictUrl(String PictUrl) {
        this.PictUrl = PictUrl;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double PayAmount) {
        this.PayAmount = PayAmount;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    public String getGoodsDetail() {
        return GoodsDetail;
    }

    public void setGoodsDetail(String GoodsDetail) {
        this.GoodsDetail = GoodsDetail;
    }

    /**
     * These overrides keep the status and message in this class's own fields rather than in the
     * superclass.
     */
    @Override
    public int getCustomStatus() {
        return CustomStatus;
    }

    @Override
    public void setCustomStatus(int customStatus) {
        CustomStatus = customStatus;
    }

    @Override
    public String getCustomMessage() {
        return CustomMessage;
    }

    @Override
    public void setCustomMessage(String customMessage) {
        CustomMessage = customMessage;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
