/*
 * Drives the shop's review management screen and the user's own reviews screen. Each screen is a
 * pager of two fragments, reached through tab() by their FragmentPagerAdapter tags. Tests wait on
 * the fragments' resultList or evaluateList sizes, which mark loads answered, and read rows by
 * binding them through the adapter. Replying moves a review from the waiting tab (position 1) to
 * the replied tab (position 0). The tests also cover a recycled row, activity recreation and an
 * empty reply.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** Customers' reviews of the shop (EvaluateManageActivity) and "my reviews" (MyEvaluateActivity). */
@RunWith(RobolectricTestRunner.class)
public class EvaluateManageTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enable of debounced clicks before the next test
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.stopServer(server);
    }

    /**
     * The unchecked cast takes its type from the caller's variable. Assigning to the wrong
     * fragment type fails with ClassCastException at the call site.
     */
    private static <T> T tab(FragmentActivity activity, int position) {
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_evaluate_manage + ":" + position);
        return fragment;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Opens the latest dialog from the row's reply button, types the content and confirms. The
     * dialog is returned so callers can tell whether it closed.
     */
    private static Dialog replyTo(View row, String content) {
        row.findViewById(R.id.tv_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText(content);
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    @Test
    public void replyMovesReviewToRepliedTab() {
        EvaluateManageActivity activity = Robolectric.buildActivity(EvaluateManageActivity.class).setup().get();
        EvaluateManageFragment replied = tab(activity, 0);
        EvaluateManageFragment waiting = tab(activity, 1);
        // Both tabs load on setup: the replied tab holds one review with a reply, and the waiting
        // tab holds one review without.
        AppTestSupport.idleUntil(() -> replied.resultList.size() == 1 && waiting.resultList.size() == 1);
        assertEquals("谢谢支持！", text(row(replied.xlvEvaluateManage, 0), R.id.tv_reply_content));
        assertEquals("小李", text(row(waiting.xlvEvaluateManage, 0), R.id.tv_user_name));

        // The pager is moved to the waiting tab before replying from its row.
        activity.vpEvaluateManage.setCurrentItem(1);
        Dialog dialog = replyTo(row(waiting.xlvEvaluateManage, 0), "感谢反馈，已换快递");
        AppTestSupport.idleUntil(() -> waiting.resultList.isEmpty());
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals(false, dialog.isShowing());
        // Once the waiting list is empty, the flipper shows its third child.
        assertEquals(2, waiting.vfEarningsDetailedList.getDisplayedChild());

        activity.vpEvaluateManage.setCurrentItem(0);
        // Going back to the replied tab lists two reviews, with the fresh reply first at row 0.
        AppTestSupport.idleUntil(() -> replied.resultList.size() == 2);
        assertEquals("感谢反馈，已换快递", text(row(replied.xlvEvaluateManage, 0), R.id.tv_reply_content));
    }

    @Test
    public void recycledRepliedRowDropsEarlierReplies() {
        EvaluateManageActivity activity = Robolectric.buildActivity(EvaluateManageActivity.class).setup().get();
        EvaluateManageFragment replied = tab(activity, 0);
        EvaluateManageFragment waiting = tab(activity, 1);
        AppTestSupport.idleUntil(() -> replied.resultList.size() == 1 && waiting.resultList.size() == 1);
        View row = row(replied.xlvEvaluateManage, 0);
        // the server lists only replied reviews on this tab; the pending tab's review is one without replies
        replied.resultList.add(waiting.resultList.get(0));
        // Binds position 1 into the recycled row of position 0. That row held reply views, and
        // this review has none, so ll_reply must be left with no children.
        row = replied.xlvEvaluateManage.getAdapter().getView(1, row, replied.xlvEvaluateManage);
        assertEquals("质量不错，物流慢了点。", text(row, R.id.tv_evaluate_content));
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.ll_reply)).getChildCount());
    }

    @Test
    public void waitingTabSurvivesRecreation() {
        ActivityController<EvaluateManageActivity> controller = Robolectric.buildActivity(EvaluateManageActivity.class).setup();
        // recreate() returns the new activity, so the fragment is taken from it rather than from
        // the one built first.
        EvaluateManageFragment waiting = tab(controller.recreate().get(), 1);
        AppTestSupport.idleUntil(() -> waiting.resultList.size() == 1);
        View row = row(waiting.xlvEvaluateManage, 0);
        assertEquals("小李", text(row, R.id.tv_user_name));
        // A waiting review keeps its reply button after recreation.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_reply).getVisibility());
    }

    @Test
    public void emptyReplyRefused() {
        EvaluateManageActivity activity = Robolectric.buildActivity(EvaluateManageActivity.class).setup().get();
        EvaluateManageFragment waiting = tab(activity, 1);
        AppTestSupport.idleUntil(() -> waiting.resultList.size() == 1);
        Dialog dialog = replyTo(row(waiting.xlvEvaluateManage, 0), "   ");
        // The condition is always true; it lets queued work run before the toast and the dialog
        // are checked.
        AppTestSupport.idleUntil(() -> true);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals(true, dialog.isShowing());
        // A whitespace-only reply is refused: the dialog stays open and the review stays in the
        // waiting list.
        assertEquals(1, waiting.resultList.size());
    }

    @Test
    public void myReviewsListsRepliedAndWaiting() {
        MyEvaluateActivity activity = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        MyEvaluateFragment all = tab(activity, 0);
        MyEvaluateFragment waiting = tab(activity, 1);
        // These fragments keep their rows in evaluateList rather than resultList, so the wait
        // reads that list on both tabs.
        AppTestSupport.idleUntil(() -> all.evaluateList.size() == 1 && waiting.evaluateList.size() == 1);
        assertEquals("谢谢支持！", text(row(all.xlvEvaluateManage, 0), R.id.tv_reply_content));
        assertEquals("质量不错，物流慢了点。", text(row(waiting.xlvEvaluateManage, 0), R.id.tv_evaluate_content));
    }

    @Test
    public void myReviewsWaitingTabSurvivesRecreation() {
        ActivityController<MyEvaluateActivity> controller = Robolectric.buildActivity(MyEvaluateActivity.class).setup();
        MyEvaluateFragment waiting = tab(controller.recreate().get(), 1);
        AppTestSupport.idleUntil(() -> waiting.evaluateList.size() == 1);
        View row = row(waiting.xlvEvaluateManage, 0);
        assertEquals("质量不错，物流慢了点。", text(row, R.id.tv_evaluate_content));
        // The waiting tab of my reviews shows the reply button after recreation, as the shop's
        // screen does.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_reply).getVisibility());
    }
}
