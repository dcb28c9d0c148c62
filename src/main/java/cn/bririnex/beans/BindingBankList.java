/*
 * Holds one page of bound settlement cards, with total as the backend's count and result as the
 * cards of this page.
 */
package cn.bririnex.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of bound settlement cards. A card travels between screens as a Serializable extra.
 */
public class BindingBankList extends BaseBean {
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
     * Only this row class is Serializable, not the page, so a single card can go into an Intent
     * extra while the page cannot. All its fields are strings, which Java serializes without extra
     * code; with no serialVersionUID declared, changing the fields changes the derived id.
     */
    public static class ResultEntity implements Serializable {
        private String ID;
        private String Bank;
        /**
         * Kept as text, so any leading zeros in the account number survive.
         */
        private String Account;
        private String AccountHolder;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String bank) {
            this.Bank = bank;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String account) {
            this.Account = account;
        }

        public String getAccountHolder() {
            return AccountHolder;
        }

        public void setAccountHolder(String accountHolder) {
            this.AccountHolder = accountHolder;
        }
    }
}
