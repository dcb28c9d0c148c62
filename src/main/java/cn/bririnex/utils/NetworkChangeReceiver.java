/*
 * Broadcast receiver that keeps the static NetWorkStateService.networkAvailable flag in step with
 * connectivity broadcasts, reading the active network through the service's connectivityManager
 * and using the service as the toast context.
 */
package cn.bririnex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkChangeReceiver extends BroadcastReceiver {
    final NetWorkStateService service;

    NetworkChangeReceiver(NetWorkStateService service){
        this.service = service;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo activeNetworkInfo = service.connectivityManager.getActiveNetworkInfo();
            // An available Wi-Fi or mobile network sets the flag; an available network of another
            // type leaves it unchanged, and no usable network clears it with a short toast.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    NetWorkStateService.networkAvailable = true;
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    NetWorkStateService.networkAvailable = true;
                }
            } else {
                AndroidUtils.showShortToast(service, "网络已断开，请链接网络");
                NetWorkStateService.networkAvailable = false;
            }
        }
    }
}
