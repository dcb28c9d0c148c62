/*
 * Runs the login, shop-application and password-reset screens under Robolectric against a stub
 * server started for each test, and checks which activity each screen starts once it finishes.
 * Helpers type into fields by view id and press buttons. The screens that send an SMS code wait
 * until the stub server has recorded a code for the phone, then read that code back from the
 * server and type it in. The success and put-away screens are built from the intents their
 * predecessors started, so a test walks the chain in the app's own order. Who is logged in is read
 * back from BaseApplication's user info.
 */
package cn.bririnex.saohe;

import static cn.bririnex.AppTestSupport.PASSWORD;
import static cn.bririnex.AppTestSupport.PHONE;
import static cn.bririnex.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.stubserver.StubServer;

/** The start: log in, apply to open a shop, forgot password, and the main screen's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * setUp gives each test its own server and tearDown stops it, so accounts and password changes
     * made in one test don't carry into the next.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /**
     * setText fires the field's text watchers as typing would, for example the one that disables
     * the login button when the password is too short.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity that the given one started once it finished. */
    private static Intent nextAfterFinish(Activity activity) {
        // Waiting for finish makes sure the asynchronous request has come back and the next screen
        // has been started before its intent is read.
        idleUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Presses login without waiting; callers choose whether to wait for a finish or for an error
     * dialog.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_user_name, phone);
        type(activity, R.id.et_pwd, password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    /** Applies to open a shop for the phone (referrer: a phone, or null) and returns the success screen's intent. */
    private Intent applyOpenShop(String phone, String referrer) {
        // The code button makes the server issue an SMS code, which the test then reads from the
        // stub.
        ApplyOpenShopActivity apply = Robolectric.buildActivity(ApplyOpenShopActivity.class).setup().get();
        type(apply, R.id.et_phone_number, phone);
        apply.findViewById(R.id.tv_send_verification_code).performClick();
        idleUntil(() -> server.smsCode(phone) != null);
        type(apply, R.id.et_verification_code, server.smsCode(phone));
        // Every account applied for here gets password 246810.
        type(apply, R.id.et_pwd, "246810");
        // The referrer field stays empty when null is passed.
        if (referrer != null) {
            type(apply, R.id.et_recommend_phone, referrer);
        }
        apply.findViewById(R.id.tv_apply_open_shop).performClick();
        return nextAfterFinish(apply);
    }

    /** Resets the phone's password to 654321 on the forgot-password screen. */
    private void resetPassword(String phone) {
        // The phone arrives in extra 0, so only the code and the new password, typed twice, are
        // entered.
        ForgetPWDActivity forget = Robolectric.buildActivity(ForgetPWDActivity.class,
                new Intent().putExtra("0", phone)).setup().get();
        forget.findViewById(R.id.tv_send_verification_code).performClick();
        idleUntil(() -> server.smsCode(phone) != null);
        type(forget, R.id.et_verification_code, server.smsCode(phone));
        type(forget, R.id.et_please_enter_new_pwd, "654321");
        type(forget, R.id.et_please_enter_new_pwd_again, "654321");
        forget.findViewById(R.id.tv_confirm).performClick();
        // Callers afterwards log in with 654321, so the reset must be accepted before this
        // returns.
        idleUntil(forget::isFinishing);
    }

    @Test
    public void seededMerchantLogsInAndTheMainScreensFourTabsOpen() {
        // Login is asynchronous; nextAfterFinish waits for it before the user info is read.
        Intent main = nextAfterFinish(login(PHONE, PASSWORD));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("SU1001", BaseApplication.getInstance().getUserInfo().getSystemUserId());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_viewpager);
        // Tab buttons in pager order, so button i must select page i, and that page's fragment
        // must have built its view.
        int[] tabs = {R.id.ll_flagship_store_page, R.id.ll_shopping_cart, R.id.ll_local_life, R.id.ll_personal_center};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Relies on the fragment manager listing the pager's fragments in page order.
            assertTrue(activity.getSupportFragmentManager().getFragments().get(i).getView() != null);
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndIncompleteFieldsAreRefused() {
        // A wrong password keeps the login screen open and shows the server's message in the tips
        // dialog.
        LoginActivity activity = login(PHONE, "000000");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
        assertFalse(activity.isFinishing());

        // Two characters are too short: the watcher disables the login button, so the test calls
        // login(null) directly to reach the empty-phone check.
        type(activity, R.id.et_pwd, "12");
        assertFalse(activity.findViewById(R.id.tv_login).isEnabled());
        type(activity, R.id.et_user_name, "");
        activity.login(null);
        assertEquals(activity.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingWithAReferrerPutsTheirGoodsAwayAndLogsIn() {
        String phone = "13600136000";
        // The referrer is the seeded merchant's phone, and the success screen goes on to
        // PutAwayProductActivity.
        Activity success = Robolectric.buildActivity(ApplyOpenShopSuccessActivity.class, applyOpenShop(phone, PHONE)).setup().get();
        success.findViewById(R.id.tv_apply_open_shop_ok).performClick();
        PutAwayProductActivity putAway = Robolectric.buildActivity(PutAwayProductActivity.class,
                shadowOf(success).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) putAway.findViewById(R.id.gv_select_product);
        // The goods grid fills asynchronously, so the first item is picked only once the grid has
        // any.
        idleUntil(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        putAway.findViewById(R.id.btn_select_product_ok).performClick();
        idleUntil(() -> "上架成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // idleFor moves the looper clock ahead, so delayed work posted within the next two seconds
        // runs before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(MainActivity.class.getName(), nextAfterFinish(putAway).getComponent().getClassName());
        // The new phone is now the signed-in user, so finishing the put-away step also logged it
        // in.
        assertEquals(phone, BaseApplication.getInstance().getUserInfo().getUserName());
    }

    @Test
    public void applyingWithoutAReferrerStaysOnTheSuccessScreenWhenItsLoginIsRefused() {
        String phone = "13600136001";
        Activity success = Robolectric.buildActivity(ApplyOpenShopSuccessActivity.class, applyOpenShop(phone, null)).setup().get();
        // the password changes before the success screen logs in with the one it was given
        resetPassword(phone);
        // Confirming logs in with the password the success screen was given, which the reset has
        // made stale, so the server refuses it and the screen stays open.
        success.findViewById(R.id.tv_apply_open_shop_ok).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips) != null);
        assertEquals("密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
        assertFalse(success.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // Changes the seeded merchant's password; only the new one leads to MainActivity.
        resetPassword(PHONE);
        assertEquals(MainActivity.class.getName(), nextAfterFinish(login(PHONE, "654321")).getComponent().getClassName());
    }
}
