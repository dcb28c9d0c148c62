/*
 * Holds a shop's goods grouped by category: result is a list of ResultEntity, each holding a
 * category name and its list of ShopPromotionGoodsListEntity. The inner class also extends
 * BaseBean, so each group carries BaseBean's fields as well.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * 我的店铺: 按分类分组的商品
 */
public class MyStoreBean extends BaseBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity extends BaseBean {
        private String name;//分类名称
        /**
         * This list stays null until set, so check it before reading a category's goods.
         */
        private List<ShopPromotionGoodsListEntity> shopPromotionGoodsList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ShopPromotionGoodsListEntity> getShopPromotionGoodsList() {
            return shopPromotionGoodsList;
        }

        public void setShopPromotionGoodsList(List<ShopPromotionGoodsListEntity> shopPromotionGoodsList) {
            this.shopPromotionGoodsList = shopPromotionGoodsList;
        }
    }
}
