/*
 * Robolectric tests of the my-store tab hosted in MainActivity, each against a fresh StubServer
 * with the seeded merchant signed in. setUp builds MainActivity, takes the MyStoreFragment out of
 * its fragment manager and waits until the tab's flipper leaves child 0. Tests read the list rows
 * and their goods grids through the adapters and follow the intents the host starts. scan runs
 * CaptureActivity with a preset code and hands its result back to the host.
 */
package cn.bririnex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.bririnex.AppTestSupport;
import cn.bririnex.msg.MSGCenterActivity;
import cn.bririnex.saohe.MainActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The my-store tab of the main screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyStoreFragmentTest {
    private StubServer server;
    private MainActivity host;
    private MyStoreFragment fragment;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        MyStoreFragment.needsRefresh = false; // static: a fresh app starts without it, other tests' screens may have set it
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps the last MyStoreFragment found; if there is none, fragment stays null and setUp
        // fails at the wait.
        for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
            fragment = tab instanceof MyStoreFragment ? (MyStoreFragment) tab : fragment;
        }
        AppTestSupport.idleUntil(() -> fragment.vfMyStore.getDisplayedChild() != 0);
    }

    @After
    public void tearDown() {
        // The preset scan code is static, so it must be cleared or the next CaptureActivity built
        // would return it.
        CaptureActivity.setScannedCode(null);
        AppTestSupport.stopServer(server);
    }

    private GridView goodsGrid(int row) {
        // Each list row holds its own goods grid, which this reads from a freshly built row view.
        View view = fragment.lvMyStore.getAdapter().getView(row, null, fragment.lvMyStore);
        return (GridView) view.findViewById(R.id.gv_my_store_goods);
    }

    @Test
    public void showsShownCategoriesThenNewGoods() {
        assertEquals(1, fragment.vfMyStore.getDisplayedChild());
        // Two rows are expected: the shown category 热销推荐, then 新品推荐 last.
        assertEquals(2, fragment.storeList.size());
        assertEquals("热销推荐", fragment.storeList.get(0).getName());
        assertEquals("新品推荐", fragment.storeList.get(1).getName());
        GridView grid = goodsGrid(0);
        assertEquals(2, grid.getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("手工牛肉干 250g", ((TextView) cell.findViewById(R.id.tv_goods_name)).getText().toString());
        // The price cell holds the 会员价 label, a line break and the price with two decimals.
        assertEquals("会员价\n45.00", ((TextView) cell.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void goodsTapOpensItsDetailSearchTheCloudLibraryAndMessageButtonTheMessageCentre() {
        GridView grid = goodsGrid(0);
        // Tapping the second goods opens its detail with the id in extra "0" and the name in extra
        // "1".
        grid.performItemClick(null, 1, 1);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CloudProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1002", detail.getStringExtra("0"));
        assertEquals("竹纤维毛巾三条装", detail.getStringExtra("1"));

        host.findViewById(R.id.ll_search_target).performClick();
        assertEquals(CloudProductLibraryActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        host.findViewById(R.id.fl_msg).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        MSGCenterActivity centre = Robolectric.buildActivity(MSGCenterActivity.class, intent).setup().get();
        // With no messages the message centre shows 暂无消息.
        assertEquals("暂无消息", ((TextView) centre.findViewById(R.id.tv_msg_empty)).getText().toString());
    }

    @Test
    public void categoryPutOnHomeShowsWhenTheTabIsShownAgain() {
        ClassificationManageActivity manage = Robolectric.buildActivity(ClassificationManageActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> manage.entities.size() == 2);
        View row = manage.lvClassificationManage.getAdapter().getView(1, null, manage.lvClassificationManage);
        ((Checkable) row.findViewById(R.id.tb_added_store_home)).toggle();
        AppTestSupport.idleUntil(() -> manage.entities.get(1).isIsShow());

        // Switches to the personal centre and back, so the store tab is shown again.
        host.findViewById(R.id.ll_personal_center).performClick();
        host.findViewById(R.id.ll_flagship_store_page).performClick();
        // Advances the main looper clock by 800 ms so tasks posted with delays up to that long
        // run.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        // Three rows are expected now, with the newly shown category between 热销推荐 and 新品推荐.
        AppTestSupport.idleUntil(() -> fragment.storeList.size() == 3 && fragment.vfMyStore.getDisplayedChild() == 1);
        assertEquals("居家好物", fragment.storeList.get(1).getName());
        assertEquals("新品推荐", fragment.storeList.get(2).getName());
    }

    private void scan(String code) {
        CaptureActivity.setScannedCode(code);
        host.findViewById(R.id.fl_sao_yi_sao).performClick();
        // The scan button starts the capture screen for a result.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        // Robolectric does not deliver the capture screen's result on its own, so it is handed to
        // the host here.
        shadowOf(host).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scannedShopCodeOpensScanToPay() {
        // The tempshopid of a shop-pay link is passed as extra "0" to ScanQRCodePayActivity.
        scan("http://shop.mall.example/pay?tempshopid=OS1001");
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanQRCodePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("OS1001", pay.getStringExtra("0"));
    }

    @Test
    public void otherCodeRefused() {
        // The same tempshopid on another host is refused, so the link's host is checked and not
        // only the parameter.
        scan("http://elsewhere.example/?tempshopid=OS1001");
        assertEquals("您扫描的二维码，不是示例商城平台商户", ShadowToast.getTextOfLatestToast());
    }
}
