// Stand-in for an obfuscated library logger (com.d.a.a.c.c, static a(tag, message)); writes to the Android log.
package com.d.a.a.c;

import android.util.Log;

public class c {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
