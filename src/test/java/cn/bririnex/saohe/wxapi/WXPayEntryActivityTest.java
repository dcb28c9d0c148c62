/*
 * Simulates WeChat's answer to a pay request with WXAPIFactory, whose setPaid switch chooses a
 * paid or an unpaid answer, and builds WXPayEntryActivity from the intent that sendReq starts. The
 * entry activity then either opens PayStatusInfoActivity with the result state in extra 0 or, when
 * its static useCallback flag is set, only reports a PayResult to the static callback. Because the
 * switch, the flag and the callback are all static, tearDown resets them after each test.
 */
package cn.bririnex.saohe.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bririnex.mine.wallet.PayStatusInfoActivity;
import cn.bririnex.shopping.ShoppingCartFragment;

/** WeChat's answer to a pay request, as it reaches the app's WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Used both to send the pay request and to read the activity that request starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        WXAPIFactory.setPaid(false);
        WXPayEntryActivity.useCallback = false;
        WXPayEntryActivity.setCallback(null);
    }

    /** Asks WeChat to pay and lets its answer reach WXPayEntryActivity; returns the activity. */
    private WXPayEntryActivity payThroughWeChat() {
        // An app id and an empty PayReq are enough, since sendReq starts the entry activity
        // through the application.
        WXAPIFactory.createWXAPI(app, "wx-app").sendReq(new PayReq());
        Intent answer = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
    }

    @Test
    public void unpaidAnswerOpensFailedPaymentPage() {
        // Cleared first, so the later assertion shows that the unpaid answer sets it.
        ShoppingCartFragment.needsRefresh = false;
        WXPayEntryActivity entry = payThroughWeChat();
        Intent result = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayStatusInfoActivity.class.getName(), result.getComponent().getClassName());
        // 2 is the failed state, and extra 1 carries the cancel message.
        assertEquals(2, result.getIntExtra("0", 0));
        assertEquals("支付未完成 ， 您取消了本次支付!", result.getStringExtra("1"));
        assertTrue(ShoppingCartFragment.needsRefresh);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void paidAnswerOpensSuccessPageOrOnlyTellsTheCallback() {
        WXAPIFactory.setPaid(true);
        // Without the callback, a paid answer opens the result page with 1, the paid state.
        assertEquals(1, shadowOf(payThroughWeChat()).getNextStartedActivity().getIntExtra("0", 0));

        // A one-slot array, so the lambda can store the result it is told.
        final WXPayEntryActivity.PayResult[] told = new WXPayEntryActivity.PayResult[1];
        WXPayEntryActivity.useCallback = true;
        WXPayEntryActivity.setCallback(result -> told[0] = result);
        WXPayEntryActivity entry = payThroughWeChat();
        assertEquals(WXPayEntryActivity.PayResult.PAY_SUCCESS, told[0]);
        // With the callback in use, no activity is started.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
