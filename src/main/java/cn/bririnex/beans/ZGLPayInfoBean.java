/*
 * Holds a single order ID on top of BaseBean and is Serializable, so the object can be put into an
 * Intent as a Serializable extra.
 */
package cn.bririnex.beans;

import java.io.Serializable;

/** 扫码付款：余额/积分支付提交的结果 (POST api/ScanCodePay) */
public class ZGLPayInfoBean extends BaseBean implements Serializable {
    private String orderID;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
