/*
 * Opens each wallet list screen straight from an intent against a stub server and checks which
 * records each list or tab shows, by reading the text of its rows. setUp starts the server and
 * signs in before every test. tearDown drains the main looper before stopping the server. rows,
 * list and open are static, so the personal and store wallet tests reuse them to read lists and to
 * build screens from captured intents.
 */
package cn.bririnex.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import cn.bririnex.AppTestSupport;
import cn.bririnex.mine.BalanceDetailActivity;
import cn.bririnex.mine.TransactionFlowActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The wallet's lists: earnings, withdrawal and transfer records (and their search), balance movements, shop takings. */
@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.stopServer(server);
    }

    /** Every text shown by the list's rows, one line a row. */
    static String rows(ListView list) {
        StringBuilder all = new StringBuilder();
        // Rows are built afresh with getView(i, null, list) rather than read from the screen, so
        // rows not yet laid out still count. A null adapter gives an empty string.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), all);
            all.append('\n');
        }
        return all.toString();
    }

    /**
     * Walks the view tree depth first. It appends the text of each TextView, EditText and Button
     * included, followed by a space; other views add nothing. A row holding the texts A and B
     * becomes "A B ".
     */
    private static void texts(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The list of the pager's page. */
    static ListView list(ViewPager pager, int page, int id) {
        // Reads the view of the page's fragment. That view is null until the pager has created the
        // page, so a page far from the current one is selected and idled first, as the withdrawal
        // records test does.
        return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(id);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the given intent at the screen and keeps its extras, so an intent
        // captured from another screen can be replayed. setup takes the screen through create,
        // start and resume. The controller is dropped, so the screen is never destroyed here.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void storeEarningsShowEachSettlementTypeOnItsTab() {
        final EarningsDetailedListActivity screen = open(EarningsDetailedListActivity.class, new Intent().putExtra("0", 2));
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.vp);
        // Both pages load on their own, so the wait covers page 1's record and any text on page 0.
        AppTestSupport.idleUntil(() -> rows(list(pager, 1, R.id.xlv_earnings_detailed_list)).contains("NO4001")
                && rows(list(pager, 0, R.id.xlv_earnings_detailed_list)).length() > 0);
        String estimated = rows(list(pager, 0, R.id.xlv_earnings_detailed_list));
        // NO5001 with 16.00 belongs on page 0 only; NO4001 showing there would mean the tabs mixed
        // their settlement types.
        assertTrue(estimated, estimated.contains("NO5001") && estimated.contains("16.00") && !estimated.contains("NO4001"));

        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting a tab must move the pager to the same page.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void storeEarningsTabsKeepTheirSettlementTypeWhenRecreated() {
        ActivityController<EarningsDetailedListActivity> controller = Robolectric.buildActivity(EarningsDetailedListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EarningsDetailedListActivity.class).putExtra("0", 2)).setup();
        // recreate destroys the screen and builds a new one from the saved state.
        EarningsDetailedListActivity screen = controller.recreate().get();
        // After recreation the fragment manager restores the pages under the tags
        // FragmentPagerAdapter gives them, built from the pager id and the position, so they are
        // looked up by tag rather than through getItem.
        final ListView estimated = (ListView) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0").getView().findViewById(R.id.xlv_earnings_detailed_list);
        final ListView actual = (ListView) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView().findViewById(R.id.xlv_earnings_detailed_list);
        AppTestSupport.idleUntil(() -> rows(estimated).length() > 0 && rows(actual).length() > 0);
        assertTrue(rows(estimated), rows(estimated).contains("NO5001") && !rows(estimated).contains("NO4001"));
        // Each restored page must keep its own type; a record showing on both pages fails one of
        // these checks.
        assertTrue(rows(actual), rows(actual).contains("NO4001") && !rows(actual).contains("NO5001"));
    }

    @Test
    public void personalEarningsListTheSettledOnes() {
        PersonalEarningsDetailedListActivity screen = open(PersonalEarningsDetailedListActivity.class, new Intent().putExtra("0", 2));
        final ListView list = (ListView) screen.findViewById(R.id.xlv_earnings_detailed_list);
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("实际收益", ((TextView) screen.findViewById(R.id.tv_center)).getText().toString());
        // Only the settled NO4101 with 20.00 is listed; NO4102 must not be.
        assertTrue(rows(list), rows(list).contains("NO4101") && rows(list).contains("20.00") && !rows(list).contains("NO4102"));
    }

    @Test
    public void withdrawalRecordsListTheSuccessfulOnTheirTab() {
        WithdrawalsRecordActivity screen = open(WithdrawalsRecordActivity.class, new Intent());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_withdrawals_record);
        // Page 2 is selected and the looper idled so that its fragment has a view before its list
        // is read.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        final ListView list = list(pager, 2, R.id.xlv_withdrawals_record);
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(rows(list), rows(list).contains("WF1001") && rows(list).contains("200.00"));
    }

    @Test
    public void transferRecordsAndTheirSearchByPayeePhone() {
        TransferAccountsRecordActivity records = open(TransferAccountsRecordActivity.class, new Intent());
        final ListView list = (ListView) records.findViewById(R.id.lv_transfer_accounts_record);
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertTrue(rows(list), rows(list).contains("13900139000") && rows(list).contains("-50.00"));

        records.findViewById(R.id.ll_search).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        SearchTransferAccountsRecordActivity search = open(SearchTransferAccountsRecordActivity.class, next);
        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        // Part of the payee's number is enough for the search. The search opens a new transfer
        // records screen whose title is the keyword.
        keyword.setText("139001");
        // The search runs on the keyboard's search action, not on a button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        TransferAccountsRecordActivity found = open(TransferAccountsRecordActivity.class, shadowOf(search).getNextStartedActivity());
        assertEquals("139001", ((TextView) found.findViewById(R.id.tv_center)).getText().toString());
        assertTrue(rows((ListView) found.findViewById(R.id.lv_transfer_accounts_record)).contains("老王火锅"));
    }

    @Test
    public void balanceMovementsAndShopTakings() {
        BalanceDetailActivity balance = open(BalanceDetailActivity.class, new Intent());
        final ListView moves = (ListView) balance.findViewById(R.id.xlv_balance_detail);
        AppTestSupport.idleUntil(() -> moves.getAdapter().getCount() > 0);
        // (?s) lets .* run across the row breaks, so the pattern finds a timestamp of the form
        // yyyy-MM-dd HH:mm:ss in any row.
        assertTrue(rows(moves), rows(moves).contains("-49.00") && rows(moves).contains("购物消费") && rows(moves).matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*"));

        // TYPE_RECEIVE in extra 0 selects the takings flow, which the title then names.
        TransactionFlowActivity takings = open(TransactionFlowActivity.class, new Intent().putExtra("0", TransactionFlowActivity.TYPE_RECEIVE));
        final ListView flow = (ListView) takings.findViewById(R.id.xlv_transaction_flow);
        AppTestSupport.idleUntil(() -> flow.getAdapter().getCount() > 0);
        assertEquals("收款流水", ((TextView) takings.findViewById(R.id.tv_center)).getText().toString());
        assertTrue(rows(flow), rows(flow).contains("85.00") && rows(flow).contains("微信"));
    }
}
