package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

/**
 * A member account: the signed-in user's own, or the payee looked up before a transfer. Passed
 * between screens as MemberInfo$$Parcelable.
 */
@Parcelable
public class MemberInfo extends BaseBean {
    private String userID;
    private String name;
    private String nickname;
    private String pictureUrl;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
