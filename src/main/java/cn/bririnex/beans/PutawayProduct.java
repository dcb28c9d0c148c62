/*
 * Holds a page of listable goods: a total and a result list of Product entries. Each entry carries
 * an id, name, picture URL, sales volume, and a member price and original price. Nothing here
 * checks these values against each other.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * 开店后可上架的推荐人店铺商品
 */
public class PutawayProduct extends BaseBean {
    /**
     * total is separate from result's size, and nothing here makes them agree. result stays null
     * until set.
     */
    private int total;
    private List<Product> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Product> getResult() {
        return result;
    }

    public void setResult(List<Product> result) {
        this.result = result;
    }

    public static class Product {
        private String id;
        private String name;
        private String productImgUrl;
        private int salesVolume;//销量
        /**
         * Both prices are doubles. A saving such as 100.0 − 80.0 = 20.0 is not stored here and
         * must be worked out by whoever displays it. Nothing guarantees that unitPrice is below
         * originalPrice.
         */
        private double unitPrice;//会员价
        private double originalPrice;//原价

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

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}
