// Stand-in for the Testin crash-reporting agent (not served here); there is no service to report to.
package com.testin.agent;

import android.content.Context;

public class TestinAgent {
    public static void init(Context context) {
    }
}
