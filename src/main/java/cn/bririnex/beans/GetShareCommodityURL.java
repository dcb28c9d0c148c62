/*
 * Carries the goods promotion link in one String field, on top of whatever BaseBean holds.
 */
package cn.bririnex.beans;

/**
 * 商品推广链接
 */
public class GetShareCommodityURL extends BaseBean {
    private String promotionGoodsUrl;

    public String getPromotionGoodsUrl() {
        return promotionGoodsUrl;
    }

    public void setPromotionGoodsUrl(String promotionGoodsUrl) {
        this.promotionGoodsUrl = promotionGoodsUrl;
    }
}
