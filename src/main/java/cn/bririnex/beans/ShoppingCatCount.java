/*
 * Adds a single shopping-cart goods count to BaseBean, set and read through one accessor pair.
 */
package cn.bririnex.beans;

public class ShoppingCatCount extends BaseBean {
    private int shoppingCartGoodCount;

    public int getShoppingCartGoodCount() {
        return shoppingCartGoodCount;
    }

    public void setShoppingCartGoodCount(int shoppingCartGoodCount) {
        this.shoppingCartGoodCount = shoppingCartGoodCount;
    }
}
