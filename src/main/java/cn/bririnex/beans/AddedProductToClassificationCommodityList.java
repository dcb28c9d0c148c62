/*
 * Holds one page of shop goods that can be put into a category, with total as the backend's count
 * and result as this page's rows. Each row carries its goods id, name, picture, sale price and a
 * status.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * 可添加到分类的店铺商品列表
 */
public class AddedProductToClassificationCommodityList extends BaseBean {
    /**
     * total is what the backend reports and is not checked against the size of result.
     */
    private int total;
    private List<ResultEntity> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * One shop goods row; status is an int, so values other than 1 and 2, including 0 when the
     * answer leaves it out, fall under neither noted case.
     */
    public static class ResultEntity {
        private String goodsID;
        private String productName;
        private String productImgUrl;
        /**
         * A double that defaults to 0.0 when absent, with no rounding applied here.
         */
        private double salePrice;
        private int status;//1 未添加, 2 已添加

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
