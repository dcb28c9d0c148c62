// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the points of one line and how LineChart draws them (colour, width and circle size in dp, labels).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private ValueFormatter valueFormatter;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float circleSize = 4f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        // One value scale for all lines in LineChart.
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getCircleSize() {
        return circleSize;
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
    }

    public void setFillAlpha(int alpha) {
        // The area under the line is not filled unless asked for, and the code never asks.
    }

    public void setFillColor(int color) {
        // See setFillAlpha.
    }

    public void setHighLightColor(int color) {
        // LineChart has no touch highlighting.
    }

    public void setDrawCircleHole(boolean enabled) {
        // LineChart draws full circles.
    }
}
