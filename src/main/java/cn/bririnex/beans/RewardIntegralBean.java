/*
 * Carries recharge limits, a day interval, two integer ratios, a maximum active price, current and
 * pending point balances, a remark, and a priceJson list of price and bonus pairs. Every field is
 * a plain value set and read through its own accessor. Nothing here computes or checks one value
 * against another.
 */
package cn.bririnex.beans;

import java.util.List;

public class RewardIntegralBean extends BaseBean {

    /**
     * Both bounds are stored as given, with no ordering or range check, so any comparison between
     * them belongs to the caller.
     */
    private double minRechargeAmount;
    private double maxRechargeAmount;
    private int integralBuyIntervalDay;
    /**
     * Both ratios are ints, so they cannot hold a fraction; how they apply to an amount is decided
     * outside this class.
     */
    private int integralReturnRatio;
    private int integralDescendingRatio;
    private double maxActivePrice;
    private double integral;
    private double waitActiveIntegral;
    /**
     * 备注
     */
    private String integralInfo;

    private List<PriceJsonEntity> priceJson;

    public double getMinRechargeAmount() {
        return minRechargeAmount;
    }

    public void setMinRechargeAmount(double minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    public double getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public void setMaxRechargeAmount(double maxRechargeAmount) {
        this.maxRechargeAmount = maxRechargeAmount;
    }

    public int getIntegralBuyIntervalDay() {
        return integralBuyIntervalDay;
    }

    public void setIntegralBuyIntervalDay(int integralBuyIntervalDay) {
        this.integralBuyIntervalDay = integralBuyIntervalDay;
    }

    public int getIntegralReturnRatio() {
        return integralReturnRatio;
    }

    public void setIntegralReturnRatio(int integralReturnRatio) {
        this.integralReturnRatio = integralReturnRatio;
    }

    public int getIntegralDescendingRatio() {
        return integralDescendingRatio;
    }

    public void setIntegralDescendingRatio(int integralDescendingRatio) {
        this.integralDescendingRatio = integralDescendingRatio;
    }

    public double getMaxActivePrice() {
        return maxActivePrice;
    }

    public void setMaxActivePrice(double maxActivePrice) {
        this.maxActivePrice = maxActivePrice;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getWaitActiveIntegral() {
        return waitActiveIntegral;
    }

    public void setWaitActiveIntegral(double waitActiveIntegral) {
        this.waitActiveIntegral = waitActiveIntegral;
    }

    public String getIntegralInfo() {
        return integralInfo;
    }

    public void setIntegralInfo(String integralInfo) {
        this.integralInfo = integralInfo;
    }

    public List<PriceJsonEntity> getPriceJson() {
        return priceJson;
    }

    public void setPriceJson(List<PriceJsonEntity> priceJson) {
        this.priceJson = priceJson;
    }

    /**
     * One priceJson entry. price and givePrice are ints, unlike the double recharge bounds above,
     * so they hold whole numbers only.
     */
    public static class PriceJsonEntity {
        private int price;
        private int givePrice;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getGivePrice() {
            return givePrice;
        }

        public void setGivePrice(int givePrice) {
            this.givePrice = givePrice;
        }
    }
}
