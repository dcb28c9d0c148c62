/*
 * Opens the seller detail screen with a shop id under extra "0" and checks the fields it loads
 * from the server. For another user's shop, the test drives the three actions that start other
 * activities: a phone call behind a confirm dialog, map navigation to the shop, and the pay
 * screen. For the signed-in account's own shop, the top-right action reads as manage and pay is
 * hidden. Each test signs in after starting the server, and tearDown drains the main looper before
 * stopping it.
 */
package cn.bririnex.locallife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bririnex.AppTestSupport;
import cn.bririnex.baidu.BaiduMapActivity;
import cn.bririnex.beans.LocationAddressBean;
import cn.bririnex.home.ScanQRCodePayActivity;
import cn.bririnex.mine.ManagerTrueShopActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** A seller's detail as the local-life lists open it (shop id under "0"). */
@RunWith(RobolectricTestRunner.class)
public class SellerDetailActivityTest {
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
     * Waits until the shop name is non-empty, which is taken as the sign that the detail request
     * has been answered and bound. Every later assertion relies on that.
     */
    private SellerDetailActivity open(String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerDetailActivity.class).putExtra("0", shopId);
        SellerDetailActivity detail = Robolectric.buildActivity(SellerDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> detail.tvShopName.length() > 0);
        return detail;
    }

    @Test
    public void showsSellerThenCallsMapsAndPays() {
        SellerDetailActivity detail = open("OS1002");
        assertEquals("老王火锅", detail.tvShopName.getText().toString());
        assertEquals("北京市海淀区中关村大街1号", detail.tvShopAddress.getText().toString());
        assertEquals("本店商品折扣价9.0折", detail.tvShopDiscount.getText().toString());
        // Matches any yyyy-MM-dd date after the prefix rather than a fixed day, so the test does
        // not depend on the end date the server returns.
        assertTrue(detail.tvShopDiscountEndDate.getText().toString().matches("有效期至\\d{4}-\\d\\d-\\d\\d"));
        // Pay stays visible for OS1002 because it is not the signed-in account's shop, unlike
        // OS1001 in ownShopIsManagedNotPaid.
        assertEquals(View.VISIBLE, detail.tvPostConsumerPay.getVisibility());

        detail.findViewById(R.id.ll_call_seller_phone).performClick();
        // The call intent is only started after the dialog's yes button is pressed, so the dialog
        // must be confirmed before reading the next started activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-66668888", call.getDataString());

        // Runs the tasks the previous click posted before the next click is performed. Without
        // this, the next click may not be handled.
        shadowOf(Looper.getMainLooper()).idle();
        detail.llSellerAddress.performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        // Extra "0" selects navigate mode, and the shop's position travels under extra "1" as a
        // LocationAddressBean.
        assertEquals(BaiduMapActivity.MODE_NAVIGATE, map.getIntExtra("0", 0));
        assertEquals(39.9842, ((LocationAddressBean) map.getSerializableExtra("1")).getLatitude(), 1e-6);

        shadowOf(Looper.getMainLooper()).idle();
        detail.tvPostConsumerPay.performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScanQRCodePayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the same shop id under extra "0", so the payment is made to this
        // seller.
        assertEquals("OS1002", pay.getStringExtra("0"));
    }

    @Test
    public void ownShopIsManagedNotPaid() {
        SellerDetailActivity detail = open("OS1001");
        assertEquals("管理", detail.tvTopRight.getText().toString());
        // INVISIBLE rather than GONE, so the pay view keeps its place in the layout while hidden
        // for the account's own shop.
        assertEquals(View.INVISIBLE, detail.tvPostConsumerPay.getVisibility());
        // The own shop's gallery shows four store pictures.
        assertEquals(4, detail.gvSellerStorePic.getCount());
        detail.rlTopRight.performClick();
        // The manage screen is opened with the shop id under extra "0", the same key the detail
        // screen itself uses.
        Intent manage = shadowOf(detail).getNextStartedActivity();
        assertEquals(ManagerTrueShopActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("OS1001", manage.getStringExtra("0"));
    }
}
