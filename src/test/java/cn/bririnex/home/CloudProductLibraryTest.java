/*
 * Robolectric tests of CloudProductLibraryActivity and the screens it opens, each against a fresh
 * StubServer with the seeded merchant signed in. setUp waits until the product grid is shown as
 * flipper child 1 and ivPic2 has a tag; the ad test later clicks that image. The tests click grid
 * items, the sort popup and the ad, then follow the started intents into the ad page, the category
 * picker and the product detail.
 */
package cn.bririnex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;


import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.beans.AddedCommodityResultEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The cloud product library (as the store tab opens it), a supplier's ad page and the category picker. */
@RunWith(RobolectricTestRunner.class)
public class CloudProductLibraryTest {
    private StubServer server;
    private CloudProductLibraryActivity library;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        library = Robolectric.buildActivity(CloudProductLibraryActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> library.vfAddedCommodity.getDisplayedChild() == 1 && library.ivPic2.getTag() != null);
    }

    @After
    public void tearDown() {
        // Runs queued main-looper work while the server is still up, so late answers land before
        // it stops.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.stopServer(server);
    }

    private String name(int position) {
        // getItemAtPosition returns the adapter's entity, so this reads the product name from the
        // data and not from a view.
        return ((AddedCommodityResultEntity) library.gvProductLibrary.getItemAtPosition(position)).getProductName();
    }

    /** Taps 上架 in the row at position and waits for the answer. */
    private TextView putOnSale(int position) {
        // A new row view from the adapter, so its button has the adapter's click listener.
        View row = library.gvProductLibrary.getAdapter().getView(position, null, library.gvProductLibrary);
        TextView button = (TextView) row.findViewById(R.id.tv_product_add_operation);
        // Clears earlier toasts; without this the wait below could end at once on an older toast.
        ShadowToast.reset();
        button.performClick();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return button;
    }

    @Test
    public void newestFirstAndOneIsPutOnSaleInMyShopOnlyOnce() throws Exception {
        // Four products are expected, with the newest first.
        assertEquals(4, library.gvProductLibrary.getCount());
        assertEquals("赣南脐橙 5kg", name(0));
        assertEquals("坚果礼盒 1kg", name(1));
        // The button reads 上架 before the tap. The row rebuilt just below reads 已上架, so the new
        // state is kept in the adapter's data and not only in the clicked view.
        assertEquals("上架", putOnSale(1).getText().toString());
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已上架", ((TextView) library.gvProductLibrary.getAdapter().getView(1, null, library.gvProductLibrary)
                .findViewById(R.id.tv_product_add_operation)).getText().toString());
        // Reads shop S1001's new-goods list straight from the server over HTTP to confirm the
        // product reached the shop. The "\\A" delimiter makes the whole stream one token.
        try (InputStream in = new URL(server.url() + "/api/ShopNewGoods?shopID=S1001").openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("坚果礼盒 1kg"));
        }
        // A second tap on the same product is expected to be refused with 该商品已上架.
        putOnSale(1);
        assertEquals("该商品已上架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortsByPriceFiltersByCategoryAndSearches() {
        library.tvSort.performClick();
        // The sort button opens a popup list; item 2 selects the price sort.
        ListView sorts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sorts.performItemClick(null, 2, 2);
        AppTestSupport.idleUntil(() -> "竹纤维毛巾三条装".equals(name(0)));
        assertEquals("价格", library.tvSort.getText().toString());

        library.findViewById(R.id.rl_top_right).performClick();
        // The picker is started for a result; the intent is kept so the result can be handed back
        // later.
        Intent pick = shadowOf(library).getNextStartedActivityForResult().intent;
        System.setProperty(ApiClient.SERVER_SETTING, "http://127.0.0.1:1"); // no network: the retry view shows
        AllCategoryActivity categories = Robolectric.buildActivity(AllCategoryActivity.class, pick).setup().get();
        // Child 2 is the retry view that shows when the request cannot connect.
        AppTestSupport.idleUntil(() -> categories.vfAllCategory.getDisplayedChild() == 2);
        // Points the app back at the server before retrying.
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        categories.findViewById(R.id.iv_retry).performClick();
        AppTestSupport.idleUntil(() -> categories.gvAllCategory.getCount() == 4);
        // After the retry the picker shows its grid of four categories as child 1.
        assertEquals(1, categories.vfAllCategory.getDisplayedChild());
        // Picking position 3, expected to be 生鲜, sets a result and finishes the picker.
        categories.gvAllCategory.performItemClick(null, 3, 3);
        assertTrue(categories.isFinishing());
        // Robolectric does not pass results between separately built activities, so the test hands
        // the picker's result to the library itself.
        shadowOf(library).receiveResult(pick, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        // The 生鲜 filter leaves one product, and the top-right label takes the category name.
        AppTestSupport.idleUntil(() -> library.gvProductLibrary.getCount() == 1);
        assertEquals("赣南脐橙 5kg", name(0));
        assertEquals("生鲜", library.tvTopRight.getText().toString());

        // An empty search is expected to clear the category filter, bringing back all four
        // products and the 全部分类 label.
        library.etSearch.setText("");
        library.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idleUntil(() -> library.gvProductLibrary.getCount() == 4);
        assertEquals("全部分类", library.tvTopRight.getText().toString());
    }

    @Test
    public void anAdOpensItsSuppliersProducts() {
        library.ivPic2.performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        // Extra "0" carries the supplier's name, which the ad page shows as its title.
        assertEquals("鲜果直供", intent.getStringExtra("0"));
        CloudProductLibraryADActivity ad = Robolectric.buildActivity(CloudProductLibraryADActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> ad.vfAddedCommodity.getDisplayedChild() != 0);
        assertEquals("鲜果直供", ad.tvCenter.getText().toString());
        assertEquals(2, ad.gvProductLibrary.getCount());
        // Tapping the second product opens its detail with the product id in extra "0".
        ad.gvProductLibrary.performItemClick(null, 1, 1);
        Intent detail = shadowOf(ad).getNextStartedActivity();
        assertEquals(CloudProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GS3", detail.getStringExtra("0"));
    }
}
