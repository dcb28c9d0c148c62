/*
 * Holds a merchant's account summary: pending settlement total, balance, order count, member
 * relation count, member picture URL, picture URL and id, shop id, and a status code and message.
 * It does not implement android.os.Parcelable itself. MerchantInfo$$Parcelable extends it and
 * moves its fields into and out of a Parcel through PGUtils. An instance is therefore sent by
 * wrapping it with new MerchantInfo$$Parcelable(origin), which copies its fields with
 * PGUtils.clone.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

@Parcelable
public class MerchantInfo {
	private double pendingSettlementTotalAmount;// 待结算的金额总计
	private double balance;// 余额
	private int orderCount;// 订单数量
	private int memberDistributionRelationCount;// 会员分销关系的会员总量
	private String memberPictureURL;// 会员展示的图片
	/**
	 * This class does not extend BaseBean, so these status fields and their accessors are not
	 * overrides.
	 */
	private int customStatus;
	private String customMessage;
	/**
	 * pictureURL and pictureID are separate from memberPictureURL; setting one never changes the
	 * others.
	 */
	private String pictureURL;
	private String pictureID;
	/**
	 * Null until setShopID is called; nothing here checks it against any other id.
	 */
	private String shopID;

	public void setPendingSettlementTotalAmount(
			double pendingSettlementTotalAmount) {
		this.pendingSettlementTotalAmount = pendingSettlementTotalAmount;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public void setMemberDistributionRelationCount(
			int memberDistributionRelationCount) {
		this.memberDistributionRelationCount = memberDistributionRelationCount;
	}

	public void setMemberPictureURL(String memberPictureURL) {
		this.memberPictureURL = memberPictureURL;
	}

	public void setCustomStatus(int customStatus) {
		this.customStatus = customStatus;
	}

	public void setCustomMessage(String customMessage) {
		this.customMessage = customMessage;
	}

	public double getPendingSettlementTotalAmount() {
		return pendingSettlementTotalAmount;
	}

	public double getBalance() {
		return balance;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public int getMemberDistributionRelationCount() {
		return memberDistributionRelationCount;
	}

	public String getMemberPictureURL() {
		return memberPictureURL;
	}

	public int getCustomStatus() {
		return customStatus;
	}

	public String getCustomMessage() {
		return customMessage;
	}

	public String getPictureURL() {
		return pictureURL;
	}

	public void setPictureURL(String pictureURL) {
		this.pictureURL = pictureURL;
	}

	public String getPictureID() {
		return pictureID;
	}

	public void setPictureID(String pictureID) {
		this.pictureID = pictureID;
	}

	public String getShopID() {
		return shopID;
	}

	public void setShopID(String shopID) {
		this.shopID = shopID;
	}
}
