// Stand-in for the UMeng update SDK's agent (UmengUpdateAgent, also seen under the obfuscated name
// com.umeng.update.c, whose method names the callers keep): every check answers "no update".
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int NO_UPDATE = 1;
    private static UmengUpdateListener listener;

    /** Sets the listener that gets the check results. */
    public static void a(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Configuration call made before the start-up check; nothing to configure here. */
    public static void c(Context context) {
    }

    /** Checks for an update (start-up check). */
    public static void a(Context context) {
        check();
    }

    /** Checks for an update on request (settings screen). */
    public static void b(Context context) {
        check();
    }

    /** Shows the dialog for an available update; never reached, as there is never one. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void check() {
        final UmengUpdateListener current = listener;
        if (current == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                current.onUpdateReturned(NO_UPDATE, null);
            }
        });
    }
}
