package cn.bririnex.beans;

/** The status pair of every backend answer: customStatus 1 is success, customMessage says why not. */
public class BaseBean {
    private int customStatus;
    private String customMessage;

    public int getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }
}
