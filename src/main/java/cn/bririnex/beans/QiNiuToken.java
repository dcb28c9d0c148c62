/*
 * Holds a token string together with a status code and a message, with a setter and a getter for
 * each.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

@Parcelable
public class QiNiuToken {

    private String token;
    private int customStatus;
    private String customMessage;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public String getToken() {
        return token;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }
}
