/*
 * Robolectric tests of CommodityManageActivity and SearchActivity, each against a fresh StubServer
 * with the seeded merchant signed in. openManage opens the manage screen with extra "0" set to 1
 * and waits until its flipper leaves child 0. cell finds a goods cell by name through the
 * adapter's items, so lookups do not depend on position. search fills SearchActivity's box and
 * fires the keyboard's search action; its results are checked by building the activity it started.
 */
package cn.bririnex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.widget.dialog.BottomDialog;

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
import cn.bririnex.beans.CommodityListResultEntity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** Goods management (opened from the personal center with "0" = 1) and the goods search. */
@RunWith(RobolectricTestRunner.class)
public class CommodityManageActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    private CommodityManageActivity openManage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityManageActivity.class).putExtra("0", 1);
        CommodityManageActivity activity = Robolectric.buildActivity(CommodityManageActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> activity.vfCommodityManage.getDisplayedChild() != 0);
        return activity;
    }

    /** The grid cell of the goods with this name. */
    private View cell(CommodityManageActivity activity, String name) {
        // A linear scan over the adapter's items that returns null if no goods has the name.
        for (int i = 0; i < activity.gvProductManage.getCount(); i++) {
            if (name.equals(((CommodityListResultEntity) activity.gvProductManage.getItemAtPosition(i)).getName())) {
                return activity.gvProductManage.getAdapter().getView(i, null, activity.gvProductManage);
            }
        }
        return null;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void takesGoodsOffTheShelfAndDeletesIt() {
        CommodityManageActivity activity = openManage();
        assertEquals(3, activity.gvProductManage.getCount());
        // Goods on sale show 下架 on the left button; tapping it is expected to flip the label to
        // 上架.
        assertEquals("下架", text(cell(activity, "手工牛肉干 250g"), R.id.iv_manage_left_operation));
        cell(activity, "手工牛肉干 250g").findViewById(R.id.iv_manage_left_operation).performClick();
        AppTestSupport.idleUntil(() -> "上架".equals(text(cell(activity, "手工牛肉干 250g"), R.id.iv_manage_left_operation)));

        // For this goods the right-hand button deletes, behind a confirmation dialog. On 竹纤维毛巾三条装
        // the same button opens the share sheet instead.
        cell(activity, "手工牛肉干 250g").findViewById(R.id.iv_manage_right_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppTestSupport.idleUntil(() -> activity.gvProductManage.getCount() == 2);

        // A new screen reloads from the server, so two goods left shows the delete was stored.
        CommodityManageActivity again = openManage();
        assertEquals(2, again.gvProductManage.getCount());
        assertEquals("删除", text(cell(again, "店主自制辣酱"), R.id.iv_manage_right_operation));
    }

    @Test
    public void promoteShowsTheShareChoices() {
        CommodityManageActivity activity = openManage();
        cell(activity, "竹纤维毛巾三条装").findViewById(R.id.iv_manage_right_operation).performClick();
        // Waits until the latest dialog is the BottomDialog rather than assuming it shows at once.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomDialog);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(share.findViewById(R.id.tv_wechat_friend).isShown());
    }

    private ActivityController<SearchActivity> search(String keyword) {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        controller.get().etSearch.setText(keyword);
        // Fires the search action just as the keyboard's search key does.
        controller.get().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return controller;
    }

    @Test
    public void searchShowsMatchingGoodsAndKeepsHistory() {
        CommodityManageActivity manage = openManage();
        manage.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());

        ActivityController<SearchActivity> controller = search("毛巾");
        SearchActivity search = controller.get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        AppTestSupport.idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent found = shadowOf(search).getNextStartedActivity();
        // The results open in CommodityManageActivity with the keyword as title, the search bar
        // hidden and one matching goods.
        CommodityManageActivity results = Robolectric.buildActivity(CommodityManageActivity.class, found).setup().get();
        assertEquals("毛巾", results.tvCenter.getText().toString());
        assertEquals(1, results.gvProductManage.getCount());
        assertEquals(View.GONE, results.llSearch.getVisibility());

        // The first search screen is destroyed before a new one is built, so the history must come
        // from saved storage and not from that instance.
        controller.pause().stop().destroy();
        SearchActivity later = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The most recent keyword is expected at position 0.
        assertEquals("毛巾", later.lvRecentlySearchList.getItemAtPosition(0));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        search("不存在的商品");
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有搜索到该商品", ShadowToast.getTextOfLatestToast());
    }
}
