/*
 * Holds a shop's profile as eleven strings: its ID and name, several contact handles for the shop,
 * its service staff and its manager, an introduction, and a picture ID with its URL. The accessors
 * only store and return values, and toString prints every field for inspection.
 */
package cn.bririnex.beans;

/**
 * 店铺信息
 */
public class StoreMessage extends BaseBean {
    /**
     * Every field is a String, including the phone number and the IDs, so no numeric format is
     * checked when a value is set.
     */
    private String id;//    编号
    private String name;//    店铺名称
    private String shopWeChat;//    店铺微信号
    private String customerServiceWeChat;//    客服微信号
    private String customerServiceQQ;//    客服QQ
    private String customerServiceWeibo;//    客服微博
    private String shopIntro;//    店铺介绍
    private String shopManagerQQ;//    店长QQ
    private String shopManagerMobilePhone;//    店长电话（可以直接拨打）
    private String pictureID;//    图片编号
    private String pictureUrl;//    图片地址

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopWeChat(String shopWeChat) {
        this.shopWeChat = shopWeChat;
    }

    public void setCustomerServiceWeChat(String customerServiceWeChat) {
        this.customerServiceWeChat = customerServiceWeChat;
    }

    public void setCustomerServiceQQ(String customerServiceQQ) {
        this.customerServiceQQ = customerServiceQQ;
    }

    public void setCustomerServiceWeibo(String customerServiceWeibo) {
        this.customerServiceWeibo = customerServiceWeibo;
    }

    public void setShopIntro(String shopIntro) {
        this.shopIntro = shopIntro;
    }

    public void setShopManagerQQ(String shopManagerQQ) {
        this.shopManagerQQ = shopManagerQQ;
    }

    public void setShopManagerMobilePhone(String shopManagerMobilePhone) {
        this.shopManagerMobilePhone = shopManagerMobilePhone;
    }

    public void setPictureID(String pictureID) {
        this.pictureID = pictureID;
    }

    /**
     * pictureID and pictureUrl are set independently, so nothing here keeps the URL matching the
     * ID.
     */
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShopWeChat() {
        return shopWeChat;
    }

    public String getCustomerServiceWeChat() {
        return customerServiceWeChat;
    }

    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }

    public String getCustomerServiceWeibo() {
        return customerServiceWeibo;
    }

    public String getShopIntro() {
        return shopIntro;
    }

    public String getShopManagerQQ() {
        return shopManagerQQ;
    }

    public String getShopManagerMobilePhone() {
        return shopManagerMobilePhone;
    }

    public String getPictureID() {
        return pictureID;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Builds the text by plain concatenation and wraps each value in single quotes. A null field
     * prints as the word null inside the quotes, so an id of "7" with no name gives
     * StoreMessage{id='7', name='null', ...}.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order; when you add a field, add it here too so it shows in
        // the output.
        return "StoreMessage{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", shopWeChat='" + shopWeChat + '\'' +
                ", customerServiceWeChat='" + customerServiceWeChat + '\'' +
                ", customerServiceQQ='" + customerServiceQQ + '\'' +
                ", customerServiceWeibo='" + customerServiceWeibo + '\'' +
                ", shopIntro='" + shopIntro + '\'' +
                ", shopManagerQQ='" + shopManagerQQ + '\'' +
                ", shopManagerMobilePhone='" + shopManagerMobilePhone + '\'' +
                ", pictureID='" + pictureID + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                '}';
    }
}
