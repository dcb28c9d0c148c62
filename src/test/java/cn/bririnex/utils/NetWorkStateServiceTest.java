/*
 * Checks the network watch. Losing the active network sets the static
 * NetWorkStateService.networkAvailable flag to false and shows a toast. A Wi-Fi connection sets it
 * back. Once the service is destroyed, changes are no longer heard.
 */
package cn.bririnex.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;

/** The network watch that the main screen runs (NetWorkStateService with its NetworkChangeReceiver). */
@RunWith(RobolectricTestRunner.class)
public class NetWorkStateServiceTest {

    /**
     * Fakes a change: the shadow ConnectivityManager gets the new active network (null for none),
     * then the connectivity broadcast is sent. The idle call lets the receiver run before the flag
     * or toast is read.
     */
    private static void networkChangesTo(NetworkInfo network) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idleUntil(() -> true);
    }

    @Test
    public void lostNetworkIsToldAndNotedUntilItIsBack() {
        ServiceController<NetWorkStateService> service = Robolectric.buildService(NetWorkStateService.class).create();
        networkChangesTo(null);
        assertEquals(false, NetWorkStateService.networkAvailable);
        assertEquals("网络已断开，请链接网络", ShadowToast.getTextOfLatestToast());

        networkChangesTo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
        assertEquals(true, NetWorkStateService.networkAvailable);

        // After destroy the change goes unheard, so the static flag keeps its last value, true.
        service.destroy();
        networkChangesTo(null);
        assertEquals(true, NetWorkStateService.networkAvailable);
    }
}
