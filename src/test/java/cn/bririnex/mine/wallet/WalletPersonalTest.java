/*
 * Drives the personal wallet screen and the screens it opens against a stub server. It checks the
 * figures the wallet loads and how withdrawals, balance transfers, reward points and integral
 * purchases change them. setUp starts the server, signs in and waits until the balance, integral
 * and card count are shown. tearDown resets the PayTask paid flag, drains the main looper,
 * destroys the wallet and stops the server. Navigation goes through next and started: they wait
 * for the start Robolectric recorded, check its target class and build the screen from that intent
 * with WalletRecordsTest.open.
 */
package cn.bririnex.mine.wallet;

import static cn.bririnex.mine.wallet.WalletRecordsTest.open;
import static cn.bririnex.mine.wallet.WalletStoreTest.text;
import static cn.bririnex.mine.wallet.WalletStoreTest.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.mine.BalanceIncomeActivity;
import cn.bririnex.mine.RechargeIntegralActivity;
import cn.bririnex.mine.RewardIntegralActivity;
import cn.bririnex.mine.TrunOutActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The person's wallet: its figures, withdrawing through the card list, the balance income, and the integral. */
@RunWith(RobolectricTestRunner.class)
public class WalletPersonalTest {
    private StubServer server;
    private ActivityController<PersonalWalletActivity> wallet;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        wallet = Robolectric.buildActivity(PersonalWalletActivity.class).setup();
        // Tests read these three fields straight away, so setup waits until the server's answers
        // have filled all of them, not just the first.
        AppTestSupport.idleUntil(() -> text(wallet.get(), R.id.tv_balance).length() > 0 && text(wallet.get(), R.id.tv_integral_num).length() > 0
                && text(wallet.get(), R.id.tv_bank_card_number).length() > 0);
    }

    @After
    public void tearDown() {
        // The paid flag is static and integralIsBoughtOnlyWhenAlipayPays sets it to true, so it is
        // put back to false before the next test builds its screens.
        PayTask.setPaid(false);
        shadowOf(Looper.getMainLooper()).idle();
        wallet.pause().stop().destroy();
        AppTestSupport.stopServer(server);
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    private static Intent started(Activity from, Class<?> screen) {
        // A click may start the next screen only after a server answer, so this waits until a
        // start is queued. getNextStartedActivity then removes it, so a second call for the same
        // start finds nothing.
        AppTestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 余额收支 → 转出. */
    private TrunOutActivity openTrunOut() {
        // The transfer screen is reached from the balance income screen's transfer-out button, not
        // directly from the wallet.
        wallet.get().findViewById(R.id.rl_balance_income).performClick();
        BalanceIncomeActivity income = next(wallet.get(), BalanceIncomeActivity.class);
        income.findViewById(R.id.tv_out_money).performClick();
        return next(income, TrunOutActivity.class);
    }

    @Test
    public void withdrawThroughTheCardListLowersTheWalletBalance() {
        assertEquals("356.20", text(wallet.get(), R.id.tv_balance));
        assertTrue(text(wallet.get(), R.id.tv_practical_earnings).contains("20.00"));
        assertEquals("1", text(wallet.get(), R.id.tv_bank_card_number));
        assertEquals("500.0", text(wallet.get(), R.id.tv_integral_num));

        wallet.get().findViewById(R.id.tv_withdraw).performClick();
        BankCardListActivity cards = next(wallet.get(), BankCardListActivity.class);
        final ListView list = (ListView) cards.findViewById(R.id.lv_bank_list);
        AppTestSupport.idleUntil(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);
        WithdrawalsActivity withdraw = next(cards, WithdrawalsActivity.class);
        assertEquals("中国建设银行(5678)", text(withdraw, R.id.tv_bank_account));
        // Waits for the withdrawal screen to load the withdrawable amount, which equals the wallet
        // balance.
        AppTestSupport.idleUntil(() -> text(withdraw, R.id.tv_money).equals("356.20"));

        // 400 is over the 356.20 that can be withdrawn, so the first confirm is refused with the
        // limit message.
        EditText money = (EditText) withdraw.findViewById(R.id.et_withdrawals_money);
        money.setText("400");
        ((EditText) withdraw.findViewById(R.id.et_pay_pwd)).setText(AppTestSupport.PASSWORD);
        // The condition clicks confirm itself, so the click is repeated on each check until some
        // toast has been shown.
        AppTestSupport.idleUntil(() -> { // confirm does nothing until the certification has come back
            withdraw.findViewById(R.id.tv_confirm).performClick();
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("不能大于可提现余额：356.20", ShadowToast.getTextOfLatestToast());
        // 50 is within the limit, so the next refusal can only come from the wrong pay password.
        money.setText("50");
        ((EditText) withdraw.findViewById(R.id.et_pay_pwd)).setText("111111");
        withdraw.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) withdraw.findViewById(R.id.et_pay_pwd)).setText(AppTestSupport.PASSWORD);
        withdraw.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // The wallet, still open under the other screens, must come to show 356.20 minus 50, that
        // is 306.20.
        AppTestSupport.idleUntil(() -> text(wallet.get(), R.id.tv_balance).equals("306.20"));
    }

    @Test
    public void balanceIncomeTransfersToAnotherMember() {
        TrunOutActivity trunOut = openTrunOut();
        ViewPager pager = (ViewPager) trunOut.findViewById(R.id.vp);
        assertEquals("转给TA", pager.getAdapter().getPageTitle(1));
        // On this page the payee account goes into the field with id et_withdrawals_money and the
        // amount 25 into the one with id et_pay_pwd. The record checked at the end shows -25.00.
        View toOther = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        ((EditText) toOther.findViewById(R.id.et_withdrawals_money)).setText("13900139000");
        ((EditText) toOther.findViewById(R.id.et_pay_pwd)).setText("25");
        toOther.findViewById(R.id.tv_submit_request).performClick();
        typePayPassword(AppTestSupport.PASSWORD);
        AppTestSupport.idleUntil(trunOut::isFinishing);
        TransferAccountsRecordActivity records = next(trunOut, TransferAccountsRecordActivity.class);
        final ListView list = (ListView) records.findViewById(R.id.lv_transfer_accounts_record);
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(WalletRecordsTest.rows(list), WalletRecordsTest.rows(list).contains("-25.00"));
    }

    @Test
    public void balanceIncomeMovesToTheConsumptionBalanceWithinTheLoadedBalance() {
        TrunOutActivity trunOut = openTrunOut();
        ViewPager pager = (ViewPager) trunOut.findViewById(R.id.vp);
        // Page 2 is selected before its fragment's view is read.
        pager.setCurrentItem(2);
        View toConsumption = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        EditText amount = (EditText) toConsumption.findViewById(R.id.et_withdrawals_money);
        AppTestSupport.idleUntil(() -> "可转出余额：356.20".equals(amount.getHint().toString()));
        amount.setText("400");
        toConsumption.findViewById(R.id.tv_submit_request).performClick();
        // 400 exceeds the 356.20 in the hint, so the screen refuses at once with a toast, before
        // any keypad is shown.
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        amount.setText("5");
        toConsumption.findViewById(R.id.tv_submit_request).performClick();
        typePayPassword(AppTestSupport.PASSWORD);
        AppTestSupport.idleUntil(trunOut::isFinishing);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardPointsMoveToTheUsableIntegral() {
        wallet.get().findViewById(R.id.rl_reward_integral).performClick();
        Intent intent = shadowOf(wallet.get()).getNextStartedActivity();
        RewardIntegralActivity reward = open(RewardIntegralActivity.class, intent);
        AppTestSupport.idleUntil(() -> text(reward, R.id.tv_reward_integral).equals("120"));
        reward.findViewById(R.id.tv_integral_operational).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppTestSupport.idleUntil(reward::isFinishing);
        assertEquals(RewardIntegralActivity.RESULT_REWARD_CHANGED, shadowOf(reward).getResultCode());

        // A new recharge screen loads the usable integral from the server: the wallet's 500 plus
        // the 120 reward points gives 620.00.
        RechargeIntegralActivity recharge = open(RechargeIntegralActivity.class, new Intent());
        AppTestSupport.idleUntil(() -> text(recharge, R.id.tv_overage_integral).contains("620.00"));
    }

    @Test
    public void integralIsBoughtOnlyWhenAlipayPays() {
        wallet.get().findViewById(R.id.rl_integral).performClick();
        RechargeIntegralActivity recharge = next(wallet.get(), RechargeIntegralActivity.class);
        // Entering the recharge screen shows a dialog that is dismissed before the pay button is
        // used.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        recharge.findViewById(R.id.tv_ali_pay).performClick();
        // With the paid flag false, paying ends on the status screen with STATUS_FAILURE in its
        // extra named 0. getIntExtra returns 0 when that extra is absent.
        assertEquals(PayStatusInfoActivity.STATUS_FAILURE, started(recharge, PayStatusInfoActivity.class).getIntExtra("0", 0));

        PayTask.setPaid(true);
        recharge = open(RechargeIntegralActivity.class, new Intent());
        // recharge is assigned twice and so can't be captured by a lambda; paying is a final copy
        // for the waits.
        final RechargeIntegralActivity paying = recharge;
        AppTestSupport.idleUntil(() -> text(paying, R.id.tv_overage_integral).contains("500.00"));
        GridView amounts = (GridView) recharge.findViewById(R.id.gv_select_buy_integral);
        // Picks the grid's second amount. The summary must then show the 500.00 bought and the
        // 60.00 given with it.
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        AppTestSupport.idleUntil(() -> text(paying, R.id.tv_show_select_integral).equals("购 500.00 送 60.00"));
        recharge.findViewById(R.id.tv_ali_pay).performClick();
        assertEquals(PayStatusInfoActivity.STATUS_SUCCESS, started(recharge, PayStatusInfoActivity.class).getIntExtra("0", 0));
    }
}
