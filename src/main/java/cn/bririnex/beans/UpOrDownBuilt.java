/*
 * Holds only a status code and a message, overriding the BaseBean accessors so both live in this
 * class's own fields.
 */
package cn.bririnex.beans;

public class UpOrDownBuilt extends BaseBean {

    private int customStatus;
    private String customMessage;

    @Override
    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    @Override
    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    @Override
    public int getCustomStatus() {
        return customStatus;
    }

    @Override
    public String getCustomMessage() {
        return customMessage;
    }
}
