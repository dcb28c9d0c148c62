/*
 * Holds a settlement-detail response: a total, a status code and message, and a list of
 * ResultEntity rows giving an order number, order time, product name, total amount and settlement
 * type. Every member is a plain field with a getter and setter, so nothing is derived or checked.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * 结算明细
 */
public class EarningsDetailedList {
    private int total;
    private int customStatus;
    private String customMessage;
    /**
     * Null until setResult is called; getResult returns that same list.
     */
    private List<ResultEntity> result;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String orderNumber;
        /**
         * Kept as a String, so any formatting or parsing of the time is left to the caller.
         */
        private String orderCreateTime;
        private String productName;
        /**
         * A double that starts at 0.0; no rounding to whole cents is done here.
         */
        private double totalAmount;
        /**
         * Any int is accepted; a value outside the listed codes is stored unchanged.
         */
        private int settlementType;//1会员充值 2嗖呗购物 3商品付款 4商品提货

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public void setSettlementType(int settlementType) {
            this.settlementType = settlementType;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public int getSettlementType() {
            return settlementType;
        }

        public String getProductName() {
            return productName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
