/*
 * Drives the store wallet and its withdrawal, transfer, pay password and bank card screens against
 * a stub server, checking the balance before and after each money movement. Each test starts the
 * server, signs in and builds the wallet, waiting until its balance and bound-bank text are
 * loaded. tearDown drains the main looper, destroys the wallet and stops the server. Screens are
 * reached through next, which takes the start Robolectric recorded, checks its class and builds
 * the screen with WalletRecordsTest.open. text and typePayPassword are static and shared with the
 * personal wallet test.
 */
package cn.bririnex.mine.wallet;

import static cn.bririnex.mine.wallet.WalletRecordsTest.open;
import static cn.bririnex.mine.wallet.WalletRecordsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.mine.TrunOutActivity;
import cn.bririnex.mine.TrunOutDetailActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The store's wallet: its balance, withdrawing to a bound card, transfers with the pay password, and the cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletStoreTest {
    private StubServer server;
    /**
     * The uncertified-shop test replaces this after signing in as another user, so tearDown
     * destroys whichever wallet is current.
     */
    private ActivityController<MyWalletActivity> wallet;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        wallet = Robolectric.buildActivity(MyWalletActivity.class).setup();
        AppTestSupport.idleUntil(() -> balance().length() > 0 && text(wallet.get(), R.id.tv_binding_bank).length() > 0);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        wallet.pause().stop().destroy();
        AppTestSupport.stopServer(server);
    }

    /**
     * Throws ClassCastException when the id names a view that is not a TextView, and
     * NullPointerException when the screen has no such view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String balance() {
        return text(wallet.get(), R.id.tv_balance);
    }

    /** Types a six-digit password on the pay keypad that is showing. */
    static void typePayPassword(String digits) {
        // The keypad dialog may appear only after a server answer, so this waits for its key 0
        // before typing.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pay_keyboard_0) != null);
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (char d : digits.toCharArray()) {
            // Each key is found by the resource name pay_keyboard_ followed by the character.
            // getIdentifier returns 0 when no such id exists, so only digits can be typed.
            keypad.findViewById(keypad.getContext().getResources().getIdentifier("pay_keyboard_" + d, "id", "cn.bririnex.saohe")).performClick();
        }
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the start without waiting. Callers whose click starts a screen only after a server
        // answer first wait on peekNextStartedActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    @Test
    public void withdrawToABoundCardTakesItFromTheShopBalance() {
        // 1280.50 is the shop balance that the later steps subtract from.
        assertEquals("1280.50", balance());
        wallet.get().findViewById(R.id.tv_withdraw).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(wallet.get()).peekNextStartedActivity() != null);
        TrunOutActivity trunOut = next(wallet.get(), TrunOutActivity.class);
        trunOut.findViewById(R.id.rl_top_right).performClick();
        // Only checks that the top-right button opens the detail screen; the transfer screen stays
        // in use afterwards.
        next(trunOut, TrunOutDetailActivity.class);
        View toCard = ((FragmentPagerAdapter) ((ViewPager) trunOut.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        toCard.findViewById(R.id.ll_select_bank_card).performClick();
        Intent pick = shadowOf(trunOut).getNextStartedActivity();
        // The card list is built by hand so that its calling activity can be set before setup,
        // making the list see that the transfer screen started it for a result.
        ActivityController<BankCardListActivity> picker = Robolectric.buildActivity(BankCardListActivity.class, pick);
        shadowOf(picker.get()).setCallingActivity(new ComponentName(trunOut, TrunOutActivity.class));
        BankCardListActivity cards = picker.setup().get();
        final ListView list = (ListView) cards.findViewById(R.id.lv_bank_list);
        AppTestSupport.idleUntil(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);
        // Robolectric does not carry a result from one activity back to another. The card list's
        // result intent is therefore delivered to the transfer screen against the same request
        // intent.
        shadowOf(trunOut).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        assertEquals("中国工商银行(3445)", ((TextView) toCard.findViewById(R.id.tv_bank_account)).getText().toString());

        ((EditText) toCard.findViewById(R.id.et_withdrawals_money)).setText("100");
        toCard.findViewById(R.id.tv_submit_request).performClick();
        typePayPassword(AppTestSupport.PASSWORD);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // Confirming the result dialog finishes the transfer screen at once, so no wait is needed.
        assertTrue(trunOut.isFinishing());

        // The wallet goes through pause and resume before the wait for 1280.50 minus 100, that is
        // 1180.50.
        wallet.pause().resume();
        AppTestSupport.idleUntil(() -> balance().equals("1180.50"));
    }

    @Test
    public void withdrawFromAnUncertifiedShopAsksForCertificationFirst() {
        // This test needs another user's wallet, so the one setUp built is destroyed and rebuilt
        // after signing in again.
        wallet.pause().stop().destroy();
        AppTestSupport.signIn("13900139000", "654321");
        wallet = Robolectric.buildActivity(MyWalletActivity.class).setup();
        AppTestSupport.idleUntil(() -> balance().equals("80.00"));
        // Clears starts left on the application by the earlier wallet, so only this click can end
        // the wait below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        wallet.get().findViewById(R.id.tv_withdraw).performClick();
        // Waits for either outcome, a started screen or the message dialog, so a wrong start fails
        // the assertion below instead of timing out.
        AppTestSupport.idleUntil(() -> shadowOf(wallet.get()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        assertNull(shadowOf(wallet.get()).getNextStartedActivity());
        assertEquals("您需要实名认证\n才可以提现", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    @Test
    public void transferToOwnAccountLowersTheShopBalance() {
        wallet.get().findViewById(R.id.ll_transfer).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(wallet.get()).peekNextStartedActivity() != null);
        TransferAccountsDetailActivity transfer = next(wallet.get(), TransferAccountsDetailActivity.class);
        // Once loaded, the hint shows the available 1280.50 that the transfer is checked against.
        AppTestSupport.idleUntil(() -> ((EditText) transfer.findViewById(R.id.et_money)).getHint().toString().contains("1280.50"));
        ((EditText) transfer.findViewById(R.id.et_money)).setText("30");
        transfer.findViewById(R.id.tv_confirm).performClick();
        typePayPassword(AppTestSupport.PASSWORD);
        // 1280.50 minus 30 gives 1250.50 on the wallet, which stays open below the transfer
        // screen. The transfer then opens the transfer records.
        AppTestSupport.idleUntil(() -> balance().equals("1250.50"));
        assertEquals(TransferAccountsRecordActivity.class.getName(), shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndAForgottenOneIsSetAnew() {
        // Starts at the transfer choice screen, whose transfer-to-other row opens the detail
        // screen with an account field.
        TransferAccountsActivity start = open(TransferAccountsActivity.class, new Intent());
        start.findViewById(R.id.rl_transfer_other).performClick();
        TransferAccountsDetailActivity transfer = next(start, TransferAccountsDetailActivity.class);
        ((EditText) transfer.findViewById(R.id.et_account)).setText("13900139000");
        ((EditText) transfer.findViewById(R.id.et_money)).setText("20");
        transfer.findViewById(R.id.tv_confirm).performClick();
        // This password is not the signed-in user's, so the transfer is refused.
        typePayPassword("654321");
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_not) != null);
        assertEquals("支付密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
        // The dialog's tv_not button leads to the screen for setting a new pay password.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_not).performClick();

        ChangeCharPwdActivity change = next(transfer, ChangeCharPwdActivity.class);
        change.findViewById(R.id.tv_send_verification_code).performClick();
        // The code is read back from the stub server once it has recorded a message for the
        // signed-in phone.
        AppTestSupport.idleUntil(() -> server.smsCode(AppTestSupport.PHONE) != null);
        ((EditText) change.findViewById(R.id.et_verification_code)).setText(server.smsCode(AppTestSupport.PHONE));
        ((EditText) change.findViewById(R.id.et_please_enter_new_pwd)).setText("246810");
        ((EditText) change.findViewById(R.id.et_please_enter_new_pwd_again)).setText("246811");
        change.findViewById(R.id.tv_confirm).performClick();
        // Two different new passwords are refused on the screen itself.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.twice_pwd_enter_inconformity), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_please_enter_new_pwd_again)).setText("246810");
        change.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(change::isFinishing);

        // The account and amount typed earlier are still in the transfer screen, so confirming
        // again retries the same transfer with the new password: 1280.50 minus 20 is 1260.50.
        transfer.findViewById(R.id.tv_confirm).performClick();
        typePayPassword("246810");
        AppTestSupport.idleUntil(() -> balance().equals("1260.50"));
    }

    @Test
    public void bindAndUnbindSettlementCards() {
        BankCardBindActivity bind = open(BankCardBindActivity.class, new Intent().putExtra("0", 200));
        ((EditText) bind.findViewById(R.id.et_account_holder)).setText("张三");
        bind.findViewById(R.id.tv_confirm).performClick();
        // A holder name alone is refused; the bank must be chosen first.
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        // The bank is picked as row 3 of the list in the dialog this opens, before the branch and
        // account are typed.
        bind.findViewById(R.id.ll_bank).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_bank_list)).performItemClick(null, 3, 3);
        ((EditText) bind.findViewById(R.id.et_branch)).setText("西单支行");
        ((EditText) bind.findViewById(R.id.et_bank_account)).setText("6216600000012345");
        bind.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(bind::isFinishing);

        BankCardListActivity cards = open(BankCardListActivity.class, new Intent().putExtra("0", 200).putExtra("1", 4));
        final com.yyq.swipemenulistview.SwipeMenuListView list = (com.yyq.swipemenulistview.SwipeMenuListView) cards.findViewById(R.id.lv_bank_list);
        // The list then holds two cards: the one bound before and the new one.
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // 2345 is the last four digits of the account typed above.
        assertTrue(rows(list), rows(list).contains("中国银行") && rows(list).contains("2345"));
        // Opens the swipe menu of row 0, the card bound before. The test then picks item 0 of the
        // latest alert dialog.
        list.openMenu(0);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // One card remains, and it must be the new one.
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(rows(list), rows(list).contains("中国银行") && !rows(list).contains("建设"));
    }
}
