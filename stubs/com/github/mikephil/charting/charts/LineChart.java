// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart), which no registry
// serves: a plain view that keeps the LineData given to it and draws each data set as a line through
// its points, with circles, value labels (through the data set's ValueFormatter) and the x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws only the lines, circles, value labels, x labels and x axis line; unlike MPAndroidChart it
 * draws no y axes, grid lines or legend, so settings made through getAxisLeft, getAxisRight and
 * getLegend change nothing on screen.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private String description = "";

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        // The stand-in reacts to no touch.
    }

    public void setDrawGridBackground(boolean enabled) {
        // The stand-in draws no grid background.
    }

    /** The stand-in does not animate: it draws the whole chart at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float labelHeight = xAxis.isEnabled() ? xAxis.getTextSize() * density * 1.5f : 0;
        float pad = 12 * density;
        RectF area = viewPortHandler.getContentRect();
        area.set(getPaddingLeft() + pad, getPaddingTop() + data.getValueTextSize() * density + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - labelHeight - pad / 2);
        List<String> xVals = data.getXVals();
        int count = xVals.size();
        float min = 0;
        float max = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                count = Math.max(count, e.getXIndex() + 1);
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        float range = max > min ? max - min : 1;
        float step = count > 1 ? area.width() / (count - 1) : 0;

        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            for (int i = 0; i < xVals.size(); i += xAxis.getSpaceBetweenLabels() + 1) {
                canvas.drawText(xVals.get(i), area.left + i * step, area.bottom + labelHeight, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStrokeWidth(density);
                canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
            }
        }

        for (int s = 0; s < data.getDataSets().size(); s++) {
            LineDataSet set = data.getDataSets().get(s);
            path.reset();
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = area.left + e.getXIndex() * step;
                float y = area.bottom - (e.getVal() - min) / range * area.height();
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            ValueFormatter formatter = set.getValueFormatter();
            for (Entry e : set.getEntries()) {
                float x = area.left + e.getXIndex() * step;
                float y = area.bottom - (e.getVal() - min) / range * area.height();
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleSize() * density, paint);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * density);
                String label = formatter != null ? formatter.getFormattedValue(e.getVal(), e, s, viewPortHandler)
                        : String.valueOf(e.getVal());
                canvas.drawText(label, x, y - set.getCircleSize() * density - 2 * density, paint);
            }
        }

        if (description != null && !description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad / 2, paint);
        }
    }
}
