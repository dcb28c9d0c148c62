/*
 * Holds a wallet snapshot: a balance and pending and settled commission amounts as doubles, plus
 * an integer type. It extends BaseBean, and each value is stored and returned as given.
 */
package cn.bririnex.beans;

/**
 * 个人钱包
 */

public class PersonalWallet extends BaseBean {

    /**
     * Not derived from the two commission fields. All three are set separately, so they can
     * disagree if callers fill them from different sources.
     */
    private double myBalance;
    private double pendingSettlementCommission;
    private double settledCommission;
    private int type;

    public double getMyBalance() {
        return myBalance;
    }

    public void setMyBalance(double myBalance) {
        this.myBalance = myBalance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPendingSettlementCommission() {
        return pendingSettlementCommission;
    }

    public void setPendingSettlementCommission(double pendingSettlementCommission) {
        this.pendingSettlementCommission = pendingSettlementCommission;
    }

    public double getSettledCommission() {
        return settledCommission;
    }

    public void setSettledCommission(double settledCommission) {
        this.settledCommission = settledCommission;
    }
}
