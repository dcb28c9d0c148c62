/*
 * Wraps a list of ShopPromotionGoodsListEntity items on top of BaseBean; the list stays null until
 * setResult is called.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * 我的店铺新品推荐
 */
public class ShopNewGoods extends BaseBean {
    private List<ShopPromotionGoodsListEntity> result;

    public List<ShopPromotionGoodsListEntity> getResult() {
        return result;
    }

    public void setResult(List<ShopPromotionGoodsListEntity> result) {
        this.result = result;
    }
}
