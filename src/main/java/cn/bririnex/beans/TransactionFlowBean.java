/*
 * Holds one page of transaction records, each with a price, a creation time and a pay type, all
 * stored as strings.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * A page of the offline shop's takings or of what was moved out of them.
 */
public class TransactionFlowBean extends BaseBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * A String rather than a number, so it keeps its text as set, for example "12.50" with its
         * trailing zero, and must be parsed before any arithmetic.
         */
        private String price;
        private String createTime;
        /**
         * Free text; no set of allowed pay types is enforced here.
         */
        private String payType;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
