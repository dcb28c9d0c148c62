/*
 * Holds one page of goods for a category: a total, a status code and message, and a list of
 * ResultEntity rows, each giving an item's ids, name, prices, stock, sales, description, image and
 * status. Most field names start with a capital letter, so any mapping by name has to match that
 * spelling exactly. The class is not parcelable and nothing in it is computed or checked; each
 * getter returns what its setter last stored.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * 分类下商品列表
 */
public class ClassificationCommodityList {
    /**
     * Stored as given; nothing here compares it with the size of Result.
     */
    private int Total;
    private int CustomStatus;
    private String CustomMessage;
    /**
     * Null until setResult is called, and getResult hands back this same list object, so changes
     * made through it show up in this bean.
     */
    private List<ResultEntity> Result;

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setCustomStatus(int CustomStatus) {
        this.CustomStatus = CustomStatus;
    }

    public void setCustomMessage(String CustomMessage) {
        this.CustomMessage = CustomMessage;
    }

    public void setResult(List<ResultEntity> Result) {
        this.Result = Result;
    }

    public int getTotal() {
        return Total;
    }

    public int getCustomStatus() {
        return CustomStatus;
    }

    public String getCustomMessage() {
        return CustomMessage;
    }

    public List<ResultEntity> getResult() {
        return Result;
    }

    /**
     * One goods row. Prices are doubles and counts are ints, so a field that was never set reads
     * 0.0 or 0, the same as a real zero value.
     */
    public static class ResultEntity {
        private String ID;
        private String GoodsID;
        private String ClassifyID;
        /**
         * A plain int; no sorting by it happens in this class.
         */
        private int Order;
        private String Name;
        private String ClassifyName;
        private String ShopID;
        /**
         * UnitPrice and OriginalPrice are stored independently; no discount or difference between
         * them is worked out here.
         */
        private double UnitPrice;
        private double OriginalPrice;
        private int CurrentInventory;
        private String Description;
        private int SalesVolume;
        private String ProductImgUrl;
        private int GoodsStatus;
        /**
         * These three fields use lowercase names, unlike the capitalized fields above, so
         * name-based mapping must use these exact spellings.
         */
        private double memberPrice;//会员价
        private double distributorCommission;//分销者佣金金额
        private String distributorCommissionID;//分销设置ID

        /**
         * The selection flag starts false and changes only when this setter is called; the getter
         * is the boolean-style isChecked().
         */
        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        private boolean isChecked;//是否被选中

        public boolean isChecked() {
            return isChecked;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public void setClassifyID(String ClassifyID) {
            this.ClassifyID = ClassifyID;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setClassifyName(String ClassifyName) {
            this.ClassifyName = ClassifyName;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public void setCurrentInventory(int CurrentInventory) {
            this.CurrentInventory = CurrentInventory;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public double getDistributorCommission() {
            return distributorCommission;
        }

        public void setDistributorCommission(double distributorCommission) {
            this.distributorCommission = distributorCommission;
        }

        public String getDistributorCommissionID() {
            return distributorCommissionID;
        }

        public void setDistributorCommissionID(String distributorCommissionID) {
            this.distributorCommissionID = distributorCommissionID;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setSalesVolume(int SalesVolume) {
            this.SalesVolume = SalesVolume;
        }

        public void setProductImgUrl(String ProductImgUrl) {
            this.ProductImgUrl = ProductImgUrl;
        }

        public void setGoodsStatus(int GoodsStatus) {
            this.GoodsStatus = GoodsStatus;
        }

        public String getID() {
            return ID;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public String getClassifyID() {
            return ClassifyID;
        }

        public int getOrder() {
            return Order;
        }

        public String getName() {
            return Name;
        }

        public String getClassifyName() {
            return ClassifyName;
        }

        public String getShopID() {
            return ShopID;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public int getCurrentInventory() {
            return CurrentInventory;
        }

        public String getDescription() {
            return Description;
        }

        public int getSalesVolume() {
            return SalesVolume;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public int getGoodsStatus() {
            return GoodsStatus;
        }
    }
}
