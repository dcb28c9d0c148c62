/*
 * Holds a shop's summary values: an end time, a discount and its end time, paid and unpaid
 * amounts, and a shop id, together with the BaseBean status code and message. It declares
 * Serializable with a fixed version id. Every method only stores or returns one field.
 */
package cn.bririnex.beans;

import java.io.Serializable;

public class ManagerTrueShopInfoBean extends BaseBean implements Serializable {

	/**
	 * Changing this id makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -6267595398552127847L;
	private String CustomMessage;
	private int CustomStatus;
	private String ShopEndTime;
	private double Discount;
	private String DiscountEndTime;
	/**
	 * NotPay and Pay are separate doubles; neither is computed from the other or from Discount.
	 */
	private double NotPay;
	private double Pay;
	private String shopId;

	public double getPay() {
		return Pay;
	}

	/**
	 * Works without this. because the parameter differs from Pay only in case; the setter for
	 * NotPay relies on the same difference.
	 */
	public void setPay(double pay) {
		Pay = pay;
	}

	public double getNotPay() {
		return NotPay;
	}

	public void setNotPay(double notPay) {
		NotPay = notPay;
	}

	public String getDiscountEndTime() {
		return DiscountEndTime;
	}

	public void setDiscountEndTime(String DiscountEndTime) {
		this.DiscountEndTime = DiscountEndTime;
	}

	public double getDiscount() {
		return Discount;
	}

	public void setDiscount(double Discount) {
		this.Discount = Discount;
	}

	public String getShopEndTime() {
		return ShopEndTime;
	}

	public void setShopEndTime(String ShopEndTime) {
		this.ShopEndTime = ShopEndTime;
	}

	/**
	 * These overrides let BaseBean-typed callers reach the status and message fields declared
	 * here.
	 */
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

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
