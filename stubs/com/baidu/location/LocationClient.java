// Stand-in for the Baidu location SDK's client. There is no positioning here: the fix comes from the system
// property "baidu.location" = "lat,lng,city,district,address[,province,street,streetNumber]"; unset, each fix is
// the failed one a device without network gets. Fixes go to the registered listeners on the main thread after
// start(), every scan span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored in this stub, and no Baidu service is bound, unlike the SDK client.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(deliver);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String setting = System.getProperty("baidu.location");
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            // No (usable) setting: no network, no fix.
            location.locType = BDLocation.TypeNetWorkException;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        if (option.needAddress) {
            location.city = part(parts, 2);
            location.district = part(parts, 3);
            location.addrStr = part(parts, 4);
            location.province = part(parts, 5);
            location.street = part(parts, 6);
            location.streetNumber = part(parts, 7);
        }
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && parts[index].length() > 0 ? parts[index] : null;
    }
}
