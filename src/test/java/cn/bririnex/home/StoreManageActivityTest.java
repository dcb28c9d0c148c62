/*
 * Opens the store management screen against the stub server and checks that edits to the store's
 * info, its intro and its logo are saved and reported. A listener registered before each test
 * counts change notifications in the changes field. Each reopen reloads the store from the server,
 * so a passing reopen proves the change was kept there and not only on screen.
 */
package cn.bririnex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.StoreMessage;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;

/** The store's info (opened from the personal center, which listens for changes), its intro and its logo. */
@RunWith(RobolectricTestRunner.class)
public class StoreManageActivityTest {
    private StubServer server;
    /**
     * Incremented by the static change listener; each test instance starts it at zero, and setUp
     * replaces the listener.
     */
    private int changes;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
        StoreManageActivity.setStoreChangeListener(() -> changes++);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** Opened as the personal center's tile opens it; the store's answer is queued before the first layout. */
    private StoreManageActivity open() {
        ActivityController<StoreManageActivity> controller;
        // The lifecycle calls run while holding the server's monitor, and the loop below then
        // spins until the main looper has a pending task, so visible() comes only after work has
        // been posted.
        synchronized (server) {
            controller = Robolectric.buildActivity(StoreManageActivity.class).create().start().postCreate(null).resume();
        }
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.yield();
        }
        StoreManageActivity activity = controller.visible().get();
        // Child 0 of the flipper is shown until the store loads, so any other child means the form
        // has been filled.
        AppTestSupport.idleUntil(() -> activity.vfStoreManage.getDisplayedChild() != 0);
        return activity;
    }

    @Test
    public void showsAndSavesTheStoreInfo() {
        StoreManageActivity activity = open();
        assertEquals("扫盒小店", activity.etStoreName.getText().toString());
        assertEquals("saohe_kf", activity.etCustomServiceWechat.getText().toString());
        activity.etStoreName.setText("扫盒优选");
        activity.etStoreMasterQq.setText("123456");
        // Saving finishes the screen, fires the listener once and updates the cached user's shop
        // name.
        activity.findViewById(R.id.rl_top_right).performClick();
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals(1, changes);
        assertEquals("扫盒优选", BaseApplication.getInstance().getUserInfo().getShopName());
        // A fresh screen loads from the server, so it shows both saved fields.
        StoreManageActivity again = open();
        assertEquals("扫盒优选", again.etStoreName.getText().toString());
        assertEquals("123456", again.etStoreMasterQq.getText().toString());
    }

    @Test
    public void editedIntroIsSaved() {
        StoreManageActivity activity = open();
        activity.findViewById(R.id.rl_store_synopsis).performClick();
        // The intro editor is launched for a result; the test builds it from that intent and hands
        // its result back by hand.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        StoreInfoEditActivity edit = Robolectric.buildActivity(StoreInfoEditActivity.class, request.intent).setup().get();
        assertEquals("好物精选，每日上新。", edit.etStoreInfoEdit.getText().toString());
        edit.etStoreInfoEdit.setText("今日特价");
        edit.findViewById(R.id.tv_confirm).performClick();
        shadowOf(activity).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Saving the intro also notifies the listener exactly once.
        AppTestSupport.idleUntil(() -> changes == 1);
        assertEquals("今日特价", activity.tvStoreSynopsis.getText().toString());
        assertEquals("今日特价", open().tvStoreSynopsis.getText().toString());
    }

    @Test
    public void croppedLogoIsUploadedAndBecomesTheShopPicture() {
        StoreManageActivity activity = open();
        activity.findViewById(R.id.rl_store_logo).performClick();
        // The second item of the logo dialog picks from the gallery, as the GET_CONTENT action
        // asserted below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The picked image is sent on to a crop request, whose result carries the cropped bitmap
        // in the "data" extra.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/logo.png")));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        AppTestSupport.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        final StoreMessage[] store = new StoreMessage[1];
        // Fetches the shop directly through ApiClient and parses the body into a StoreMessage, to
        // read the picture URL the server now holds.
        ApiClient.get("http://open.storeapi.example/api/Shop", new RequestParams("systemUserID",
                BaseApplication.getInstance().getUserInfo().getSystemUserId()), new BaseResponseHandler(activity, false) {
                    @Override
                    protected void handleResponse(String body) {
                        store[0] = AndroidUtils.parseJsonObject(body, StoreMessage.class);
                    }
                });
        AppTestSupport.idleUntil(() -> store[0] != null);
        // The uploaded logo is served from the stub server's files path.
        assertTrue(store[0].getPictureUrl().startsWith(server.url() + "/files/"));
    }
}
