/*
 * Plain bean for a balance answer: the amount plus its own customStatus and customMessage pair,
 * declared here since Balance does not extend BaseBean.
 */
package cn.bririnex.beans;

public class Balance {
	private double balance;
	private int customStatus;
	private String customMessage;

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setCustomStatus(int customStatus) {
		this.customStatus = customStatus;
	}

	public void setCustomMessage(String customMessage) {
		this.customMessage = customMessage;
	}

	public double getBalance() {
		return balance;
	}

	public int getCustomStatus() {
		return customStatus;
	}

	public String getCustomMessage() {
		return customMessage;
	}
}
