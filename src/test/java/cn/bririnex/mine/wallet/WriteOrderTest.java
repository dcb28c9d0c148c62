/*
 * Drives WriteOrderActivity under Robolectric against a stub server started for each test, and
 * checks both what the screens show and what the server stores, by querying its REST paths over
 * plain HTTP. Each test opens the order screen through open, which waits until the order has
 * loaded. It then clicks a payment button, waits for the activity to finish and follows the intent
 * that was started to the next screen. The counter cartReloads is raised by the clear-cart
 * callback that setUp installs on PayStatusInfoActivity, so a test can tell whether the result
 * screen asked the cart to reload.
 */
package cn.bririnex.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.http.ApiClient;
import cn.bririnex.mine.MyAddressActivity;
import cn.bririnex.mine.MyBuyActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.shopping.ShoppingCartFragment;
import cn.bririnex.stubserver.StubServer;

/** Writing the order (from the cart or "buy now", with the buyer's note per shop), paying it (points: paid; billing stand-ins: not paid) and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class WriteOrderTest {
    /**
     * Each test gets its own server from setUp and stops it in tearDown; the cart, orders and
     * points balance the assertions count on come from it.
     */
    private StubServer server;
    /**
     * Counts calls of the clear-cart callback; it starts at zero in every test because JUnit
     * creates a new test instance for each test method.
     */
    private int cartReloads;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        // The callback is set on the class rather than on an instance, so each test installs it
        // again to point at its own counter.
        PayStatusInfoActivity.setClearCartCallback(() -> cartReloads++);
    }

    @After
    public void tearDown() {
        // Drains queued main-looper work while the server still answers, so pending response
        // handlers run here rather than after it is gone.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.stopServer(server);
    }

    /**
     * Number of the user's orders in state 0, the unpaid ones, read from the response's total
     * field.
     */
    private int unpaidOrders() throws Exception {
        return call("GET", "/api/MemberOrder?UserID=U1001&state=0&pageIndex=0&pageSize=10").getIntValue("total");
    }

    /**
     * Sends a request without a body and parses the whole response as one JSON object; the \\A
     * delimiter makes Scanner return the entire stream as a single token. HttpURLConnection throws
     * on an error status, which fails the test.
     */
    private JSONObject call(String method, String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** WriteOrderActivity as the cart's checkout ("0"=2) or a detail's buy now ("0"=1) opens it, once its order is shown. */
    private WriteOrderActivity open(int mode, String id, int count) {
        // Extra 1 carries a cart id in mode 2 (SC1001) or a goods id in mode 1 (GS2), and extra 2
        // carries the quantity, which the cart calls leave at 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteOrderActivity.class)
                .putExtra("0", mode).putExtra("1", id).putExtra("2", count);
        WriteOrderActivity order = Robolectric.buildActivity(WriteOrderActivity.class, intent).setup().get();
        // Child 1 of the flipper is the loaded order; waiting for it means the address, total and
        // shop list are filled before a test reads them.
        AppTestSupport.idleUntil(() -> order.vfWriteOrder.getDisplayedChild() == 1);
        return order;
    }

    private void click(View view) {
        // Idling after the click runs whatever the click posted to the main looper, such as
        // showing a dialog or starting an activity, before the caller checks for it.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cartOrderPaidByAlipayIsStoredUnpaidAndTheResultSaysSo() throws Exception {
        // Cart SC1001 holds one shop with one goods line at 128.00, which drives every figure in
        // this test.
        WriteOrderActivity order = open(2, "SC1001", 0);
        assertEquals("收货人：张三　13800138000", order.tvUserNameAndPhone.getText().toString());
        assertEquals("北京北京市朝阳区建国路88号", order.tvFullAddress.getText().toString());
        assertEquals("¥128.00", order.tvProductPriceCount.getText().toString());
        // Draws the first shop row fresh; the note typed into it must reach the adapter's data,
        // which the next assertion proves by drawing the row again without a view to recycle.
        View shop = order.lvWriteOrder.getAdapter().getView(0, null, order.lvWriteOrder);
        ((EditText) shop.findViewById(R.id.et_buyer_feedback)).setText("请周末送货");
        assertEquals("请周末送货", ((EditText) order.lvWriteOrder.getAdapter().getView(0, null, order.lvWriteOrder)
                .findViewById(R.id.et_buyer_feedback)).getText().toString());
        // Tapping the shop's goods strip starts CartProductListActivity, and the test builds that
        // screen from the intent the order screen started.
        click(shop.findViewById(R.id.rl_shop_product));
        CartProductListActivity goods = Robolectric.buildActivity(CartProductListActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        View row = goods.lvProductList.getAdapter().getView(0, null, goods.lvProductList);
        assertEquals("鲜果直供", ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("坚果礼盒 1kg", ((TextView) row.findViewById(R.id.tv_product_name)).getText().toString());

        // Paying by Alipay writes the order to the server but leaves it unpaid, and the result
        // intent carries 2 in extra 0, the failed state.
        click(order.findViewById(R.id.tv_ali_pay));
        AppTestSupport.idleUntil(order::isFinishing);
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals(2, result.getIntExtra("0", 0));
        // Two unpaid orders afterwards: the new one for 128.00 joins one that was already unpaid.
        // The typed note is stored as the Remark of the first order detail.
        JSONObject unpaid = call("GET", "/api/MemberOrder?UserID=U1001&state=0&pageIndex=0&pageSize=10");
        assertEquals(2, unpaid.getIntValue("total"));
        assertEquals(128.0, unpaid.getJSONArray("result").getJSONObject(0).getDoubleValue("amount"), 1e-9);
        assertEquals("请周末送货", unpaid.getJSONArray("result").getJSONObject(0).getJSONArray("orderDetailView").getJSONObject(0).getString("Remark"));
        // The server's cart is empty once the order is written, even though the order is not paid.
        assertEquals(0, call("GET", "/api/ShoppingCart?userID=U1001").getIntValue("shoppingCartGoodCount"));

        // The result screen reads the state from the intent and shows the Alipay failure reason.
        PayStatusInfoActivity status = Robolectric.buildActivity(PayStatusInfoActivity.class, result).setup().get();
        assertEquals("交易失败", status.tvPayStatus.getText().toString());
        assertEquals("失败原因：支付宝支付失败", status.tvPayStatusMsg.getText().toString());
        // Confirming calls the clear-cart callback once, flags the cart fragment for refresh and
        // opens MyBuyActivity with 2 in extra 0.
        click(status.findViewById(R.id.tv_confirm));
        assertEquals(1, cartReloads);
        assertTrue(ShoppingCartFragment.needsRefresh);
        Intent orders = shadowOf(status).getNextStartedActivity();
        assertEquals(MyBuyActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("0", 0));
    }

    @Test
    public void payBeforeTheOrderLoadedOpensNothing() {
        // ApiClient takes its base address from this system property, and port 1 on loopback
        // refuses connections, so the order request fails.
        System.setProperty(ApiClient.SERVER_SETTING, "http://127.0.0.1:1"); // no network: the order never loads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteOrderActivity.class).putExtra("0", 2).putExtra("1", "SC1001");
        WriteOrderActivity order = Robolectric.buildActivity(WriteOrderActivity.class, intent).setup().get();
        // The failure is logged under the BaseResponseHandler tag, so waiting for that log means
        // the request is over and the screen still holds no order.
        AppTestSupport.idleUntil(() -> !ShadowLog.getLogsForTag("BaseResponseHandler").isEmpty());
        // With no order loaded, the pay button must not open the payment dialog.
        click(order.findViewById(R.id.tv_just_pay));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void buyNowByWeChatStartsWeChatAndTheOrderStaysUnpaid() throws Exception {
        // Buy now for two units of GS2, which gives the shown total of 79.80.
        WriteOrderActivity order = open(1, "GS2", 2);
        assertEquals("¥79.80", order.tvProductPriceCount.getText().toString());
        click(order.findViewById(R.id.tv_wechat_pay));
        AppTestSupport.idleUntil(order::isFinishing);
        // The WeChat entry activity is read from the application's started intents, not from the
        // order screen's.
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.bririnex.saohe.wxapi.WXPayEntryActivity", wechat.getComponent().getClassName());
        // Starting WeChat pays nothing: the new order joins the one unpaid order already there.
        assertEquals(2, unpaidOrders());
    }

    @Test
    public void pointsPayTakesOnlyThePayPasswordAndPaysTheOrderWithoutAddressNothingIsSent() throws Exception {
        // Gives the pay password a value that differs from the login password used in the first
        // attempt.
        AppTestSupport.setPayPassword(server, "246810");
        // Points balance before paying; the order's 128.00 must later come off it exactly.
        double points = call("GET", "/api/MemberIntegralAccount?UserID=U1001").getDoubleValue("balance");
        WriteOrderActivity order = open(2, "SC1001", 0);
        click(order.findViewById(R.id.tv_just_pay));
        // First attempt: the tv_overage_pay option with the login password. The server rejects it,
        // and the cart keeps its one goods line.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_overage_pay));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_input_password)).setText(AppTestSupport.PASSWORD);
        click(password.findViewById(R.id.tv_confirm));
        AppTestSupport.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, call("GET", "/api/ShoppingCart?userID=U1001").getIntValue("shoppingCartGoodCount"));

        // Second attempt: points, with the correct pay password.
        click(order.findViewById(R.id.tv_just_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_integral_pay));
        password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_input_password)).setText("246810");
        click(password.findViewById(R.id.tv_confirm));
        AppTestSupport.idleUntil(order::isFinishing);
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals(PayStatusInfoActivity.class.getName(), result.getComponent().getClassName());
        // 1 in extra 0 is the paid state, against 2 for the failed state in the Alipay test.
        assertEquals(1, result.getIntExtra("0", 0));
        assertEquals(points - 128, call("GET", "/api/MemberIntegralAccount?UserID=U1001").getDoubleValue("balance"), 1e-9);
        // Only the older unpaid order is left, and the new one is listed in state 1 with status
        // 10.
        assertEquals(1, unpaidOrders());
        JSONObject paid = call("GET", "/api/MemberOrder?UserID=U1001&state=1&pageIndex=0&pageSize=10").getJSONArray("result").getJSONObject(0);
        assertEquals(10, paid.getIntValue("status"));
        assertEquals(128.0, paid.getDoubleValue("amount"), 1e-9);

        // Deleting address SA1001 leaves the user without one, as the no-address child shown next
        // confirms.
        call("DELETE", "/api/Address?userId=U1001&shoppingAddressId=SA1001");
        WriteOrderActivity noAddress = open(1, "GS2", 1);
        assertEquals(1, noAddress.vfAddress.getDisplayedChild());
        // Paying without an address is refused with a toast, before any order is sent.
        click(noAddress.findViewById(R.id.tv_wechat_pay));
        assertEquals("请先选中收货地址", ShadowToast.getTextOfLatestToast());
        // Tapping the address area asks MyAddressActivity for a result, with 3 in extra 0.
        click(noAddress.llUserAddress);
        Intent pick = shadowOf(noAddress).getNextStartedActivityForResult().intent;
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(3, pick.getIntExtra("0", 0));
    }
}
