/*
 * Exercises ShoppingCartFragment hosted in ShoppingCartActivity, together with
 * CloudProductDetailActivity, which adds goods to it, against a stub server started for each test
 * whose cart starts with one shop holding one goods line. setUp builds the host, finds the
 * fragment in fl_content and waits until the first load has switched the fragment's flipper away
 * from child 0. Tests act through the rows that goods draws. They then compare the shown count,
 * total and button labels with the cart count that cartCount reads from the server. The last test
 * checks that the main screen's own cart tab still works after a ShoppingCartActivity has been
 * destroyed.
 */
package cn.bririnex.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.home.CloudProductDetailActivity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.mine.MyBuyActivity;
import cn.bririnex.mine.wallet.PayStatusInfoActivity;
import cn.bririnex.mine.wallet.WriteOrderActivity;
import cn.bririnex.saohe.MainActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The cart (in ShoppingCartActivity, its host besides the main screen) and the product detail that fills it. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    private StubServer server;
    /**
     * Host of the cart fragment; checkout is expected to finish it.
     */
    private ShoppingCartActivity host;
    /**
     * Found by its container id, so it is the fragment the host placed in fl_content.
     */
    private ShoppingCartFragment cart;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        host = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        cart = (ShoppingCartFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        AppTestSupport.idleUntil(() -> cart.vfMyShoppingCart.getDisplayedChild() != 0);
    }

    @After
    public void tearDown() {
        // Lets queued response handlers run while the server is still up.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.stopServer(server);
    }

    /** How many goods the server holds in the signed-in merchant's cart. */
    private int cartCount() {
        // Reads the goods count for U1001 straight from the server, bypassing the app, so the
        // stored state can be compared with what the UI shows.
        try (InputStream in = new URL(server.url() + "/api/ShoppingCart?userID=U1001").openStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getIntValue("shoppingCartGoodCount");
        } catch (java.io.IOException e) {
            // The IOException is wrapped unchecked, so cartCount can be called inside idleUntil
            // conditions without a throws clause.
            throw new AssertionError(e);
        }
    }

    /** Shop row of the cart list, as the list draws it, and its n-th goods row. */
    private View goods(int shop, int n) {
        // Draws the shop row fresh, with no view to recycle, so each call reflects the adapter's
        // current data; goods rows are the children of ll_product_list, in order.
        ViewGroup row = (ViewGroup) cart.xlvMyShoppingCart.getAdapter().getView(shop, null, cart.xlvMyShoppingCart);
        return ((ViewGroup) row.findViewById(R.id.ll_product_list)).getChildAt(n);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productAddedInItsDetailIsInTheCart() {
        // The seeded cart shows one shop row.
        assertEquals(1, cart.xlvMyShoppingCart.getAdapter().getCount());
        // Extra 0 is the goods id, extra 1 its name, and extra 2 is left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudProductDetailActivity.class)
                .putExtra("0", "GS1").putExtra("1", "手工牛肉干 250g").putExtra("2", "");
        CloudProductDetailActivity detail = Robolectric.buildActivity(CloudProductDetailActivity.class, intent).setup().get();
        TextView buy = (TextView) detail.findViewById(R.id.tv_current_money);
        // The price text stays empty until the detail has loaded.
        AppTestSupport.idleUntil(() -> buy.getText().length() > 0);
        assertEquals("立即购买(¥59.00)", buy.getText().toString());
        assertEquals("库存500件", ((TextView) detail.findViewById(R.id.tv_current_inventory)).getText().toString());

        click(detail.findViewById(R.id.tv_add_shopping_cart));
        // The fragment's list grows to two shop rows once the add has gone through, so GS1 belongs
        // to a different shop from the seeded goods.
        AppTestSupport.idleUntil(() -> cart.xlvMyShoppingCart.getAdapter().getCount() == 2);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cartCount());
        assertEquals("手工牛肉干 250g", ((TextView) goods(1, 0).findViewById(R.id.tv_product_name)).getText().toString());

        // In the share dialog, choosing WeChat closes the dialog.
        click(detail.findViewById(R.id.iv_detail_share));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Raises the quantity to 2 before buy now, so the order intent carries mode 1, the goods
        // id and count 2.
        click(detail.findViewById(R.id.iv_dialog_product_add_num));
        click(buy);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(WriteOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("0", 0));
        assertEquals("GS1", order.getStringExtra("1"));
        assertEquals(2, order.getIntExtra("2", 0));
    }

    @Test
    public void selectedGoodsWithMoreOfThemGoToCheckout() {
        // Selecting the goods first makes them count toward the total and the checkout button.
        click(goods(0, 0).findViewById(R.id.iv_select_product));
        click(goods(0, 0).findViewById(R.id.iv_product_add_num));
        // The plus button updates the count on the server, so 2 × 128.00 gives the total 256.00,
        // while the button still counts one selected goods line.
        AppTestSupport.idleUntil(() -> cartCount() == 2);
        assertEquals("2", ((TextView) goods(0, 0).findViewById(R.id.tv_product_count)).getText().toString());
        assertEquals("合计：¥256.00", cart.tvProductPriceCount.getText().toString());
        assertEquals("结算(1)", cart.tvGoAccount.getText().toString());

        // Checkout passes cart id SC1001 with mode 2 and finishes the host.
        click(cart.tvGoAccount);
        Intent order = shadowOf(host).getNextStartedActivity();
        assertEquals(WriteOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("0", 0));
        assertEquals("SC1001", order.getStringExtra("1"));
        assertTrue(host.isFinishing());

        WriteOrderActivity write = Robolectric.buildActivity(WriteOrderActivity.class, order).setup().get();
        ViewFlipper shown = (ViewFlipper) write.findViewById(R.id.vf_write_order);
        AppTestSupport.idleUntil(() -> shown.getDisplayedChild() == 1);
        // Drops intents queued on the application so far, leaving only what the payment starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(write.findViewById(R.id.tv_ali_pay));
        AppTestSupport.idleUntil(write::isFinishing);
        PayStatusInfoActivity status = Robolectric.buildActivity(PayStatusInfoActivity.class,
                shadowOf(write).getNextStartedActivity()).setup().get();
        // Alipay leaves the order unpaid, so the status page shows the failure text.
        assertEquals("交易失败", ((TextView) status.findViewById(R.id.tv_pay_status)).getText().toString());
        click(status.findViewById(R.id.tv_confirm));
        assertEquals(MyBuyActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedCountUpdateLeavesTheTotalAtTheShownCount() {
        // Selected, so the total follows the count.
        click(goods(0, 0).findViewById(R.id.iv_select_product));
        // the update's request fails: no such path on the server (404)
        System.setProperty(ApiClient.SERVER_SETTING, server.url() + "/gone");
        // The dialog shown before the click; a newer one that has closed again marks the failed
        // update as done.
        Dialog before = ShadowDialog.getLatestDialog();
        click(goods(0, 0).findViewById(R.id.iv_product_add_num));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        // Restores the real base address for the rest of the test.
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        // After the failure, the count and the total both stay at one unit, 128.00.
        assertEquals("1", ((TextView) goods(0, 0).findViewById(R.id.tv_product_count)).getText().toString());
        assertEquals("合计：¥128.00", cart.tvProductPriceCount.getText().toString());

        // With the server reachable again, the same click succeeds.
        click(goods(0, 0).findViewById(R.id.iv_product_add_num));
        AppTestSupport.idleUntil(() -> cartCount() == 2);
        assertEquals("2", ((TextView) goods(0, 0).findViewById(R.id.tv_product_count)).getText().toString());
        assertEquals("合计：¥256.00", cart.tvProductPriceCount.getText().toString());
    }

    @Test
    public void editModeDeletesTheSelectedGoodsAndNothingWithoutSelection() {
        // Edit mode relabels the checkout button as delete.
        click(cart.tvCartEdit);
        assertEquals("删除", cart.tvGoAccount.getText().toString());
        // With nothing selected, delete sends nothing and the server keeps the goods line.
        click(cart.tvGoAccount);
        assertEquals(1, cartCount());

        click(goods(0, 0).findViewById(R.id.iv_select_product));
        click(cart.tvGoAccount);
        // Deleting the only goods line empties the list, and the edit button's label returns to
        // its normal text, so edit mode has been left.
        AppTestSupport.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, cartCount());
        assertEquals(0, cart.xlvMyShoppingCart.getAdapter().getCount());
        assertEquals("编辑", cart.tvCartEdit.getText().toString());
    }

    /** Adds the goods to the cart from their detail screen and waits until the server holds them. */
    private void addToCart(String goodsId, String name) {
        // Count before the add, so the wait works whatever the cart held.
        int before = cartCount();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudProductDetailActivity.class)
                .putExtra("0", goodsId).putExtra("1", name).putExtra("2", "");
        CloudProductDetailActivity detail = Robolectric.buildActivity(CloudProductDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_current_money)).getText().length() > 0);
        click(detail.findViewById(R.id.tv_add_shopping_cart));
        // Waits on the server's count, not on the fragment.
        AppTestSupport.idleUntil(() -> cartCount() == before + 1);
    }

    @Test
    public void shopIsShownSelectedOnlyWhenAllItsGoodsAre() {
        // GS4 joins the seeded shop, so that shop row then holds two goods rows.
        addToCart("GS4", "赣南脐橙 5kg");
        AppTestSupport.idleUntil(() -> ((ViewGroup) goods(0, 0).getParent()).getChildCount() == 2);
        // Selecting only the second goods row leaves the shop icon unselected; the drawable's
        // resource id tells which icon is set.
        click(goods(0, 1).findViewById(R.id.iv_select_product));
        ImageView shop = (ImageView) cart.xlvMyShoppingCart.getAdapter().getView(0, null, cart.xlvMyShoppingCart)
                .findViewById(R.id.iv_select_shopping);
        assertEquals(R.mipmap.icon_not_select_pic, shadowOf(shop.getDrawable()).getCreatedFromResId());

        // Selecting the first row as well makes the shop icon selected.
        click(goods(0, 0).findViewById(R.id.iv_select_product));
        shop = (ImageView) cart.xlvMyShoppingCart.getAdapter().getView(0, null, cart.xlvMyShoppingCart)
                .findViewById(R.id.iv_select_shopping);
        assertEquals(R.mipmap.icon_select_yes, shadowOf(shop.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deletingOneShopsGoodsKeepsTheOtherShopsGoods() {
        // GS1 belongs to another shop, so the list gets a second shop row.
        addToCart("GS1", "手工牛肉干 250g");
        AppTestSupport.idleUntil(() -> cart.xlvMyShoppingCart.getAdapter().getCount() == 2);

        click(cart.tvCartEdit);
        // Only the second shop's goods are selected for deletion.
        click(goods(1, 0).findViewById(R.id.iv_select_product));
        click(cart.tvGoAccount);
        AppTestSupport.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cartCount());
        assertEquals(1, cart.xlvMyShoppingCart.getAdapter().getCount());
        assertEquals("坚果礼盒 1kg", ((TextView) goods(0, 0).findViewById(R.id.tv_product_name)).getText().toString());
    }

    @Test
    public void cartTabActsOnItsOwnListAfterTheCartScreen() {
        // The main screen's own cart fragment, taken from the pager adapter at page 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShoppingCartFragment tab = (ShoppingCartFragment) ((FragmentPagerAdapter)
                ((ViewPager) main.findViewById(R.id.main_viewpager)).getAdapter()).getItem(1);
        // A separate cart screen is opened, allowed to settle and then destroyed before the tab is
        // used, so the tab has to act on its own list.
        ActivityController<ShoppingCartActivity> screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        AppTestSupport.idleUntil(() -> shadowOf(Looper.getMainLooper()).isIdle());
        screen.pause().stop().destroy();
        // Opening the cart tab loads its list; child 1 of its flipper shows the filled list.
        click(main.findViewById(R.id.ll_shopping_cart));
        AppTestSupport.idleUntil(() -> tab.vfMyShoppingCart.getDisplayedChild() == 1);

        // Select-all marks the one goods line, and deleting it in edit mode empties both the
        // server cart and the tab's list.
        click(tab.tvAllSelect);
        assertEquals("结算(1)", tab.tvGoAccount.getText().toString());
        click(tab.tvCartEdit);
        click(tab.tvGoAccount);
        AppTestSupport.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, cartCount());
        assertEquals(0, tab.xlvMyShoppingCart.getAdapter().getCount());
    }
}
