/*
 * Carries the integral rule values: recharge bounds, a buy interval in days, two ratios, a maximum
 * active price, current and waiting integral amounts, an info string and a list of price tiers. It
 * also holds the status code and message declared by BaseBean. Each method only stores or returns
 * one field. The setters check no ranges, so nothing here keeps MinRechargeAmount at or below
 * MaxRechargeAmount.
 */
package cn.bririnex.beans;

import java.util.List;

public class IntegralRule extends BaseBean{

	/**
	 * The amounts are doubles, while the day interval and both ratios below are ints and hold only
	 * whole numbers.
	 */
	private double MinRechargeAmount;
	private double MaxRechargeAmount;
	private int IntegralBuyIntervalDay;
	private int IntegralReturnRatio;
	private int IntegralDescendingRatio;
	private double MaxActivePrice;
	/**
	 * These back the overridden BaseBean accessors, so BaseBean-typed code sees this class's
	 * status and message.
	 */
	private int CustomStatus;
	private String CustomMessage;
	private double waitActiveIntegral;
	private double integral;
	private String integralInfo;
	/**
	 * Null until set. getPriceJson returns this same list, not a copy, so changes made through the
	 * returned list show up here.
	 */
	private List<PriceJsonEntity> PriceJson;

	public double getMinRechargeAmount() {
		return MinRechargeAmount;
	}

	public void setMinRechargeAmount(double MinRechargeAmount) {
		this.MinRechargeAmount = MinRechargeAmount;
	}

	public double getMaxRechargeAmount() {
		return MaxRechargeAmount;
	}

	public void setMaxRechargeAmount(double MaxRechargeAmount) {
		this.MaxRechargeAmount = MaxRechargeAmount;
	}

	public int getIntegralBuyIntervalDay() {
		return IntegralBuyIntervalDay;
	}

	public void setIntegralBuyIntervalDay(int IntegralBuyIntervalDay) {
		this.IntegralBuyIntervalDay = IntegralBuyIntervalDay;
	}

	public int getIntegralReturnRatio() {
		return IntegralReturnRatio;
	}

	public void setIntegralReturnRatio(int IntegralReturnRatio) {
		this.IntegralReturnRatio = IntegralReturnRatio;
	}

	public int getIntegralDescendingRatio() {
		return IntegralDescendingRatio;
	}

	public void setIntegralDescendingRatio(int IntegralDescendingRatio) {
		this.IntegralDescendingRatio = IntegralDescendingRatio;
	}

	public double getMaxActivePrice() {
		return MaxActivePrice;
	}

	public void setMaxActivePrice(double MaxActivePrice) {
		this.MaxActivePrice = MaxActivePrice;
	}

	@Override
	public int getCustomStatus() {
		return CustomStatus;
	}

	@Override
	public void setCustomStatus(int CustomStatus) {
		this.CustomStatus = CustomStatus;
	}

	@Override
	public String getCustomMessage() {
		return CustomMessage;
	}

	@Override
	public void setCustomMessage(String CustomMessage) {
		this.CustomMessage = CustomMessage;
	}

	public double getWaitActiveIntegral() {
		return waitActiveIntegral;
	}

	public void setWaitActiveIntegral(double waitActiveIntegral) {
		this.waitActiveIntegral = waitActiveIntegral;
	}

	public double getIntegral() {
		return integral;
	}

	public void setIntegral(double integral) {
		this.integral = integral;
	}

	public List<PriceJsonEntity> getPriceJson() {
		return PriceJson;
	}

	public void setPriceJson(List<PriceJsonEntity> PriceJson) {
		this.PriceJson = PriceJson;
	}

	public String getIntegralInfo() {
		return integralInfo;
	}

	public void setIntegralInfo(String integralInfo) {
		this.integralInfo = integralInfo;
	}

	/**
	 * One tier pairing a Price with a GivePrice. Both default to 0.0, and neither is derived from
	 * the other.
	 */
	public static class PriceJsonEntity {
		private double Price;
		private double GivePrice;

		public double getPrice() {
			return Price;
		}

		public void setPrice(double Price) {
			this.Price = Price;
		}

		public double getGivePrice() {
			return GivePrice;
		}

		public void setGivePrice(double GivePrice) {
			this.GivePrice = GivePrice;
		}
	}
}
