/*
 * Holds the data for writing an order: the shops with their goods, a total, two account balances
 * and a shipping address. The shops reuse ShoppingGoodsDetail.ResultEntity, so the cart and this
 * order share one model of shops and lines, and a change to that class affects both.
 */
package cn.bririnex.beans;

import java.util.List;

/** The order to write (/api/ShoppingCart from WriteOrderActivity): shops and goods, default address, amounts. */
public class WriteOderInfo extends BaseBean {

    /**
     * Its elements are the Serializable shop entities, so each one can be handed to another screen
     * as an extra, just like cart shops.
     */
    private List<ShoppingGoodsDetail.ResultEntity> shoppingCartShopList;
    /**
     * A double like the two balances, so cent amounts are binary approximations; for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double totalAmount;
    /**
     * balance and memberIntegralAccountBalance are two separate accounts; nothing here adds them
     * or checks either against the total.
     */
    private double balance;
    private double memberIntegralAccountBalance;
    /**
     * Null until an address is set, so readers must check it before reading its fields.
     */
    private ShippingAddressDetailsViewEntity shippingAddressDetailsView;

    public List<ShoppingGoodsDetail.ResultEntity> getShoppingCartShopList() {
        return shoppingCartShopList;
    }

    public void setShoppingCartShopList(List<ShoppingGoodsDetail.ResultEntity> shoppingCartShopList) {
        this.shoppingCartShopList = shoppingCartShopList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getMemberIntegralAccountBalance() {
        return memberIntegralAccountBalance;
    }

    public void setMemberIntegralAccountBalance(double memberIntegralAccountBalance) {
        this.memberIntegralAccountBalance = memberIntegralAccountBalance;
    }

    public ShippingAddressDetailsViewEntity getShippingAddressDetailsView() {
        return shippingAddressDetailsView;
    }

    public void setShippingAddressDetailsView(ShippingAddressDetailsViewEntity shippingAddressDetailsView) {
        this.shippingAddressDetailsView = shippingAddressDetailsView;
    }

    /**
     * Unlike the shop entities, this address class is not Serializable and cannot go into an
     * Intent as a Serializable extra as it stands.
     */
    public static class ShippingAddressDetailsViewEntity {
        private String shippingAddressId;
        private String receiverName;
        private String receiverMobile;
        private String fullAddress;

        public String getShippingAddressId() {
            return shippingAddressId;
        }

        public void setShippingAddressId(String shippingAddressId) {
            this.shippingAddressId = shippingAddressId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }
    }
}
