// Stand-in for the com.thirdparty.sdk.core agent (not served here); there is no service to start.
package com.thirdparty.sdk.core;

import android.content.Context;

public class SdkAgent {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, String appKey, String channel) {
    }
}
