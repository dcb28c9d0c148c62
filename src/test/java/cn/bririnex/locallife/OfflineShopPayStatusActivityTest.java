/*
 * Covers the pay-status screen from paid order to seller rating, using the server that
 * AppTestSupport starts for each test. The test first creates an order through the scan-code pay
 * endpoint and marks it paid on the server. It then opens the activity with that order's id,
 * checks the shown amounts and phone, submits a rating and reads the shop's grade back. setUp must
 * run before any request, because get builds its URLs from server.url(). tearDown runs the tasks
 * still queued on the main looper before it stops the server.
 */
package cn.bririnex.locallife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.stubserver.StubServer;

/** The result of paying an offline seller (as a third-party payment's success opens it: "0"=2, "1"=order id) and its rating. */
@RunWith(RobolectricTestRunner.class)
public class OfflineShopPayStatusActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.stopServer(server);
    }

    /**
     * Reads the whole response body as one token, because the "\\A" delimiter matches only at the
     * start of input, so next() returns everything. It parses that body as a JSON object, and
     * try-with-resources closes the stream.
     */
    private JSONObject get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.url() + pathAndQuery).openStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    @Test
    public void showsPaidOrderThenRatesTheSeller() throws Exception {
        // the order an Alipay payment of 100 at 老王火锅 (9折) makes, then its payment notification
        JSONObject order = get("/api/ScanCodePay?payType=2&price=100&discount=9&offlineShopID=OS1002&userID=U1001&systemUserID=SU1001");
        // markPaid has to return true, which confirms the server knows the order number it just
        // issued. The activity opened next then finds a paid order.
        assertTrue(server.markPaid(order.getString("orderNo")));
        // Extra "0" carries the pay source and extra "1" the order id, the two keys the activity
        // is opened with here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineShopPayStatusActivity.class)
                .putExtra("0", OfflineShopPayStatusActivity.PAY_SOURCE_ORDER_ID).putExtra("1", order.getString("orderID"));
        OfflineShopPayStatusActivity status = Robolectric.buildActivity(OfflineShopPayStatusActivity.class, intent).setup().get();
        // The status loads asynchronously, so the test idles until the completed-payment text
        // appears before reading any other field.
        AppTestSupport.idleUntil(() -> status.tvPayStatus.getText().toString().equals("支付完成"));
        // Price 100 with discount 9 gives 100 × 0.9 = 90 as the paid amount, while the real-price
        // field keeps the undiscounted 100.
        assertEquals("¥90.00", status.tvPayPrice.getText().toString());
        assertEquals("¥100.00", status.tvRealPrice.getText().toString());
        assertEquals("010-66668888", status.tvShopPhone.getText().toString());

        status.rbOfflineGrade.setRating(5);
        // Confirming sends the five-star rating set just above, and the activity finishes once the
        // server accepts it.
        status.findViewById(cn.bririnex.saohe.R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(status::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // After this rating the shop endpoint reports a grade of 4.5. The 1e-9 tolerance only
        // absorbs floating-point noise.
        assertEquals(4.5, get("/api/OfflineShop?id=OS1002").getDoubleValue("offlineGrade"), 1e-9);
    }
}
