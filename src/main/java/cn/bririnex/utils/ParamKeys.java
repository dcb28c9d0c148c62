/*
 * Shared string keys for request parameters and status codes, plus the default page size; the
 * private constructor keeps the class from being instantiated.
 */
package cn.bririnex.utils;

public class ParamKeys {
	/**
	 * Status codes are the strings "0" to "4", to be compared with equals rather than as numbers.
	 */
	public static final String STATUS_0 = "0";
	public static final String STATUS_1 = "1";
	public static final String STATUS_2 = "2";
	public static final String STATUS_3 = "3";
	public static final String STATUS_4 = "4";
	
	/*** 用户ID*/
	public static final String USER_ID_KEY = "UserID";
	/*** 账号 */
	public static final String NAME_KEY = "Name";
	/*** 密码字段 */
	public static final String PASSWORD_KEY = "password";
	/**
	 * Key names are case-sensitive and mixed in style, such as "UserID", "password" and "shopID",
	 * so each must be used exactly as written.
	 */
	public static final String IS_SHOW_KEY = "IsShow";
	public static final String ID_KEY = "ID";

	/*** 后台系统用户id */
	public static final String SYSTEM_USER_ID_KEY = "systemUserID";
	/*** 店铺id*/
	public static final String SHOP_ID_KEY = "shopID";
	
	/*** 分类ID*/
	public static final String CLASSIFY_ID_KEY = "classifyID";
	/*** 产品ID */
	public static final String PRODUCT_ID_KEY = "productID";
	/*** 商品ID */
	public static final String GOODS_ID_KEY = "goodsID";
	/*** 推荐人openID*/
	public static final String REFERRER_OPEN_ID_KEY = "referrerOpenID";
	/*** 推荐人原始ID */
	public static final String REFERRER_ORIGINAL_ID_KEY = "referrerOriginalID";
	/*** 微信托管店铺id */
	public static final String TRUSTEESHIP_SHOP_ID_KEY = "weChatTrusteeshipInfoShopID";
	
	/*** 商户行业id */
	public static final String MERCHANT_INDUSTRY_ID_KEY = "merchantIndustryID";
	
/********************************分页字段 start*******************************************/
	
	/**每页条数*/
	public static final String PAGE_SIZE_KEY = "pageSize";
	/**
	 * Used together with PAGE_SIZE_KEY for paged requests.
	 */
	public static final String PAGE_INDEX_KEY = "pageIndex";
	/**
	 * Default page size of 9 items.
	 */
	public static final int DEFAULT_PAGE_COUNT = 9;

	
/********************************分页字段 end*******************************************/
	
	
	private ParamKeys(){}
}
