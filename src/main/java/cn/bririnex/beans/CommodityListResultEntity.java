/*
 * Holds one goods row for a commodity list: ids, name, stock, sales, sale and member prices,
 * distributor commission data, a status and a picture URL, with a getter and setter for each
 * field. @Parcelable pairs it with CommodityListResultEntity$$Parcelable, which subclasses it so
 * PGUtils can move it through a Parcel.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

@Parcelable
public class CommodityListResultEntity {

    /**
     * goodsID and id are separate strings; nothing in this class links one to the other.
     */
    private String goodsID;
    private String id;
    private String name;
    /**
     * currentInventory and salesVolume are ints that start at 0; no bound or non-negative check is
     * applied.
     */
    private int currentInventory;
    private int salesVolume;
    /**
     * Money values are doubles that start at 0.0, so a price that was never set reads the same as
     * a real zero price.
     */
    private double salePrice;
    private double memberPrice;//会员价
    private double distributorCommission;//分销者佣金金额
    private double distributorCommissionID;//分销设置ID
    /**
     * A raw int code; this class assigns it no meaning.
     */
    private int goodsStatus;
    private String pictureUrl;


    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCurrentInventory(int currentInventory) {
        this.currentInventory = currentInventory;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getDistributorCommission() {
        return distributorCommission;
    }

    public void setDistributorCommission(double distributorCommission) {
        this.distributorCommission = distributorCommission;
    }

    public double getDistributorCommissionID() {
        return distributorCommissionID;
    }

    public void setDistributorCommissionID(double distributorCommissionID) {
        this.distributorCommissionID = distributorCommissionID;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCurrentInventory() {
        return currentInventory;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
