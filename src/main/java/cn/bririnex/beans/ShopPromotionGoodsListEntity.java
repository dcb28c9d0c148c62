/*
 * Describes one shop product by id, name, image URL and two prices, as a plain holder with no
 * validation or derived values.
 */
package cn.bririnex.beans;

/**
 * 我的店铺中的一件商品
 */
public class ShopPromotionGoodsListEntity {
    private String id;
    private String name;
    private String goodImageUrl;
    /**
     * The two prices are independent doubles; nothing here requires the member price to be at or
     * below the sale price.
     */
    private double memberPrice;//会员价
    private double salePrice;//销售价

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodImageUrl() {
        return goodImageUrl;
    }

    public void setGoodImageUrl(String goodImageUrl) {
        this.goodImageUrl = goodImageUrl;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }
}
