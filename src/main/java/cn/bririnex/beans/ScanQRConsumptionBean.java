/*
 * Holds one page of scan-to-pay orders as a list of ResultEntity records on top of BaseBean; each
 * record gives a shop name, two amounts and a creation time, all plain values set and read through
 * accessors.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * A page of my scan-to-pay orders at physical shops.
 */
public class ScanQRConsumptionBean extends BaseBean {
    /**
     * Stays null until setResult runs, so readers must check it before iterating.
     */
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public void setResult(List<ResultEntity> result) {
        Result = result;
    }

    public static class ResultEntity {
        private String OfflineShopName;
        /**
         * Amount and PayPrice are separate doubles, so one order can hold two different figures;
         * both are binary approximations of decimal money values.
         */
        private double Amount;
        private double PayPrice;
        /**
         * Kept as the string that was set, with no parsing or time-zone handling here.
         */
        private String CreateTime;

        public String getOfflineShopName() {
            return OfflineShopName;
        }

        public void setOfflineShopName(String offlineShopName) {
            OfflineShopName = offlineShopName;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(double payPrice) {
            PayPrice = payPrice;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }
    }
}
