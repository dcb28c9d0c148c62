// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the x axis: its labels, their spacing (labels skipped between two drawn ones) and its axis line.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private boolean drawAxisLine = true;
    private int spaceBetweenLabels;

    public void setDrawGridLines(boolean enabled) {
        // LineChart draws no grid lines.
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }

    public void setSpaceBetweenLabels(int spaceBetweenLabels) {
        this.spaceBetweenLabels = spaceBetweenLabels;
    }

    public void setPosition(XAxisPosition position) {
        // LineChart draws the labels at the bottom, the only position used.
    }
}
