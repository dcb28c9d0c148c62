/*
 * Holds one order record with shop name, order ID and number, picture URL, paid amount, order
 * time, goods detail, and a status code with a message. It implements Serializable, so instances
 * can be written and read with Java serialization.
 */
package cn.bririnex.beans;

import java.io.Serializable;

public class TrueShopResponseBean extends BaseBean implements Serializable{

    /**
     * The fixed serialVersionUID keeps serialized instances readable across builds; changing it,
     * or changing fields in an incompatible way, makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = -6209139640924092036L;

    private String ShopName;
    private String OrderID;
    private String OrderNo;
    private String PictUrl;
    private double PayAmount;
    private String OrderTime;
    private String GoodsDetail;
    private int CustomStatus;
    private String CustomMessage;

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
     * These overrides keep status and message in this class's own fields, which are non-transient
     * and so are serialized with the rest of the object.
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
}
