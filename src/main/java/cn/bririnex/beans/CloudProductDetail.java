/*
 * Holds the answer for one goods' detail: productDetailView carries the goods itself and
 * modelImgList its pictures. Either may stay null when the answer leaves it out, so callers check
 * both before use.
 */
package cn.bririnex.beans;

import java.util.List;

/** One goods' detail (/api/ShopGoodsDetail?goodsID&shopID): the goods and its pictures. */
public class CloudProductDetail extends BaseBean {

    /**
     * Holds the goods' name, ids, inventories, prices and description as one nested object.
     */
    private ProductDetailViewEntity productDetailView;
    /**
     * Picture rows come as a list of objects, each holding one address, not as plain strings.
     */
    private List<ModelImgListEntity> modelImgList;

    public ProductDetailViewEntity getProductDetailView() {
        return productDetailView;
    }

    public void setProductDetailView(ProductDetailViewEntity productDetailView) {
        this.productDetailView = productDetailView;
    }

    public List<ModelImgListEntity> getModelImgList() {
        return modelImgList;
    }

    public void setModelImgList(List<ModelImgListEntity> modelImgList) {
        this.modelImgList = modelImgList;
    }

    /**
     * The goods' own data, nested under productDetailView in the answer.
     */
    public static class ProductDetailViewEntity {
        private String goodsID;
        private String name;
        /**
         * shopID is kept with the goods, and getShopID returns it unchanged.
         */
        private String shopID;
        /**
         * currentInventory and totalInventory are separate ints with no rule here that current
         * stays at or below total; both default to 0 when absent.
         */
        private int currentInventory;
        private int totalInventory;
        /**
         * memberPrice and salePrice are doubles that default to 0.0 when absent, with no rounding
         * applied here.
         */
        private double memberPrice;
        private double salePrice;
        /**
         * Kept as the raw text from the answer; no markup is stripped or parsed here.
         */
        private String description;

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public int getCurrentInventory() {
            return currentInventory;
        }

        public void setCurrentInventory(int currentInventory) {
            this.currentInventory = currentInventory;
        }

        public int getTotalInventory() {
            return totalInventory;
        }

        public void setTotalInventory(int totalInventory) {
            this.totalInventory = totalInventory;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * One picture of the goods; pictureUrl stays null if the row has no address.
     */
    public static class ModelImgListEntity {
        private String pictureUrl;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }
}
