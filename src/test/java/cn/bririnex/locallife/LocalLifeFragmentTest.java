/*
 * Hosts the local-life fragment in an activity against the stub server with a signed-in user, then
 * follows it into the industry seller list, the city list and the seller search. The location fix
 * comes from the baidu.location system property, whose third field is the city the tab shows;
 * clearing the property makes the fix fail. The sellers helper turns a list into a comma-joined
 * string of seller names, the form most assertions compare.
 */
package cn.bririnex.locallife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.LongSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.beans.LocalLifeListBean;
import cn.bririnex.home.SellerSearchActivity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The local-life tab (hosted in a plain activity until MainActivity compiles) and the lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class LocalLifeFragmentTest {
    private StubServer server;
    private FragmentActivity host;
    private LocalLifeFragment fragment;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        // Set before the tab opens so that its first fix succeeds; tests that need a failed fix
        // clear it first.
        System.setProperty("baidu.location", "39.9087,116.4701,北京市,朝阳区,建国路");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-arm for the next test
        System.clearProperty("baidu.location");
        AppTestSupport.stopServer(server);
    }

    private void openTab() {
        // The fragment is added to the host's content view, and pending transactions run at once
        // so its views exist when openTab returns.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new LocalLifeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Returns an empty string when the list has no adapter yet, so it can be polled before any
     * answer arrives.
     */
    static String sellers(ListView list) {
        StringBuilder names = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each item must be a LocalLifeListBean.ResultEntity, or the cast fails.
            names.append(names.length() > 0 ? "," : "").append(((LocalLifeListBean.ResultEntity) adapter.getItem(i)).getName());
        }
        return names.toString();
    }

    @Test
    public void showsCityIndustriesAndNearbySellers() {
        openTab();
        AppTestSupport.idleUntil(() -> fragment.xlvVicinityLocalLife.getCount() > 0);
        assertEquals("北京市", fragment.tvLocationCity.getText().toString());
        // Three industries and two nearby sellers come back, and the first seller's discount is
        // shown as 8.5折.
        assertEquals(3, fragment.gvLocalLifeClass.getCount());
        assertEquals("扫盒体验店,老王火锅", sellers(fragment.xlvVicinityLocalLife));
        assertEquals("8.5折", ((TextView) fragment.xlvVicinityLocalLife.getAdapter().getView(0, null, fragment.xlvVicinityLocalLife)
                .findViewById(R.id.tv_seller_discount)).getText().toString());
    }

    @Test
    public void locationFixAfterTheIndustriesStillListsSellers() {
        System.clearProperty("baidu.location");
        openTab();
        // The industries arrive even with no fix.
        AppTestSupport.idleUntil(() -> fragment.gvLocalLifeClass.getCount() == 3);
        assertNull(fragment.currentLocation); // the failed fix is no position
        System.setProperty("baidu.location", "39.9087,116.4701,北京市,朝阳区,建国路");
        // Clicking the location asks for a new fix, which can now be read from the property.
        host.findViewById(R.id.tv_location).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the locator's next fix
        AppTestSupport.idleUntil(() -> sellers(fragment.xlvVicinityLocalLife).equals("扫盒体验店,老王火锅"));
        assertEquals("北京市", fragment.tvLocationCity.getText().toString());
    }

    @Test
    public void industryOpensItsSellers() {
        openTab();
        // Both the fix and the industries must be loaded before an industry click can open its
        // list.
        AppTestSupport.idleUntil(() -> fragment.currentLocation != null && fragment.gvLocalLifeClass.getCount() > 0);
        fragment.gvLocalLifeClass.performItemClick(null, 0, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The seller list is built from the started intent, and industry 0 gives it the title 美食.
        ClassSellerListActivity list = Robolectric.buildActivity(ClassSellerListActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> list.xlvClassVicinityLocalLife.getCount() > 0);
        assertEquals("美食", list.tvCenter.getText().toString());
        assertEquals("扫盒体验店,老王火锅", sellers(list.xlvClassVicinityLocalLife));
        // Clicking position 1 opens the seller with id OS1002, passed in extra "0", the key the
        // pay screen reads.
        list.xlvClassVicinityLocalLife.performItemClick(null, 1, 1);
        assertEquals("OS1002", shadowOf(list).getNextStartedActivity().getStringExtra("0"));
    }

    @Test
    public void failedPullRefreshLeavesTheNextPullWorking() {
        openTab();
        AppTestSupport.idleUntil(() -> fragment.currentLocation != null && fragment.gvLocalLifeClass.getCount() > 0);
        fragment.gvLocalLifeClass.performItemClick(null, 0, 0);
        ClassSellerListActivity list = Robolectric.buildActivity(ClassSellerListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> list.xlvClassVicinityLocalLife.getCount() > 0);
        Object shown = list.xlvClassVicinityLocalLife.getAdapter().getItem(0);
        // Port 1 on the loopback address refuses the connection, so the refresh fails.
        System.setProperty(ApiClient.SERVER_SETTING, "http://127.0.0.1:1");
        list.xlvClassVicinityLocalLife.pullRefresh();
        AppTestSupport.idleUntil(() -> !ShadowLog.getLogsForTag("BaseResponseHandler").isEmpty()); // the request failed
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        // Counts the list screen's onResponse log lines, to tell when a later request has been
        // answered.
        LongSupplier answers = () -> ShadowLog.getLogsForTag("ClassSellerListActivity").stream().filter(l -> l.msg.startsWith("onResponse")).count();
        long answered = answers.getAsLong();
        list.xlvClassVicinityLocalLife.loadMore(); // asks for the page after the shown one: nothing more
        AppTestSupport.idleUntil(() -> answers.getAsLong() > answered);
        // The failed refresh and the empty next page leave the two shown sellers in place.
        assertEquals("扫盒体验店,老王火锅", sellers(list.xlvClassVicinityLocalLife));
        list.xlvClassVicinityLocalLife.pullRefresh();
        AppTestSupport.idleUntil(() -> list.xlvClassVicinityLocalLife.getAdapter().getItem(0) != shown); // rows from a new answer
        assertEquals("扫盒体验店,老王火锅", sellers(list.xlvClassVicinityLocalLife));
    }

    @Test
    public void chosenCityListsItsSellers() {
        openTab();
        AppTestSupport.idleUntil(() -> fragment.xlvVicinityLocalLife.getCount() > 0);
        fragment.tvLocationCity.performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, request.intent).setup().get();
        AppTestSupport.idleUntil(() -> cities.lvSelectCities.getAdapter() != null);
        for (int i = 0; i < cities.lvSelectCities.getCount(); i++) {
            // Matched by suffix, since a city entry may carry text before the name.
            if (((String) cities.lvSelectCities.getItemAtPosition(i)).endsWith("深圳")) {
                cities.lvSelectCities.performItemClick(null, i, i);
            }
        }
        // The city list's result is handed back to the host by hand, and the fragment then reloads
        // for the chosen city.
        shadowOf(host).receiveResult(request.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // Shenzhen's only seller replaces Beijing's two.
        AppTestSupport.idleUntil(() -> sellers(fragment.xlvVicinityLocalLife).equals("星光影城"));
        assertEquals("深圳", fragment.tvLocationCity.getText().toString());
    }

    @Test
    public void searchFindsSellerByName() {
        openTab();
        AppTestSupport.idleUntil(() -> fragment.currentLocation != null);
        host.findViewById(R.id.ll_seller_search_target).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        SellerSearchActivity search = Robolectric.buildActivity(SellerSearchActivity.class, intent).setup().get();
        ListView results = (ListView) search.findViewById(R.id.xlv_search_local_life);
        ((TextView) search.findViewById(R.id.et_search_key)).setText("火锅");
        search.findViewById(R.id.tv_search_seller).performClick();
        AppTestSupport.idleUntil(() -> results.getCount() > 0);
        assertEquals("老王火锅", sellers(results));
    }

    @Test
    public void searchWithoutLocationFixRefused() {
        System.clearProperty("baidu.location");
        openTab();
        host.findViewById(R.id.ll_seller_search_target).performClick();
        // With no fix, the search is refused with a toast and nothing is started.
        assertEquals("定位不准确，清点击定位进行地理定位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
