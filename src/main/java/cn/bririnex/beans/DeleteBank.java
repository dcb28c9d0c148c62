/*
 * Holds a status code and a message with a getter and setter each; the code reads 0 and the
 * message null until they are set.
 */
package cn.bririnex.beans;

public class DeleteBank {

    private int customStatus;
    private String customMessage;

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }
}
