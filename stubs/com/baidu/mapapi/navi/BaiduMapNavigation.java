// Stand-in for the Baidu map SDK's navigation launcher: navigation runs in the Baidu map app, which is never
// installed here, so it always throws.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviParaOption option, Context context) throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("Baidu map app is not installed");
    }
}
