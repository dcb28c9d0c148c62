/*
 * Holds one page of the member's purchase orders: a total and a result list. Each order carries
 * its shop, creation time, status, amount, payment-group data and logistics fields, plus a list of
 * goods lines. Each goods line gives a picture, name, unit price and count. No method here sums or
 * checks these values; every field is set and read as delivered.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * A page of my own purchase orders (MyOrderFragment): total, and the orders with their goods.
 */
public class MyOrderListItem extends BaseBean {
    /**
     * The total is kept apart from result's size, and nothing here makes the two agree.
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

    public static class ResultEntity {
        private String orderId;
        private String shopName;
        private String createTime;
        /**
         * status is a raw int with no constants defined in this class. allowUrged is a separate
         * flag and is not derived from status here.
         */
        private int status;
        private boolean allowUrged;
        /**
         * amount is the order total as a double, and nothing checks it against the goods lines.
         * For example, lines of 12.5 × 2 and 5.0 × 1 add up to 30.0, which is never compared with
         * amount.
         */
        private double amount;
        /**
         * applyPayGroupID and applyPayGroupAmount form a pair. The group amount is a separate
         * double from the order's own amount.
         */
        private String applyPayGroupID;
        private double applyPayGroupAmount;
        /**
         * The logistics company name and hawb are plain strings that stay null until set.
         */
        private String logisticsCompanyName;
        private String hawb;
        private List<OrderDetailViewEntity> orderDetailView;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isAllowUrged() {
            return allowUrged;
        }

        public void setAllowUrged(boolean allowUrged) {
            this.allowUrged = allowUrged;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getApplyPayGroupID() {
            return applyPayGroupID;
        }

        public void setApplyPayGroupID(String applyPayGroupID) {
            this.applyPayGroupID = applyPayGroupID;
        }

        public double getApplyPayGroupAmount() {
            return applyPayGroupAmount;
        }

        public void setApplyPayGroupAmount(double applyPayGroupAmount) {
            this.applyPayGroupAmount = applyPayGroupAmount;
        }

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }

        public void setLogisticsCompanyName(String logisticsCompanyName) {
            this.logisticsCompanyName = logisticsCompanyName;
        }

        public String getHawb() {
            return hawb;
        }

        public void setHawb(String hawb) {
            this.hawb = hawb;
        }

        public List<OrderDetailViewEntity> getOrderDetailView() {
            return orderDetailView;
        }

        public void setOrderDetailView(List<OrderDetailViewEntity> orderDetailView) {
            this.orderDetailView = orderDetailView;
        }

        public static class OrderDetailViewEntity {
            /**
             * The field and its accessors keep the spelling Pictrue. Renaming them changes the
             * bean property name that the getter and setter expose.
             */
            private String productPictrueUrl;
            private String goodsName;
            /**
             * unitPrice is a double and count is an int. A line's cost, such as 12.5 × 2 = 25.0,
             * is not stored and must be computed where needed.
             */
            private double unitPrice;
            private int count;

            public String getProductPictrueUrl() {
                return productPictrueUrl;
            }

            public void setProductPictrueUrl(String productPictrueUrl) {
                this.productPictrueUrl = productPictrueUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
