/*
 * Carries one value on top of BaseBean's fields: the integral balance, as a double.
 */
package cn.bririnex.beans;

/**
 * The member's integral account.
 */
public class IntegralInfo extends BaseBean {
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
