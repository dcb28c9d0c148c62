/*
 * Drives the statistics screen against a local StubServer. One case waits for the first load and
 * checks the seven-day earnings, orders and new clients. It then follows a tap on the order row
 * into the line-chart screen. The other case points the app at a dead port, then back at the
 * server, and checks that retry loads the figures.
 */
package cn.bririnex.statistical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bririnex.AppTestSupport;
import cn.bririnex.http.ApiClient;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The shop's 7-day business summary and the chart of one of its figures. */
@RunWith(RobolectricTestRunner.class)
public class StatisticAnalysisTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, started before sign-in and stopped in tearDown, so no
        // server outlives its test.
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /**
     * The id must name a TextView in the activity's layout, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryThenOrdersChart() {
        StatisticAnalysisActivity activity = Robolectric.buildActivity(StatisticAnalysisActivity.class).setup().get();
        // Once a load ends, the flipper leaves child 0: child 1 after a success, child 2 after a
        // failure (see the retry test). Waiting for anything but 0 covers both.
        AppTestSupport.idleUntil(() -> activity.vfStatisticAnalysis.getDisplayedChild() != 0);
        assertEquals("21.00 元", text(activity, R.id.tv_seven_days_earnings));
        assertEquals("2 个", text(activity, R.id.tv_seven_days_order));
        assertEquals("1 个", text(activity, R.id.tv_seven_days_added_client));

        activity.findViewById(R.id.rl_seven_days_order).performClick();
        // The tap only records the intent; building the chart activity from it is what hands over
        // its extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StatisticAnalysisLineChartActivity chart = Robolectric.buildActivity(StatisticAnalysisLineChartActivity.class, intent).setup().get();
        assertEquals("七日订单", text(chart, R.id.tv_center));
        assertEquals("2单", text(chart, R.id.tv_rmb_all));
        LinearLayout days = (LinearLayout) chart.findViewById(R.id.ll_detail);
        // One row per day. Child 6 is today, child 5 yesterday and child 3 three days ago, so the
        // two single orders make up the total of 2.
        assertEquals(7, days.getChildCount());
        // oldest day first: the orders of yesterday and of three days ago
        assertEquals("1单", ((TextView) days.getChildAt(5).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("1单", ((TextView) days.getChildAt(3).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("0单", ((TextView) days.getChildAt(6).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void failedLoadShowsRetryWhichReloads() {
        // Nothing listens on port 1 of the loopback, so the first load fails and child 2 shows.
        System.setProperty(ApiClient.SERVER_SETTING, "http://127.0.0.1:1");
        StatisticAnalysisActivity activity = Robolectric.buildActivity(StatisticAnalysisActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> activity.vfStatisticAnalysis.getDisplayedChild() == 2);

        // The setting is restored before the tap, so the retry reaches the live server and child 1
        // shows.
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        activity.findViewById(R.id.iv_retry).performClick();
        AppTestSupport.idleUntil(() -> activity.vfStatisticAnalysis.getDisplayedChild() == 1);
        assertEquals("2 个", text(activity, R.id.tv_seven_days_order));
    }
}
