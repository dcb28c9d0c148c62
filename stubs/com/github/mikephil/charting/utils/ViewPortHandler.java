// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the chart's drawing area, handed to a ValueFormatter.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
