/*
 * Plain mutable holder for one WeChat pay order; no setter checks its value, so every field stays
 * null, or 0.0 for the amount, until a caller fills it.
 */
package cn.bririnex.base.pay;

/** A WeChat pay order: the merchant's app id, merchant number and key, and what is paid. */
public class WxPayOrder {
    private String appId;
    private String mchId;
    /**
     * Held with the order but left out of toString, so printing or logging the order does not show
     * it.
     */
    private String key;
    /**
     * The trade number is free text and not checked for uniqueness here.
     */
    private String outTradeNo;
    /**
     * A double with no unit or rounding applied here; whatever conversion the pay request needs is
     * not done in this class.
     */
    private double totalFee;
    private String body;
    private String notifyUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public String toString() {
        // Lists every field except key; null fields print as the word null, for example
        // appId=null.
        return "WxPayOrder{appId=" + appId + ", mchId=" + mchId + ", outTradeNo=" + outTradeNo + ", totalFee=" + totalFee
                + ", body=" + body + ", notifyUrl=" + notifyUrl + "}";
    }
}
