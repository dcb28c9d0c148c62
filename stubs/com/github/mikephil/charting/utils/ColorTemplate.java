// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the library's stock colour.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
