/*
 * Holds the fixed addresses the app's networking and page code read: REST resource paths on the
 * open host, page addresses on the shop and management hosts, an external parcel-tracking page,
 * and scheme, host, base and key constants. Values ending in '=' or '?' are prefixes that take a
 * caller-supplied value. Every address is a complete literal, so HTTP_PREFIX, OPEN_HOST, SHOP_HOST
 * and OPEN_BASE_URL do not feed into the others. Moving a host therefore means editing each
 * literal that names it.
 */
package cn.bririnex.utils;

/**
 * All fields are static final String constants with literal initializers, so Java inlines them
 * into the classes that read them; a changed value reaches those classes only when they are
 * recompiled.
 */
public class ApiUrls {

    public final static String HTTP_PREFIX = "http://";
    public final static String OPEN_HOST = "open.merchanthub.example";
    public final static String API_KEY = "YOUR_API_KEY";
    public final static String SHOP_HOST = "shop.merchanthub.example";
    public final static String OPEN_BASE_URL = "http://open.merchanthub.example/";

    public final static String SCAN_CODE_PAY_API = "http://open.merchanthub.example/api/ScanCodePay";

    public final static String ABOUT_US_URL = "http://shop.merchanthub.example/Member/MySelf/Aboutus";

    /**
     * Ends at the ShopID parameter's '=', so a shop id is appended directly; appending 42 yields a
     * query of ShopID=42.
     */
    public static final String SHOP_PREVIEW_URL = "http://shop.merchanthub.example/Home/ShopIndex/Preview?ShopID=";
    // 商户二维码
    public final static String QR_CODE_MESSAGE_URL = "http://shop.merchanthub.example/QRCode/QRCode/Message?";
    //我的资质
    public final static String MY_CERTIFICATE_IMG_URL = "http://tsmanage.merchanthub.example/ShopSet/MyCertificate/MyCertificateImg?";
    //线下支付编码
    public final static String OFFLINE_PAY_CODE_URL = "http://tsmanage.merchanthub.example/OfflineShop/OfflineShop/GetOfflinePayCode?systemUserId=";

    /**
     * Resource endpoints under the open host's /api/ path; each names a resource only, with no
     * query or body shape fixed here.
     */
    public final static String SHOP_API = "http://open.merchanthub.example/api/Shop";
    public final static String ORDER_API = "http://open.merchanthub.example/api/Order";
    public final static String GALLERY_API = "http://open.merchanthub.example/api/Gallery";
    public final static String SHOP_PROMOTION_GOODS_CLASSIFYS_API = "http://open.merchanthub.example/api/ShopPromotionGoodsClassifys";
    public final static String GOODS_API = "http://open.merchanthub.example/api/Goods";
    public final static String SHOP_PROMOTION_GOODS_API = "http://open.merchanthub.example/api/ShopPromotionGoods";
    public final static String CLOUD_PRODUCT_API = "http://open.merchanthub.example/api/CloudProduct";
    public final static String MERCHANT_INDUSTRY_API = "http://open.merchanthub.example/api/MerchantIndustry";
    /**
     * Ends at ParentID=, so a parent id is appended.
     */
    public final static String ADDRESS_BASES_API = "http://open.merchanthub.example/api/AddressBases?ParentID=";
    public final static String WALLET_API = "http://open.merchanthub.example/api/Wallet";
    public final static String SHOP_NEW_GOODS_API = "http://open.merchanthub.example/api/ShopNewGoods";
    public final static String SHOP_GOODS_API = "http://open.merchanthub.example/api/ShopGoods";
    public final static String MEMBER_ORDER_API = "http://open.merchanthub.example/api/MemberOrder";
    public final static String MEMBER_API = "http://open.merchanthub.example/api/Member";
    public final static String SHOP_GOODS_DETAIL_API = "http://open.merchanthub.example/api/ShopGoodsDetail";
    public final static String SHOPPING_CART_API = "http://open.merchanthub.example/api/ShoppingCart";
    /**
     * Same string as SHOP_GOODS_DETAIL_API; the two are separate constants, so editing one leaves
     * the other unchanged.
     */
    public final static String GOODS_DETAIL_API = "http://open.merchanthub.example/api/ShopGoodsDetail";
    public final static String USER_SETTLEMENT_ACCOUNT_API = "http://open.merchanthub.example/api/UserSettlementAccount";
    public final static String MEMBER_INTEGRAL_ACCOUNT_API = "http://open.merchanthub.example/api/MemberIntegralAccount";
    public final static String INTEGRAL_RULE_API = "http://open.merchanthub.example/api/IntegralRule";
    public final static String RE_PAY_ORDER_API = "http://open.merchanthub.example/api/RePayOrder";
    public final static String CLOUD_PRODUCT_AD_API = "http://open.merchanthub.example/api/CloudProductAd";
    public final static String CERTIFICATION_API = "http://open.merchanthub.example/api/Certification";
    public final static String OFFLINE_SHOP_INDUSTRY_API = "http://open.merchanthub.example/api/OfflineShopIndustry";
    public final static String OFFLINE_SHOP_API = "http://open.merchanthub.example/api/OfflineShop";
    public final static String OFFLINE_SHOP_AGREEMENT_PAGE = "shop.merchanthub.example/member/pay/OpenOfflineShopAgreementPage";
    public final static String SCAN_CODE_ORDER_API = "http://open.merchanthub.example/api/ScanCodeOrder";
    public final static String MEMBER_SCAN_CODE_ORDER_API = "http://open.merchanthub.example/api/MemberScanCodeOrder";
    public final static String MEMBER_ACCOUNT_FLOW_API = "http://open.merchanthub.example/api/MemberAccountFlow";
    public final static String MEMBER_ACCOUNT_API = "http://open.merchanthub.example/api/MemberAccount";
    // 快递查询页面，参数依次为快递公司和运单号
    public final static String EXPRESS_TRACKING_URL = "http://m.kuaidi100.com/index_all.html?type=%s&postid=%s&callbackurl=";
    public final static String COMMENT_API = "http://open.merchanthub.example/api/Comment";
    public final static String COMMENT_REPLYS_API = "http://open.merchanthub.example/api/CommentReplys";
    public final static String SHOP_LOG_API = "http://open.merchanthub.example/api/ShopLog";
    public final static String SYSTEM_USER_TRANSFER_FLOW_API = "http://open.merchanthub.example/api/SystemUserTransferFlow";
    public final static String SYSTEM_USER_ACCOUNT_API = "http://open.merchanthub.example/api/SystemUserAccount";
    public final static String SYSTEM_USER_API = "http://open.merchanthub.example/api/SystemUser";
    public final static String MEMBER_DISTRIBUTION_RELATION_MY_GROUP_API = "http://open.merchanthub.example/api/MemberDistributionRelationMyGroup";
    public final static String SYSTEM_USER_STAFF_API = "https://open.merchanthub.example/api/systemUserStaff";
    public final static String WEIXIN_LOGIN_API = "http://open.merchanthub.example/api/WeixinLogin";
    public final static String WEIXIN_REGISTER_API = "https://open.merchanthub.example/api/WeixinRegister";
    /**
     * Equal to SHOP_PROMOTION_GOODS_API, just as GOODS_INFO_API equals GOODS_API and INDUSTRY_API
     * equals MERCHANT_INDUSTRY_API; each copy must be edited on its own.
     */
    public final static String PROMOTION_GOODS_API = "http://open.merchanthub.example/api/ShopPromotionGoods";
    public final static String GOODS_INFO_API = "http://open.merchanthub.example/api/Goods";
    public final static String INDUSTRY_API = "http://open.merchanthub.example/api/MerchantIndustry";
    public final static String ADDRESS_API = "http://open.merchanthub.example/api/Address";
    public final static String SMS_VALIDATE_API = "http://open.merchanthub.example/api/SMSValidate";
    /**
     * Sits at the host root rather than under /api/ like the resource endpoints.
     */
    public final static String AUTH_TOKEN_URL = "http://open.merchanthub.example/authtoken";
    public final static String QINIU_BUCKET_API = "http://open.merchanthub.example/api/QiNiuBucket";
    /**
     * Differs from MEMBER_API only in the letter case of the last path segment, so the two are not
     * equal as Java strings.
     */
    public final static String MEMBER_INFO_API = "http://open.merchanthub.example/api/member";
    public final static String PRODUCT_COMMISSION_FLOW_API = "http://open.merchanthub.example/api/ProductCommissionFlow";
    public final static String SYSTEM_USER_SETTLEMENT_ACCOUNT_API = "http://open.merchanthub.example/api/SystemUserSettlementAccount";
    public final static String WITHDRAW_API = "http://open.merchanthub.example/api/Withdraw";
    public final static String OPINION_FEEDBACK_API = "http://open.merchanthub.example/api/OpinionFeedback";

}
