/*
 * Checks the purchases screen's three tabs, each filled from the stub server: unpaid orders, paid
 * orders and scan-to-pay records. open builds the activity once per test, or again after the field
 * is cleared, and waits for the tab's flipper to leave its first child before returning the list.
 * row renders one detached adapter row so its menu buttons can be clicked directly. Tests take an
 * order through its menu actions: paying or removing an unpaid order, tracking and confirming
 * receipt of a shipped one, and urging and cancelling a paid one whose state is first set on the
 * stub.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.mine.wallet.WriteOrderActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** My own purchases (MyBuyActivity): unpaid and paid orders (MyOrderFragment) and scan-to-pay orders. */
@RunWith(RobolectricTestRunner.class)
public class MyBuyActivityTest {
    /**
     * Pager positions of the tabs; open builds each page's fragment tag from them.
     */
    private static final int UNPAID = 0, PAID = 1, SCAN = 2;
    private StubServer server;
    /**
     * Built lazily by open and reused across tabs within a test; setting it to null makes the next
     * open build a fresh screen.
     */
    private MyBuyActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** The tab's list, once answered. */
    private ListView open(int tab) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        }
        // A FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
        // this finds the page without going through the adapter.
        View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_my_order + ":" + tab).getView();
        // The scan page uses different view ids from the two order pages.
        ViewFlipper flipper = (ViewFlipper) page.findViewById(tab == SCAN ? R.id.vf : R.id.vf_my_order);
        // Child 0 counts as still waiting; any other child means the page has reacted to its
        // request, with data or empty.
        AppTestSupport.idleUntil(() -> flipper.getDisplayedChild() != 0);
        return (ListView) page.findViewById(tab == SCAN ? R.id.xlv_scan_qr_consumption : R.id.xlv_my_order_all);
    }

    private static View row(ListView list, int position) {
        // Passes no convert view, so each call inflates a new row that is not attached to the
        // list.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderPaidOrRemoved() {
        ListView unpaid = open(UNPAID);
        View row = row(unpaid, 0);
        assertEquals("鲜果直供", text(row, R.id.tv_customer_name));
        assertEquals("待付款", text(row, R.id.tv_order_status));
        assertEquals(19, text(row, R.id.tv_order_time).length()); // yyyy-MM-dd HH:mm:ss

        row.findViewById(R.id.tv_item_menu_2).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WriteOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives extras under keys "0" and "1": here 3 and the order number
        // PG5003.
        assertEquals(3, pay.getIntExtra("0", 0));
        assertEquals("PG5003", pay.getStringExtra("1"));
        // Starting payment also finishes the purchases screen.
        assertTrue(activity.isFinishing());

        // Removal uses the other menu entry on the same row; the test then waits for the list to
        // empty.
        row.findViewById(R.id.tv_item_menu_1).performClick();
        AppTestSupport.idleUntil(() -> unpaid.getCount() == 0);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        // Clearing the field makes open build a new screen; with no unpaid orders left, its
        // flipper shows child 2.
        activity = null;
        assertEquals(2, ((ViewFlipper) open(UNPAID).getParent()).getDisplayedChild());
    }

    @Test
    public void parcelTrackedThenReceiptConfirmed() {
        ListView paid = open(PAID);
        View row = row(paid, 0);
        assertEquals("待收货", text(row, R.id.tv_order_status));
        row.findViewById(R.id.tv_item_menu_1).performClick();
        Intent tracking = shadowOf(activity).getNextStartedActivity();
        // Tracking starts a page whose URL, under key "1", carries the order's carrier type and
        // tracking number.
        assertEquals("http://m.kuaidi100.com/index_all.html?type=yuantong&postid=YT2000000002&callbackurl=", tracking.getStringExtra("1"));

        row.findViewById(R.id.tv_item_menu_2).performClick();
        AppTestSupport.idleUntil(() -> "确认收货".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Re-rendering row 0 after confirmation shows the completed label on a disabled button.
        assertEquals("交易完成", text(row(paid, 0), R.id.tv_item_menu_2));
        assertEquals(false, row(paid, 0).findViewById(R.id.tv_item_menu_2).isEnabled());
    }

    @Test
    public void paidOrderUrgedThenCancelled() {
        // Marks PG5003 paid on the stub first, so the paid tab lists two orders with it in the
        // first row.
        server.markPaid("PG5003");
        ListView paid = open(PAID);
        assertEquals(2, paid.getCount());
        View row = row(paid, 0);
        assertEquals("待发货", text(row, R.id.tv_order_status));
        row.findViewById(R.id.tv_item_menu_1).performClick();
        // Urging hides the urge button on a fresh render of the row.
        AppTestSupport.idleUntil(() -> row(paid, 0).findViewById(R.id.tv_item_menu_1).getVisibility() == View.GONE);
        assertEquals("催促发货成功", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.tv_item_menu_2).performClick();
        // Cancelling drops that order, leaving only the one that was already awaiting receipt.
        AppTestSupport.idleUntil(() -> paid.getCount() == 1);
        assertEquals("撤销交易成功", ShadowToast.getTextOfLatestToast());
        assertEquals("待收货", text(row(paid, 0), R.id.tv_order_status));
    }

    @Test
    public void scanToPayOrdersListed() {
        View row = row(open(SCAN), 0);
        assertEquals("星光影城", text(row, R.id.tv_shop_name));
        // The paid amount is shown with a currency sign and two decimals.
        assertEquals("¥60.00", text(row, R.id.tv_real_pay));
        assertEquals(19, text(row, R.id.tv_pay_time).length());
    }
}
