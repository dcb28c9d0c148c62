// Stand-in for the UMeng social SDK's WeChat callback activity (obfuscated name d.d.a_2, base of wxapi.WXEntryActivity).
package com.umeng.socialize.d.d;

import android.app.Activity;
import android.os.Bundle;

public class a_2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No WeChat app answers here, so there is never a callback to hand on.
        finish();
    }
}
