/*
 * Models a cart as a list of shops, each holding its own list of cart lines with goods id, name,
 * image, count and two prices. The nested ResultEntity and ShoppingCartListEntity are
 * Serializable, so a shop and its lines can travel in an Intent as one object; the outer class is
 * not, so only single shops can be passed that way. No totals or counts are computed in any of
 * these classes.
 */
package cn.bririnex.beans;

import java.io.Serializable;
import java.util.List;

/** The user's cart (/api/ShopGoodsDetail?UserID), grouped by shop; the order screens carry the same shops. */
public class ShoppingGoodsDetail extends BaseBean {

    /**
     * Null until setResult runs; each element is one shop, kept in the order the list was set.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /** One shop and its cart items; handed to CartProductListActivity as a Serializable extra. */
    public static class ResultEntity implements Serializable {
        private int customStatus;
        private String shopName;
        private String shopLogoUrl;
        /**
         * For a shop to serialize, the list set here must itself be serializable (an ArrayList
         * is), because Java writes the list object along with its elements.
         */
        private List<ShoppingCartListEntity> shoppingCartList;

        public int getCustomStatus() {
            return customStatus;
        }

        public void setCustomStatus(int customStatus) {
            this.customStatus = customStatus;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogoUrl() {
            return shopLogoUrl;
        }

        public void setShopLogoUrl(String shopLogoUrl) {
            this.shopLogoUrl = shopLogoUrl;
        }

        public List<ShoppingCartListEntity> getShoppingCartList() {
            return shoppingCartList;
        }

        public void setShoppingCartList(List<ShoppingCartListEntity> shoppingCartList) {
            this.shoppingCartList = shoppingCartList;
        }

        /**
         * Must stay Serializable: the enclosing shop is written out together with its cart lines,
         * and a non-serializable element would make writing the extra fail with
         * NotSerializableException.
         */
        public static class ShoppingCartListEntity implements Serializable {
            private String shoppingCartId;
            private String goodsId;
            private String goodsName;
            private String goodImageUrl;
            /**
             * Each line carries its shop's ID, because the enclosing shop entity holds a name and
             * logo but no ID.
             */
            private String shopID;
            /**
             * An int quantity; a line total such as count 3 at unitPrice 12.5, giving 37.5, is not
             * computed in this class.
             */
            private int count;
            private double memberPrice;
            private double unitPrice;

            public String getShoppingCartId() {
                return shoppingCartId;
            }

            public void setShoppingCartId(String shoppingCartId) {
                this.shoppingCartId = shoppingCartId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodImageUrl() {
                return goodImageUrl;
            }

            public void setGoodImageUrl(String goodImageUrl) {
                this.goodImageUrl = goodImageUrl;
            }

            public String getShopID() {
                return shopID;
            }

            public void setShopID(String shopID) {
                this.shopID = shopID;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(double memberPrice) {
                this.memberPrice = memberPrice;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }
}
