/*
 * Holds a list of orders: a total plus a result list of ResultEntity. Each entry carries the
 * buyer's picture and nickname, the shop name, creation time, item count, amount, logistics
 * company, hawb, status and a goods-type flag, plus its own list of SaoBoxAppOrderDetailViewEntity
 * line items. Only total and result are declared in this class, which extends BaseBean. Every
 * member is a plain field with a getter and setter, so nothing is computed or validated.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 *  customMessage	描述信息
 customStatus	状态码
 total	总数量
 result	数据集
 */
public class ClientOrderListItem extends BaseBean {

    /**
     * Stored as given; no code here ties it to the size of result.
     */
    private int total;

    /**
     * Null until setResult is called; getResult returns this same list, not a copy.
     */
    private List<ResultEntity> result;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String memberPictrueUrl;
        private String memberNickname;
        private String shopName;
        /**
         * Kept as a String, so no date parsing or time-zone handling happens in this class.
         */
        private String createTime;
        private int count;
        /**
         * The class does not check that amount matches the line items' UnitPrice times count; each
         * value is stored exactly as set.
         */
        private double amount;
        private String logisticsCompanyName;
        private String hawb;
        /**
         * A raw int code; nothing in this class maps it to a meaning.
         */
        private int status;
        /**
         * The name starts with a capital G. isGoodsType and setGoodsType are its only accessors,
         * and it starts out false.
         */
        private boolean GoodsType;

        private List<SaoBoxAppOrderDetailViewEntity> saoBoxAppOrderDetailView;

        public boolean isGoodsType() {
            return GoodsType;
        }

        /**
         * The parameter goodsType differs from the field GoodsType only in case, so the plain
         * assignment reaches the field without needing this.
         */
        public void setGoodsType(boolean goodsType) {
            GoodsType = goodsType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMemberNickname(String memberNickname) {
            this.memberNickname = memberNickname;
        }

        public void setHawb(String hawb) {
            this.hawb = hawb;
        }

        public void setLogisticsCompanyName(String logisticsCompanyName) {
            this.logisticsCompanyName = logisticsCompanyName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setMemberPictrueUrl(String memberPictrueUrl) {
            this.memberPictrueUrl = memberPictrueUrl;
        }

        public void setSaoBoxAppOrderDetailView(List<SaoBoxAppOrderDetailViewEntity> saoBoxAppOrderDetailView) {
            this.saoBoxAppOrderDetailView = saoBoxAppOrderDetailView;
        }

        public int getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMemberNickname() {
            return memberNickname;
        }

        public String getHawb() {
            return hawb;
        }

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }

        public int getCount() {
            return count;
        }

        public String getShopName() {
            return shopName;
        }

        public String getMemberPictrueUrl() {
            return memberPictrueUrl;
        }

        public List<SaoBoxAppOrderDetailViewEntity> getSaoBoxAppOrderDetailView() {
            return saoBoxAppOrderDetailView;
        }

        /**
         * One line item inside an order; UnitPrice and Remark use capitalized field names while
         * the other three are lowercase.
         */
        public static class SaoBoxAppOrderDetailViewEntity {
            private String goodsName;
            private int count;
            private String productPictrueUrl;
            private double UnitPrice;
            private String Remark;

            public String getRemark() {
                return Remark;
            }

            /**
             * Same case difference as setGoodsType: the lowercase parameter remark is assigned to
             * the field Remark.
             */
            public void setRemark(String remark) {
                Remark = remark;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setProductPictrueUrl(String productPictrueUrl) {
                this.productPictrueUrl = productPictrueUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getCount() {
                return count;
            }

            public String getProductPictrueUrl() {
                return productPictrueUrl;
            }
        }
    }
}
