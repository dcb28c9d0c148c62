/*
 * Holds one point of the daily earnings list kept by HomeLineChart, next to its separate per-day
 * lists of orders and new clients.
 */
package cn.bririnex.beans;

/**
 * One day's earnings in HomeLineChart (createTime is the day, yyyy-MM-dd).
 */
public class EveryDaysProductCommissionFlowListEntity {
    private String createTime;
    /**
     * Unlike the int counts in the order and client entries, the amount is a double, so fractional
     * sums are kept.
     */
    private double totalAmount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
