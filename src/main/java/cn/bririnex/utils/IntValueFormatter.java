/*
 * Chart value formatter that drops the fraction by casting toward zero, so 2.9 shows as "2" and
 * -2.9 as "-2".
 */
package cn.bririnex.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class IntValueFormatter implements ValueFormatter{
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return (int) value + "";
    }
}
