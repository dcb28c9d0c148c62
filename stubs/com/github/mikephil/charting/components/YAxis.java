// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// a value axis; LineChart draws no value axis labels, so only its on/off switch is kept.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    public enum AxisDependency {
        LEFT
    }
}
