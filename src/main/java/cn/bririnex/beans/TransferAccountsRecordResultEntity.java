/*
 * Holds one transfer entry: sender and payee user IDs, the payee's phone number and name, an
 * amount, a transfer time, and a status code with a message. Plain accessors store and return each
 * value unchanged.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

@Parcelable
public class TransferAccountsRecordResultEntity {

    private String transferUserID;
    private String payeeUserID;
    private String payeePhoneNumber;
    private String payeeName;
    /**
     * amount is a double and transferTime is a string, so rounding for display and any time
     * parsing happen in the caller.
     */
    private double amount;
    private String transferTime;
    private int customStatus;
    private String customMessage;

    public void setTransferUserID(String transferUserID) {
        this.transferUserID = transferUserID;
    }

    public void setPayeeUserID(String payeeUserID) {
        this.payeeUserID = payeeUserID;
    }

    public void setPayeePhoneNumber(String payeePhoneNumber) {
        this.payeePhoneNumber = payeePhoneNumber;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public String getTransferUserID() {
        return transferUserID;
    }

    public String getPayeeUserID() {
        return payeeUserID;
    }

    public String getPayeePhoneNumber() {
        return payeePhoneNumber;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public double getAmount() {
        return amount;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }
}
