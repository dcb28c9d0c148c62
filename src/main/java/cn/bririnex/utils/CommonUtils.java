/*
 * Converts dp to pixels by screen density; for example, 10 dp at density 3 is 30 px.
 */
package cn.bririnex.utils;

import android.content.Context;

public class CommonUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
