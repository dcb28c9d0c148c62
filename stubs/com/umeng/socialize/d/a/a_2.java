// Stand-in for the UMeng social SDK's WeChat platform handler (obfuscated name d.a.a_2); no WeChat app is installed here.
package com.umeng.socialize.d.a;

import android.content.Context;

public class a_2 {
    private boolean toCircle;

    public a_2(Context context, String appId, String appSecret) {
    }

    /** Marks the handler as the WeChat-circle one. */
    public void d(boolean toCircle) {
        this.toCircle = toCircle;
    }

    /** Adds the handler to the SDK: there is no WeChat app to register with, so nothing is kept. */
    public void i() {
    }
}
