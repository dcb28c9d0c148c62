// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the legend; LineChart draws none, so only its on/off switch is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
