/*
 * Holds the WeChat profile of the signing-in user, with union and open IDs, nickname, avatar URL,
 * location, language and sex, all as strings. Unlike most beans here it does not extend BaseBean.
 */
package cn.bririnex.beans;

/** The WeChat user that signs in. */
public class WXReturnUserInfo {
    /**
     * unionId and openId are two distinct identifiers kept side by side; this class neither links
     * nor compares them.
     */
    private String unionId;
    private String openId;
    private String nickName;
    private String headImgUrl;
    private String country;
    private String province;
    private String city;
    private String language;
    private String sex;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * From headImgUrl through sex the fields can be set but have no getters here, so only the two
     * IDs and the nickname can be read from outside.
     */
    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
