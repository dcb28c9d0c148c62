/*
 * Tests the shopkeeper diary screens against a stub server whose list first holds one entry. The
 * list test previews that entry in the shared web view and deletes it, after which a new list
 * shows flipper child 2. Composing goes through the commodity picker and a picture path added to
 * the static NewShopkeeperDiaryActivity.selectedPicPaths; the compose screen is then paused and
 * resumed to show both, and publishing adds a second entry. Other tests cover a failed picture
 * upload, refusal of empty input, and search, which hands its keyword to the commodity picker and
 * keeps it in a history that a later search screen shows.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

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
import cn.bririnex.saohe.CommonWebViewActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The shopkeeper diary: the list (preview, delete), writing an entry, and picking its commodity. */
@RunWith(RobolectricTestRunner.class)
public class ShopkeeperDiaryTest {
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

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void diaryPreviewedAndDeleted() {
        ShopkeeperDiaryActivity diary = Robolectric.buildActivity(ShopkeeperDiaryActivity.class).setup().get();
        // diaryList fills asynchronously; the wait expects the one stub entry.
        AppTestSupport.idleUntil(() -> diary.diaryList.size() == 1);
        View entry = row(diary.xlvCommonXlistview, 0);
        assertEquals("今天新到一批牛肉干，欢迎品尝！", text(entry, R.id.tv_name));

        entry.findViewById(R.id.ll_preview).performClick();
        Intent preview = shadowOf(diary).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), preview.getComponent().getClassName());
        // Preview opens the shared web view with the entry's detail path under key "1".
        assertTrue(preview.getStringExtra("1").contains("/ShopLog/Detail?id=SL1001"));

        entry.findViewById(R.id.ll_delete).performClick();
        // Deleting asks for confirmation; after yes the entry leaves the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppTestSupport.idleUntil(() -> diary.diaryList.isEmpty());
        ShopkeeperDiaryActivity reopened = Robolectric.buildActivity(ShopkeeperDiaryActivity.class).setup().get();
        // A new list shows flipper child 2 once the server has no entries left.
        AppTestSupport.idleUntil(() -> reopened.vfShopkeeperDiary.getDisplayedChild() == 2);
    }

    @Test
    public void entryWithCommodityAndPicturePublished() throws Exception {
        // Keeps the controllers so the screens can be paused and resumed later in the test.
        ActivityController<ShopkeeperDiaryActivity> list = Robolectric.buildActivity(ShopkeeperDiaryActivity.class).setup();
        AppTestSupport.idleUntil(() -> list.get().diaryList.size() == 1);
        list.get().findViewById(R.id.rl_top_right).performClick();
        ActivityController<NewShopkeeperDiaryActivity> compose = Robolectric.buildActivity(NewShopkeeperDiaryActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        NewShopkeeperDiaryActivity entry = compose.get();
        entry.etContent.setText("橙子到货");
        // The counter shows the content length in characters, so the four-character text gives 4.
        assertEquals("4", entry.tvContentNumber.getText().toString());

        entry.findViewById(R.id.iv_add_product).performClick();
        ShopkeeperDiaryRelationCommodityActivity goods = Robolectric.buildActivity(ShopkeeperDiaryRelationCommodityActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> goods.lvCommodityManage.getCount() > 0);
        View first = row(goods.lvCommodityManage, 0);
        // Choosing a commodity finishes the picker; the choice reaches the compose screen through
        // NewShopkeeperDiaryActivity.selectedCommodity rather than an activity result.
        first.findViewById(R.id.tv_relation).performClick();
        assertTrue(goods.isFinishing());

        File picture = new File(entry.getCacheDir(), "diary.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a short file that begins with the PNG signature bytes.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        NewShopkeeperDiaryActivity.selectedPicPaths.add(picture.getPath());
        // Pausing and resuming the compose screen makes it show the chosen commodity and the added
        // path, so the grid has two cells for one picture.
        compose.pause().resume();
        assertEquals(text(first, R.id.tv_commodity_name), entry.tvCommodityName.getText().toString());
        assertEquals(2, entry.cgvChoosePic.getCount());

        entry.findViewById(R.id.rl_top_right).performClick();
        AppTestSupport.idleUntil(entry::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Resuming the list reloads it, and the new entry comes first.
        list.pause().resume();
        AppTestSupport.idleUntil(() -> list.get().diaryList.size() == 2);
        assertEquals("橙子到货", text(row(list.get().xlvCommonXlistview, 0), R.id.tv_name));
    }

    @Test
    public void failedPictureUploadEndsThePublish() throws Exception {
        ActivityController<NewShopkeeperDiaryActivity> compose = Robolectric.buildActivity(NewShopkeeperDiaryActivity.class).setup();
        NewShopkeeperDiaryActivity entry = compose.get();
        entry.etContent.setText("橙子到货");
        entry.findViewById(R.id.iv_add_product).performClick();
        ShopkeeperDiaryRelationCommodityActivity goods = Robolectric.buildActivity(ShopkeeperDiaryRelationCommodityActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> goods.lvCommodityManage.getCount() > 0);
        row(goods.lvCommodityManage, 0).findViewById(R.id.tv_relation).performClick();
        File empty = new File(entry.getCacheDir(), "empty.png");
        // An empty picture file makes the upload fail.
        new FileOutputStream(empty).close();
        NewShopkeeperDiaryActivity.selectedPicPaths.add(empty.getPath());
        compose.pause().resume();

        entry.findViewById(R.id.rl_top_right).performClick();
        // A loading dialog shows while publishing; it is gone after the failure toast, and the
        // compose screen stays open.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        AppTestSupport.idleUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertFalse(entry.isFinishing());
        ShopkeeperDiaryActivity diary = Robolectric.buildActivity(ShopkeeperDiaryActivity.class).setup().get();
        // A new list still holds only the original entry, so nothing was published.
        AppTestSupport.idleUntil(() -> !diary.diaryList.isEmpty());
        assertEquals(1, diary.diaryList.size());
    }

    @Test
    public void entryWithoutTextOrCommodityRefused() {
        NewShopkeeperDiaryActivity entry = Robolectric.buildActivity(NewShopkeeperDiaryActivity.class).setup().get();
        // Text is checked first, then the commodity.
        entry.findViewById(R.id.rl_top_right).performClick();
        assertEquals("请输入日记内容", ShadowToast.getTextOfLatestToast());
        entry.etContent.setText("新品");
        entry.findViewById(R.id.rl_top_right).performClick();
        assertEquals("请添加产品", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
    }

    @Test
    public void searchedCommodityPickedAndRemembered() {
        ActivityController<SearchRelationCommodityActivity> searching = Robolectric.buildActivity(SearchRelationCommodityActivity.class).setup();
        SearchRelationCommodityActivity search = searching.get();
        search.etSearch.setText("牛肉");
        // The search IME action starts the results screen with the keyword as its title.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);

        ShopkeeperDiaryRelationCommodityActivity found = Robolectric.buildActivity(ShopkeeperDiaryRelationCommodityActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("牛肉", found.tvCenter.getText().toString());
        // Only one commodity matches the keyword.
        assertEquals(1, found.lvCommodityManage.getAdapter().getCount());
        row(found.lvCommodityManage, 0).findViewById(R.id.tv_relation).performClick();
        assertEquals("手工牛肉干 250g", NewShopkeeperDiaryActivity.selectedCommodity.getName());
        // Picking sets the static selectedCommodity and the finishPending flag; the flag is
        // cleared here so later tests start without it.
        assertTrue(ShopkeeperDiaryRelationCommodityActivity.finishPending);
        ShopkeeperDiaryRelationCommodityActivity.finishPending = false;

        // The search screen is destroyed before a new one opens, so the keyword that the new
        // screen shows in its history outlives the activity.
        searching.pause().stop().destroy();
        SearchRelationCommodityActivity again = Robolectric.buildActivity(SearchRelationCommodityActivity.class).setup().get();
        assertEquals("[牛肉]", again.historyList.toString());
    }
}
