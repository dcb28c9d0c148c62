/*
 * Holds the outcome of a password change: a boolean success flag with its message, plus a separate
 * integer status code and message. Each field is written only through its setter and read back
 * unchanged.
 */
package cn.bririnex.beans;

/**
 * 修改密码
 */
public class ModifyPwd {

    private boolean resultState;
    private String resultMessage;
    /**
     * Starts at 0 when never set, so a 0 read here cannot be told apart from an unset status.
     */
    private int customStatus;
    private String customMessage;

    public void setResultState(boolean resultState) {
        this.resultState = resultState;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public boolean isResultState() {
        return resultState;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }
}
