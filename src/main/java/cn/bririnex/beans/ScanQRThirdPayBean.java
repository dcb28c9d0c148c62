/*
 * Carries what starting an order through an outside payment channel needs: an amount, a pay name,
 * an order number and an order ID, a notify URL and a secret, each a plain value with a getter and
 * setter.
 */
package cn.bririnex.beans;

/** 扫码付款：支付宝/微信支付所需的订单信息 (api/ScanCodePay?payType) */
public class ScanQRThirdPayBean extends BaseBean {
    private String appsecret;
    /**
     * A double, so a value such as 0.1 is stored only approximately.
     */
    private double amount;
    private String payName;
    /**
     * orderNo and orderID are two separate fields; setting one leaves the other untouched.
     */
    private String orderNo;
    private String notifyUrl;
    private String orderID;

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
