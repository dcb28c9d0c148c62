/*
 * Robolectric tests of the goods-category screens, each run against a fresh StubServer that is
 * started and signed into before the test and stopped after it. openManage builds
 * ClassificationManageActivity and waits for its first answer. names reads the loaded entities,
 * and row builds a list row straight from the adapter so its buttons can be clicked. Child screens
 * are built from the intent the manage screen last started. After a child screen finishes, the
 * tests pause and resume the manage controller and wait for the list it reloads.
 */
package cn.bririnex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import cn.bririnex.beans.ClassificationManageResultEntity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** Goods categories: the list, add / rename, delete, and the goods of one category. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationManageActivityTest {
    /**
     * A new server per test, started from the seed, so changes made in one test never reach the
     * next.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // Category requests need a signed-in merchant; signIn stores the server's Login in
        // BaseApplication, where the screens read it.
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // stopServer also idles the main looper, so ButterKnife's posted click re-enable runs
        // before the next test.
        AppTestSupport.stopServer(server);
    }

    private ActivityController<ClassificationManageActivity> openManage() {
        ActivityController<ClassificationManageActivity> controller = Robolectric.buildActivity(ClassificationManageActivity.class).setup();
        // Child 0 is treated as still loading; any other child means the first answer has arrived.
        AppTestSupport.idleUntil(() -> controller.get().vfClassificationManage.getDisplayedChild() != 0);
        return controller;
    }

    private static String names(ClassificationManageActivity activity) {
        StringBuilder names = new StringBuilder();
        // Joins names with commas, for example the two seeded categories give "热销推荐,居家好物".
        for (ClassificationManageResultEntity e : activity.entities) {
            names.append(names.length() > 0 ? "," : "").append(e.getName());
        }
        return names.toString();
    }

    private static View row(ClassificationManageActivity activity, int position) {
        // Asks the adapter for a new row view instead of reading the ListView's children, so the
        // row exists whether or not the list has been laid out.
        return activity.lvClassificationManage.getAdapter().getView(position, null, activity.lvClassificationManage);
    }

    @Test
    public void listsCategoriesAndSavesShowOnHome() {
        ClassificationManageActivity activity = openManage().get();
        assertEquals("热销推荐,居家好物", names(activity));
        // The goods count of the first category is expected to read 共2件商品.
        assertEquals("共2件商品", ((TextView) row(activity, 0).findViewById(R.id.tv_commodity_number)).getText().toString());
        ((android.widget.Checkable) row(activity, 1).findViewById(R.id.tb_added_store_home)).toggle();
        AppTestSupport.idleUntil(() -> activity.entities.get(1).isIsShow());
        // A second screen loads the list from the server again, which shows the flag was saved and
        // not only set in memory.
        assertTrue(openManage().get().entities.get(1).isIsShow());
    }

    @Test
    public void addsRenamesAndDeletesACategory() {
        ActivityController<ClassificationManageActivity> controller = openManage();
        ClassificationManageActivity manage = controller.get();
        // The top-right button opens the add screen; getNextStartedActivity takes that intent off
        // the started-activity queue.
        manage.findViewById(R.id.rl_top_right).performClick();
        OperationClassificationNameActivity add = Robolectric.buildActivity(OperationClassificationNameActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        // An empty name is refused with a toast, and the screen stays open.
        add.findViewById(R.id.tv_confirm).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        add.etStoreInfoEdit.setText("生鲜");
        add.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(add::isFinishing);
        // Pause and resume so the manage screen reloads; the wait that follows needs the third
        // category to appear in the list.
        controller.pause().resume();
        AppTestSupport.idleUntil(() -> manage.entities.size() == 3);

        // The new category is the third row; its edit button opens the same name screen prefilled
        // with the current name.
        row(manage, 2).findViewById(R.id.tv_edit_class).performClick();
        OperationClassificationNameActivity edit = Robolectric.buildActivity(OperationClassificationNameActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals("生鲜", edit.etStoreInfoEdit.getText().toString());
        edit.etStoreInfoEdit.setText("生鲜水果");
        edit.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(edit::isFinishing);
        controller.pause().resume();
        AppTestSupport.idleUntil(() -> names(manage).equals("热销推荐,居家好物,生鲜水果"));

        row(manage, 0).findViewById(R.id.tv_delete_calss).performClick();
        // Delete asks for confirmation in a dialog, and tv_yes confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppTestSupport.idleUntil(() -> manage.entities.size() == 2);
        // A fresh screen reads from the server, so this shows the delete reached it.
        assertEquals("居家好物,生鲜水果", names(openManage().get()));
    }

    @Test
    public void afterADeleteLoadMoreListsEveryRemainingCategoryOnce() {
        ActivityController<ClassificationManageActivity> controller = openManage();
        ClassificationManageActivity manage = controller.get();
        // Four adds bring the total to six categories, one more than a page holds.
        for (String name : new String[] {"生鲜", "零食", "饮品", "日用"}) {
            manage.findViewById(R.id.rl_top_right).performClick();
            OperationClassificationNameActivity add = Robolectric.buildActivity(OperationClassificationNameActivity.class,
                    shadowOf(manage).getNextStartedActivity()).setup().get();
            add.etStoreInfoEdit.setText(name);
            add.findViewById(R.id.tv_confirm).performClick();
            AppTestSupport.idleUntil(add::isFinishing);
        }
        controller.pause().resume();
        AppTestSupport.idleUntil(() -> names(manage).equals("热销推荐,居家好物,生鲜,零食,饮品")); // first page of 5

        row(manage, 0).findViewById(R.id.tv_delete_calss).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppTestSupport.idleUntil(() -> "删除分类成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete only five remain, and the reloaded first page holds all of them.
        AppTestSupport.idleUntil(() -> manage.entities.size() == 5); // the first page again, 日用 moved up into it
        // Asks for the next page; with every remaining category already shown, the expected answer
        // is the no-next-page toast.
        manage.lvClassificationManage.loadMore();
        AppTestSupport.idleUntil(() -> manage.getString(R.string.not_next_page).equals(ShadowToast.getTextOfLatestToast()));
        // Each remaining name must appear exactly once; a second 日用 would mean the next page was
        // taken at the offset from before the delete.
        assertEquals("居家好物,生鲜,零食,饮品,日用", names(manage));
    }

    @Test
    public void addsGoodsToACategoryAndRemovesThem() {
        ClassificationManageActivity manage = openManage().get();
        // The second row, 居家好物, opens the list of goods in that category.
        row(manage, 1).findViewById(R.id.ll_manager_recommended).performClick();
        ActivityController<ClassificationCommodityListActivity> listController = Robolectric.buildActivity(
                ClassificationCommodityListActivity.class, shadowOf(manage).getNextStartedActivity()).setup();
        ClassificationCommodityListActivity list = listController.get();
        AppTestSupport.idleUntil(() -> list.vfClassificationDetail.getDisplayedChild() != 0);
        assertEquals("居家好物", list.tvCenter.getText().toString());
        assertEquals(1, list.commodities.size());

        list.findViewById(R.id.rl_top_right).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Installs a no-op static product-added listener before the add screen is built; the test
        // checks the result by reloading the list instead.
        AddedProductToClassificationCommodityListActivity.setProductAddedListener(() -> { });
        AddedProductToClassificationCommodityListActivity add = Robolectric.buildActivity(
                AddedProductToClassificationCommodityListActivity.class, intent).setup().get();
        // The add grid lists three goods.
        AppTestSupport.idleUntil(() -> add.gvProductManageAdd.getCount() == 3);
        View beef = null;
        // Finds the cell by name rather than by position, so the grid's order does not matter.
        for (int i = 0; i < 3; i++) {
            View cell = add.gvProductManageAdd.getAdapter().getView(i, null, add.gvProductManageAdd);
            if ("手工牛肉干 250g".equals(((TextView) cell.findViewById(R.id.tv_commodity_name)).getText().toString())) {
                beef = cell;
            }
        }
        // Goods not yet in the category offer 添加.
        assertEquals("添加", ((TextView) beef.findViewById(R.id.tv_operation_name)).getText().toString());
        beef.findViewById(R.id.ll_class_product_add_operation).performClick();
        AppTestSupport.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        add.finish();
        // Pausing and resuming the list screen reloads it, and it should now hold two goods.
        listController.pause().resume();
        AppTestSupport.idleUntil(() -> list.commodities.size() == 2);
        // Removes the first goods in the category, confirmed through the dialog.
        list.gvClassProduct.getAdapter().getView(0, null, list.gvClassProduct).findViewById(R.id.tv_class_product_delete_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppTestSupport.idleUntil(() -> list.commodities.size() == 1);
        // A fresh manage screen shows 居家好物's count back at 1, so the server's count follows both
        // the add and the remove.
        assertEquals(1, openManage().get().entities.get(1).getCount());
    }
}
