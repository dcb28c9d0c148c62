/*
 * Holds a page of withdrawal entries: a result list of ResultEntity items with a total, a status
 * code and a message. It extends nothing, so these live only in its own fields. Each entry records
 * an ID, an amount, a status, a reject reason, a creation time, a flow string, and account, holder
 * and bank flow strings.
 */
package cn.bririnex.beans;

import java.util.List;

public class WithdrawalsRecord {

    private List<ResultEntity> result;

    /**
     * total is set separately from result and is not computed from it, so the two can disagree.
     */
    private int total;
    private int customStatus;
    private String customMessage;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String id;
        /**
         * money is a double, so format it before showing it.
         */
        private double money;
        /**
         * status is a bare int; its meaning, and whether rejectReason is filled for a given value,
         * are decided outside this class.
         */
        private int status;
        private String rejectReason;
        private String createTime;
        private String withdrawFlow;
        /**
         * These three fields start with capitals, unlike the rest. Their setters assign directly
         * without this. because the parameter names differ from the fields by case.
         */
        private String Account;
        private String AccountHolder;
        private String BankTradeFlow;

        public String getAccount() {
            return Account;
        }

        public void setAccount(String account) {
            Account = account;
        }

        public String getAccountHolder() {
            return AccountHolder;
        }

        public void setAccountHolder(String accountHolder) {
            AccountHolder = accountHolder;
        }

        public String getBankTradeFlow() {
            return BankTradeFlow;
        }

        public void setBankTradeFlow(String bankTradeFlow) {
            BankTradeFlow = bankTradeFlow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setWithdrawFlow(String withdrawFlow) {
            this.withdrawFlow = withdrawFlow;
        }

        public String getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWithdrawFlow() {
            return withdrawFlow;
        }
    }
}
