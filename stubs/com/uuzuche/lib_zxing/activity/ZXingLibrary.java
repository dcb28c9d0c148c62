// Stand-in for the lib_zxing scanner library's set-up call (the library is not served here); nothing to measure.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
