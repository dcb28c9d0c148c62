/*
 * Hosts ShoppingCartFragment as a standalone screen: onCreate sets the layout, then replaces the
 * fl_content container with a new fragment and commits. Pausing marks the cart for refresh, so a
 * cart fragment reloads the next time it becomes visible to the user. A static refresh listener
 * can be stored through setCartListener.
 */
package cn.bririnex.shopping;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;

public class ShoppingCartActivity  extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_shopping_cart);
        setupCartContent();
    }

    @Override
    protected void setupCartContent() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content, new ShoppingCartFragment());
        transaction.commit();
    }

    @Override protected void onPause() {
        super.onPause();
        //需要刷新购物车数据
        ShoppingCartFragment.needsRefresh = true;
    }

    private static CartRefreshListener cartListener;

    public static void setCartListener(CartRefreshListener cartRefreshListener) {
        cartListener = cartRefreshListener;
    }

    public interface CartRefreshListener {
        void onCartChanged();
    }
}
