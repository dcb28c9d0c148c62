/*
 * Carries what the scan-to-pay page shows before payment: the shop's picture, name, address and
 * phone, its discount and random maximum price, the payer's balance and integral, and the offline
 * shop id.
 */
package cn.bririnex.beans;

/** 扫码付款：店铺信息与付款人的余额、积分 (api/ScanCodePay?tempShopID) */
public class ScanQRCodeInfoBean extends BaseBean {
    private String shopPicture;
    private String shopName;
    private String address;
    private String shopPhone;
    /**
     * discount is a plain double. Nothing in this class says whether a value such as 0.9 is a
     * factor or a percentage, so check how callers apply it.
     */
    private double discount;
    /**
     * randomMaxPrice, balance and integral are all doubles that stay 0.0 until set, so an unset
     * value reads the same as a real zero.
     */
    private double randomMaxPrice;
    private double balance;
    private double integral;
    /**
     * offlineShopID is the only identifier field in this bean. It is a String and stays null until
     * set.
     */
    private String offlineShopID;

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getRandomMaxPrice() {
        return randomMaxPrice;
    }

    public void setRandomMaxPrice(double randomMaxPrice) {
        this.randomMaxPrice = randomMaxPrice;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public String getOfflineShopID() {
        return offlineShopID;
    }

    public void setOfflineShopID(String offlineShopID) {
        this.offlineShopID = offlineShopID;
    }
}
