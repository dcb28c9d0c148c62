/*
 * Holds one page of personal balance movements, each with an amount, a creation time and a
 * business type.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * A page of movements of the personal (consumption) balance.
 */
public class BalanceDetailBean extends BaseBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * A double that defaults to 0.0 when absent; this bean sets no sign rule for income or
         * spending.
         */
        private double amount;
        /**
         * Kept as text, so it is shown or compared as the backend formats it, without parsing
         * here.
         */
        private String createTime;
        /**
         * A free string; this bean keeps no fixed set of types.
         */
        private String businessType;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }
    }
}
