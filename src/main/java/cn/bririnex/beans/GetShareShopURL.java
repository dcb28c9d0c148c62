package cn.bririnex.beans;

/** The shop's share link (/api/Shop with shopID). */
public class GetShareShopURL extends BaseBean {
    private String PromotionShopUrl;

    public String getPromotionShopUrl() {
        return PromotionShopUrl;
    }

    public void setPromotionShopUrl(String PromotionShopUrl) {
        this.PromotionShopUrl = PromotionShopUrl;
    }
}
