/*
 * Plain data bean extending BaseBean. It holds a recommender's user name and shop ID, a flag for
 * whether products exist, and a user ID. @Parcelable marks it for the PGUtils-based Parcelable
 * wrapper.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

@SuppressWarnings("serial")
@Parcelable
public class WxOpenShoppingReturn extends BaseBean {
	private String recommendUserName;//推荐人用户名
	private String recommendShopID;//推荐人shopId
	/**
	 * Read through isHasProducts, and false until set.
	 */
	private boolean hasProducts;
	private String userId;

	public String getRecommendUserName() {
		return recommendUserName;
	}

	public void setRecommendUserName(String recommendUserName) {
		this.recommendUserName = recommendUserName;
	}

	public String getRecommendShopID() {
		return recommendShopID;
	}

	public void setRecommendShopID(String recommendShopID) {
		this.recommendShopID = recommendShopID;
	}

	public boolean isHasProducts() {
		return hasProducts;
	}

	public void setHasProducts(boolean hasProducts) {
		this.hasProducts = hasProducts;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
