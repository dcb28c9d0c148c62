/*
 * Tests the personal-centre tab of the main activity against a stub server. setUp signs in,
 * empties the static merchantPictureUrl, opens the tab and waits until the fragment shows a shop
 * name and that field is filled again. Tests then tap entries and check the activity each one
 * starts, open the discount and status screens from those intents, and feed the fragment a cropped
 * bitmap as an activity result. That last test checks that the shop picture on the server is
 * replaced by an uploaded file.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.bririnex.AppTestSupport;
import cn.bririnex.locallife.SellerDetailActivity;
import cn.bririnex.saohe.MainActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The personal-centre tab of the main screen and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {
    private StubServer server;
    private MainActivity host;
    private PersonalCenterFragment fragment;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        // Static, so it is emptied here to make the wait below depend on this test's own load.
        PersonalCenterFragment.merchantPictureUrl = "";
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.ll_personal_center).performClick();
        AppTestSupport.idleUntil(() -> true);
        // Picks out the PersonalCenterFragment among the main screen's fragments; if several
        // matched, the last one would be kept.
        for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PersonalCenterFragment) {
                fragment = (PersonalCenterFragment) tab;
            }
        }
        // Both the shop name and the picture URL come from the server, so the tests start only
        // after both have arrived.
        AppTestSupport.idleUntil(() -> fragment.tvStoreName.length() > 0 && !PersonalCenterFragment.merchantPictureUrl.isEmpty());
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /**
     * Clicks a view on the host, waits for an activity start and pops it, so each call returns the
     * start caused by its own click.
     */
    private Intent tap(int id) {
        host.findViewById(id).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheShopAndOpensItsEntries() {
        assertEquals("扫盒小店", fragment.tvStoreName.getText().toString());
        assertEquals("好物精选，每日上新。", fragment.tvStoreDesc.getText().toString());
        assertEquals(MyEvaluateActivity.class.getName(), tap(R.id.tv_my_evaluate).getComponent().getClassName());
        assertEquals(MySettingActivity.class.getName(), tap(R.id.iv_app_setting).getComponent().getClassName());
        Intent shop = tap(R.id.tv_true_shop);
        assertEquals(SellerDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The shop entry passes the shop id under key "0".
        assertEquals("OS1001", shop.getStringExtra("0"));
    }

    @Test
    public void discountEntryShowsAndSavesTheShopsDiscount() {
        Intent open = tap(R.id.tv_discount_set);
        DiscountSettingActivity discount = Robolectric.buildActivity(DiscountSettingActivity.class, open).setup().get();
        assertEquals("8.5", discount.etDiscountNumber.getText().toString());
        // Saves the prefilled 8.5 unchanged, then queries the stub to confirm the stored discount.
        discount.findViewById(R.id.rl_top_right).performClick();
        AppTestSupport.idleUntil(discount::isFinishing);
        assertTrue(read(server.url() + "/api/OfflineShop?systemuserid=SU1001").contains("\"Discount\":8.5"));
    }

    @Test
    public void passedRealNameShownAsAuditSuccess() {
        Intent status = tap(R.id.tv_id_authenticate);
        assertEquals(AuthenticateStatusActivity.class.getName(), status.getComponent().getClassName());
        AuthenticateStatusActivity screen = Robolectric.buildActivity(AuthenticateStatusActivity.class, status).setup().get();
        assertEquals("审核成功", screen.tvAuthStatus.getText().toString());
    }

    @Test
    public void croppedAvatarBecomesTheShopPicture() {
        Intent crop = new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        // Request code 2 with a bitmap under "data" is handled as a crop result; the fragment
        // uploads it and reports success with a toast.
        fragment.onActivityResult(2, Activity.RESULT_OK, crop);
        AppTestSupport.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String shop = read(server.url() + "/api/Shop?systemUserID=SU1001");
        // The old picture name is gone, and the new one points under the stub's files path.
        assertTrue(shop, !shop.contains("shop1001.png") && shop.contains(server.url() + "/files/"));
    }

    /**
     * Wraps IO failures in AssertionError so callers need no throws clause.
     */
    private static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
