/*
 * Drives the offline-seller payment screen against the stub server with a signed-in user, covering
 * balance, Alipay and WeChat payment. Each test starts with the screen already showing the shop's
 * detail. The paid flags of the two payment SDK classes are reset afterwards, so the next test
 * begins with unpaid answers. A successful payment is checked by the screen finishing and starting
 * the pay-status screen, whose intent is then inspected or launched.
 */
package cn.bririnex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.locallife.OfflineShopPayStatusActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.saohe.wxapi.WXPayEntryActivity;
import cn.bririnex.stubserver.StubServer;

/** Paying an offline seller, opened as the seller detail and the store tab's scan open it (shop id under "0"). */
@RunWith(RobolectricTestRunner.class)
public class ScanQRCodePayActivityTest {
    private StubServer server;
    private ScanQRCodePayActivity pay;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanQRCodePayActivity.class).putExtra("0", "OS1001");
        pay = Robolectric.buildActivity(ScanQRCodePayActivity.class, intent).setup().get();
        // Waits for the shop detail answer to fill in the name, so no test reads the balance or
        // pays before it is known.
        AppTestSupport.idleUntil(() -> pay.tvShopName.length() > 0);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        // Both flags start unpaid, and a test that flips one must not leak paid answers into later
        // tests.
        PayTask.setPaid(false);
        WXAPIFactory.setPaid(false);
        AppTestSupport.stopServer(server);
    }

    /**
     * Enters the amount, clicks the chosen pay button, then fills and confirms the password dialog
     * that click opens; it does not wait for the answer.
     */
    private void payWithPassword(int button, String amount, String password) {
        pay.etPayMoney.setText(amount);
        pay.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_password)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void payByBalanceTakesTheDiscountedPriceAndShowsTheOrderPaid() {
        assertEquals("扫盒体验店", pay.tvShopName.getText().toString());
        assertEquals("剩余 356.2", pay.tvOverageBalance.getText().toString());
        payWithPassword(R.id.tv_balance_pay, "100", "123456");
        // A paid order finishes this screen; the 100 entered is charged as ¥85.00, as asserted
        // below.
        AppTestSupport.idleUntil(pay::isFinishing);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(OfflineShopPayStatusActivity.class.getName(), next.getComponent().getClassName());
        OfflineShopPayStatusActivity status = Robolectric.buildActivity(OfflineShopPayStatusActivity.class, next).setup().get();
        AppTestSupport.idleUntil(() -> ((android.widget.TextView) status.findViewById(R.id.tv_pay_status)).getText().toString().equals("支付完成"));
        assertEquals("¥85.00", ((android.widget.TextView) status.findViewById(R.id.tv_pay_price)).getText().toString());
        // Reopening with the same intent reloads the balance from the server: 356.2 minus the 85
        // charged leaves 271.2.
        ScanQRCodePayActivity again = Robolectric.buildActivity(ScanQRCodePayActivity.class, pay.getIntent()).setup().get();
        AppTestSupport.idleUntil(() -> again.tvOverageBalance.length() > 0);
        assertEquals("剩余 271.2", again.tvOverageBalance.getText().toString());
    }

    @Test
    public void shortBalanceAndWrongPasswordRefused() {
        pay.etPayMoney.setText("1000");
        pay.findViewById(R.id.tv_balance_pay).performClick();
        // This is asserted with no idling, so the short balance is refused on the click itself,
        // before any password dialog or request.
        assertEquals("您的余额不足 ，不能完成此次支付", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        payWithPassword(R.id.tv_balance_pay, "10", "000000");
        AppTestSupport.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the screen open and starts nothing.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void loneDotAmountAsksForAnAmount() {
        // A dot alone counts as no amount.
        pay.etPayMoney.setText(".");
        pay.findViewById(R.id.tv_balance_pay).performClick();
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balancePayTakesThePayPasswordSetAnew() {
        // The password is changed only on the server, so success shows that the screen checks
        // against the server's current value.
        AppTestSupport.setPayPassword(server, "246810");
        payWithPassword(R.id.tv_balance_pay, "10", "246810");
        AppTestSupport.idleUntil(pay::isFinishing);
    }

    @Test
    public void alipayUnpaidThenPaid() {
        pay.etPayMoney.setText("50");
        pay.findViewById(R.id.tv_ali_pay).performClick();
        // The first attempt meets an unpaid Alipay answer and only shows a toast; the screen stays
        // open for another try.
        AppTestSupport.idleUntil(() -> "支付宝支付失败 ， 您可以选择其他方式支付".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.setPaid(true);
        pay.findViewById(R.id.tv_ali_pay).performClick();
        AppTestSupport.idleUntil(pay::isFinishing);
        Intent next = shadowOf(pay).getNextStartedActivity();
        // Extra "0" tells the status screen that the source is an order id, and extra "1" carries
        // that id, which starts with SO.
        assertEquals(OfflineShopPayStatusActivity.PAY_SOURCE_ORDER_ID, next.getIntExtra("0", 0));
        assertEquals("SO", next.getStringExtra("1").substring(0, 2));
    }

    /** WeChat answers through the app's WXPayEntryActivity, which hands the result back to this screen. */
    private void payByWechat() {
        pay.findViewById(R.id.tv_wechat_pay).performClick();
        // A one-slot array lets the lambda keep the request intent, which is taken from the
        // activities the application started.
        Intent[] answer = new Intent[1];
        AppTestSupport.idleUntil(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Setting up the entry activity delivers WeChat's answer, and the assertions after each
        // call run without idling.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup();
    }

    @Test
    public void wechatCancelledThenPaid() {
        pay.etPayMoney.setText("50");
        payByWechat();
        // A cancelled payment only shows a toast, leaving the screen for another method.
        assertEquals("微信支付取消 ， 您可以选择其他方式支付", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.setPaid(true);
        payByWechat();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(OfflineShopPayStatusActivity.PAY_SOURCE_ORDER_ID, next.getIntExtra("0", 0));
    }
}
