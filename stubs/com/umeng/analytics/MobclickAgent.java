// Stand-in for the UMeng analytics agent (MobclickAgent, also seen under the obfuscated name com.umeng.a.g):
// there is no analytics service here, so nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
