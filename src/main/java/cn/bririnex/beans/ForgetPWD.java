package cn.bririnex.beans;

/** The answer to an SMS code request or a password reset. */
public class ForgetPWD {
    private boolean resultState;
    private String resultMessage;

    public boolean isResultState() {
        return resultState;
    }

    public void setResultState(boolean resultState) {
        this.resultState = resultState;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
