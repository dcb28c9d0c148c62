/*
 * Checks the shop's customer orders, one ClientOrderFragment per status tab inside
 * MyOrderActivity, and the tracking page a shipped order opens. setUp signs in before building the
 * activity, so the first loads are made as that account. loadedTab finds a tab's fragment by the
 * tag FragmentPagerAdapter gives it. It then advances the main looper's clock one second so the
 * delayed first load fires, and waits for the flipper to leave its first child. Only then are the
 * list and its rows read.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.bririnex.AppTestSupport;
import cn.bririnex.home.MyOrderActivity;
import cn.bririnex.saohe.CommonWebViewActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The shop's customer orders (MyOrderActivity, one ClientOrderFragment a status) and the parcel tracking page. */
@RunWith(RobolectricTestRunner.class)
public class ClientOrderFragmentTest {
    private StubServer server;
    /**
     * Built in setUp after sign-in, so every test starts from the same screen and tab 0.
     */
    private MyOrderActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** The tab's list once its delayed first load has been answered. */
    private ListView loadedTab(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment already attached for that tab.
        ClientOrderFragment tab = (ClientOrderFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_my_order + ":" + position);
        // The first load is posted with a delay, so the clock is advanced one second before
        // waiting on the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.idleUntil(() -> tab.viewFlipper.getDisplayedChild() != 0);
        return tab.xlv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void allOrdersThenTrackingPage() {
        ListView list = loadedTab(0);
        assertEquals(2, list.getCount());
        // Position 1 is the second order in the all-orders tab, the one awaiting receipt.
        View received = list.getAdapter().getView(1, null, list);
        assertEquals("小李", text(received, R.id.tv_customer_name));
        assertEquals("待收货", text(received, R.id.tv_order_status));
        assertEquals("¥39.90", text(received, R.id.tv_order_amount));

        assertEquals(View.VISIBLE, received.findViewById(R.id.tv_logistics_track).getVisibility());
        // Only orders with a tracking view showing can open the tracking page; this row has one.
        received.findViewById(R.id.tv_logistics_track).performClick();
        Intent tracking = shadowOf(activity).getNextStartedActivity();
        // The tracking URL carries the carrier code and the waybill number, with an empty callback
        // parameter, and is passed under extra "1".
        assertEquals("http://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF1000000001&callbackurl=", tracking.getStringExtra("1"));
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, tracking).setup().get();
        assertEquals("物流跟踪", ((TextView) page.findViewById(R.id.tv_center)).getText().toString());
        // The web page loads exactly the URL passed in extra "1".
        assertEquals(tracking.getStringExtra("1"), shadowOf((WebView) page.findViewById(R.id.wv_common)).getLastLoadedUrl());
    }

    @Test
    public void statusTabShowsOnlyItsOrders() {
        // Tab 0 is loaded first so its delayed load is settled before the test switches tabs.
        loadedTab(0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ListView list = loadedTab(2);
        // Tab 2 shows only the one order in its status, out of the two in tab 0.
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("老王火锅", text(row, R.id.tv_customer_name));
        assertEquals("待发货", text(row, R.id.tv_order_status));
        // An order waiting to ship has no tracking view, so the row hides it with GONE.
        assertEquals(View.GONE, row.findViewById(R.id.tv_logistics_track).getVisibility());
    }
}
