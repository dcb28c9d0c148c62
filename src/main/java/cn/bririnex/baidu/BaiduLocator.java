/*
 * Wraps a location client that requests repeated fixes with a scan span of 1000, in bd09ll
 * coordinates, with address, location description and nearby points of interest. Each fix goes to
 * the inner receiver. The receiver logs a multi-line report built from the fix and its type. Then,
 * if a callback is set, it passes the fix on with a province-city-district-street string. Callers
 * construct the locator, set the callback, and start and stop it. Fixes that arrive while no
 * callback is set are only logged.
 */
package cn.bririnex.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.util.Iterator;
import java.util.List;

public class BaiduLocator
{
    /**
     * Receives every fix together with the hyphen-joined address string, but only while a callback
     * is set on the locator.
     */
    public static interface LocationCallback
    {
        public abstract void onAddressResolved(BDLocation location, String describe);
    }

    /**
     * Registered with the client in the constructor. It reads the enclosing locator's callback
     * field at each fix, so a callback set later takes effect from the next fix.
     */
    private class LocationReceiver
        implements BDLocationListener
    {

        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // The report is built only for logging; 256 is just the initial capacity and the
            // buffer grows as needed.
            StringBuffer details = new StringBuffer(256);
            details.append((new StringBuilder()).append("time : ").append(location.getTime()).toString());
            details.append((new StringBuilder()).append("\nerror code : ").append(location.getLocType()).toString());
            details.append((new StringBuilder()).append("\nlatitude : ").append(location.getLatitude()).toString());
            details.append((new StringBuilder()).append("\nlontitude : ").append(location.getLongitude()).toString());
            details.append((new StringBuilder()).append("\nradius : ").append(location.getRadius()).toString());
            // The extra fields depend on the fix type. GPS fixes add speed, satellites, altitude,
            // direction and address, and network fixes add address and operators. The offline,
            // server-error, network-exception and criteria-exception types add only a fixed
            // description, and any other type adds nothing here.
            if(location.getLocType() == BDLocation.TypeGpsLocation)
            {
                details.append((new StringBuilder()).append("\nspeed : ").append(location.getSpeed()).toString());
                details.append((new StringBuilder()).append("\nsatellite : ").append(location.getSatelliteNumber()).toString());
                details.append((new StringBuilder()).append("\nheight : ").append(location.getAltitude()).toString());
                details.append((new StringBuilder()).append("\ndirection : ").append(location.getDirection()).toString());
                details.append((new StringBuilder()).append("\naddr : ").append(location.getAddrStr()).toString());
                details.append((new StringBuilder()).append("\ndescribe : ").append("gps\u5b9a\u4f4d\u6210\u529f").toString());
            } else
            if(location.getLocType() == BDLocation.TypeNetWorkLocation)
            {
                details.append((new StringBuilder()).append("\naddr : ").append(location.getAddrStr()).toString());
                details.append((new StringBuilder()).append("\noperationers : ").append(location.getOperators()).toString());
                details.append((new StringBuilder()).append("\ndescribe : ").append("\u7f51\u7edc\u5b9a\u4f4d\u6210\u529f").toString());
            } else
            if(location.getLocType() == BDLocation.TypeOffLineLocation)
                details.append((new StringBuilder()).append("\ndescribe : ").append("\u79bb\u7ebf\u5b9a\u4f4d\u6210\u529f\uff0c\u79bb\u7ebf\u5b9a\u4f4d\u7ed3\u679c\u4e5f\u662f\u6709\u6548\u7684").toString());
            else
            if(location.getLocType() == BDLocation.TypeServerError)
                details.append((new StringBuilder()).append("\ndescribe : ").append("\u670d\u52a1\u7aef\u7f51\u7edc\u5b9a\u4f4d\u5931\u8d25\uff0c\u53ef\u4ee5\u53cd\u9988IMEI\u53f7\u548c\u5927\u4f53\u5b9a\u4f4d\u65f6\u95f4\u5230loc-bugs@baidu.com\uff0c\u4f1a\u6709\u4eba\u8ffd\u67e5\u539f\u56e0").toString());
            else
            if(location.getLocType() == BDLocation.TypeNetWorkException)
                details.append((new StringBuilder()).append("\ndescribe : ").append("\u7f51\u7edc\u4e0d\u540c\u5bfc\u81f4\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545").toString());
            else
            if(location.getLocType() == BDLocation.TypeCriteriaException)
                details.append((new StringBuilder()).append("\ndescribe : ").append("\u65e0\u6cd5\u83b7\u53d6\u6709\u6548\u5b9a\u4f4d\u4f9d\u636e\u5bfc\u81f4\u5b9a\u4f4d\u5931\u8d25\uff0c\u4e00\u822c\u662f\u7531\u4e8e\u624b\u673a\u7684\u539f\u56e0\uff0c\u5904\u4e8e\u98de\u884c\u6a21\u5f0f\u4e0b\u4e00\u822c\u4f1a\u9020\u6210\u8fd9\u79cd\u7ed3\u679c\uff0c\u53ef\u4ee5\u8bd5\u7740\u91cd\u542f\u624b\u673a").toString());
            // Appended for every type, after the type-specific block.
            details.append((new StringBuilder()).append("\nlocationdescribe : ").append(location.getLocationDescribe()).toString());
            Log.e(BaiduLocator.TAG, (new StringBuilder()).append("onReceiveLocation: ").append(location.getProvince()).append(" - ").append(location.getCity()).append(" - ").append(location.getDistrict()).append(" - ").append(location.getStreet()).toString());
            // A raw List whose elements are cast to Poi in the loop. A null list skips the POI
            // section entirely, while an empty list still logs a size of 0.
            List list = location.getPoiList();
            if(list != null)
            {
                details.append((new StringBuilder()).append("\npoilist size = : ").append(list.size()).toString());
                Poi poi;
                // The body fetches the next Poi and the update clause then appends its id, name
                // and rank, so each iteration reads one element before appending it.
                for(Iterator iterator = list.iterator(); iterator.hasNext(); details.append((new StringBuilder()).append("\npoi= : ").append(poi.getId()).append(" ").append(poi.getName()).append(" ").append(poi.getRank()).toString()))
                    poi = (Poi)iterator.next();

            }
            // Logged at error level whatever the fix type.
            Log.e(BaiduLocator.TAG, details.toString());
            // With no callback set, the fix is only logged.
            if(callback != null)
            {
                // Joins the four parts with hyphens. StringBuffer appends a missing part as the
                // text null, so a fix without a street gives Province-City-District-null.
                StringBuffer addressBuffer = new StringBuffer();
                addressBuffer.append(location.getProvince());
                addressBuffer.append("-");
                addressBuffer.append(location.getCity());
                addressBuffer.append("-");
                addressBuffer.append(location.getDistrict());
                addressBuffer.append("-");
                addressBuffer.append(location.getStreet());
                // Failed fixes are passed on as well, so the callback has to check the location
                // type itself.
                callback.onAddressResolved(location, addressBuffer.toString());
            }
        }

        private LocationReceiver()
        {
            super();
        }

    }


    /**
     * Registers the receiver and applies the options; startLocation must still be called before
     * the client starts.
     */
    public BaiduLocator(Context context)
    {
        locationListener = new LocationReceiver();
        client = new LocationClient(context);
        client.registerLocationListener(locationListener);
        configureClient();
    }

    private void configureClient()
    {
        LocationClientOption option = new LocationClientOption();
        // Asks for the address, location description and POI list that the receiver logs and joins
        // into the callback string.
        option.setLocationMode(com.baidu.location.LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 1000 makes the client keep reporting, so the receiver keeps firing until
        // stopLocation is called.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        client.setLocOption(option);
    }

    /**
     * May be called before or after startLocation; passing null stops forwarding without stopping
     * the client.
     */
    public void setCallback(LocationCallback callback)
    {
        this.callback = callback;
    }

    public void startLocation()
    {
        if(client != null)
            client.start();
    }

    /**
     * The activity calls this on its first usable fix and again in onDestroy.
     */
    public void stopLocation()
    {
        if(client != null)
            client.stop();
    }

    private static final String TAG = BaiduLocator.class.getSimpleName();
    private LocationCallback callback;
    private final LocationClient client;
    /**
     * Public field exposing the receiver that was registered with the client.
     */
    public BDLocationListener locationListener;

}
