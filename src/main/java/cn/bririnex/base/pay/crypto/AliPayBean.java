/*
 * Holds three string settings (an app id, an RSA private key string and a seller id) through plain
 * getters and setters with no validation; toString writes every field in a name='value' list.
 */
package cn.bririnex.base.pay.crypto;

public class AliPayBean {
    private String appId;
    private String rsaPrivate;
    private String sellerId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRsaPrivate() {
        return rsaPrivate;
    }

    public void setRsaPrivate(String rsaPrivate) {
        this.rsaPrivate = rsaPrivate;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    @Override
    public String toString() {
        return "AliPayBean{" +
                "appId='" + appId + '\'' +
                ", rsaPrivate='" + rsaPrivate + '\'' +
                ", sellerId='" + sellerId + '\'' +
                '}';
    }
}
