/*
 * Keeps a NetworkChangeReceiver registered for connectivity-change broadcasts from onCreate until
 * onDestroy; the service can be started but not bound.
 */
package cn.bririnex.utils;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

/** Watches the network while the main screen runs, through NetworkChangeReceiver. */
public class NetWorkStateService extends Service {
    /**
     * Static, so one value is shared across the process and can be read without a service
     * instance; it starts as true.
     */
    public static boolean networkAvailable = true;
    ConnectivityManager connectivityManager;
    private NetworkChangeReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        receiver = new NetworkChangeReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate; a receiver left registered after the service
        // is destroyed is leaked.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
