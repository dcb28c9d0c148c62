/*
 * Remembers whether tinting is on, and setStatusBarTintResource paints the activity window's
 * status bar with a colour resource only when it is on and the device runs Lollipop or later;
 * otherwise the call does nothing.
 */
package cn.bririnex.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Tints the status bar of an activity with a colour resource. */
public class StatusBarHelper {
    private final Activity activity;
    private boolean tintEnabled;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        if (tintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window has to draw system bar backgrounds for setStatusBarColor to take effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
