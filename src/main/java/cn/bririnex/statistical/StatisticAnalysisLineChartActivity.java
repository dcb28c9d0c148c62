/*
 * Draws a seven-point line chart and a per-day list for one of the three summary figures picked by
 * the caller. loadData reads the chart type from extra "0" and the HomeLineChart parcel from extra
 * "1", then calls buildChart and styles lcHome. buildChart has to run after those reads because it
 * switches on chartType and uses chartData and the inflater. It sets the titles and total, matches
 * each daily record to a position in the last seven dates, and adds one inflated row per day to
 * llDetail before it hands the seven entries to the chart. addEmptyItems fills the list with zero
 * rows when a type has no daily records.
 */
package cn.bririnex.statistical;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.EveryDaysMemberViewListEntity;
import cn.bririnex.beans.EveryDaysOrderViewListEntity;
import cn.bririnex.beans.EveryDaysProductCommissionFlowListEntity;
import cn.bririnex.beans.HomeLineChart;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DecimalValueFormatter;
import cn.bririnex.utils.IntValueFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class StatisticAnalysisLineChartActivity extends BaseActivity {

    /**
     * Holds one of the StatisticAnalysisActivity TYPE_ codes. Any other value sets no titles or
     * rows and gives the chart a data set with no entries.
     */
    private int chartType;
    private LayoutInflater inflater;
    @Bind(R.id.lc_home)
    LineChart lcHome;
    @Bind(R.id.tv_rmb_all)
    TextView tvRmbAll;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_line_chart_name)
    TextView tvLineChartName;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    /**
     * Parcel from the summary screen, possibly null. When it is null, the total shows 0 and the
     * chart gets seven zero points but no list rows.
     */
    private HomeLineChart chartData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.statistic_analysis_line_chart_activity);
        loadData();
    }

    @Override
    protected void loadData() {
        inflater = LayoutInflater.from(this);
        // An absent type falls back to 0, the earnings chart.
        chartType = getIntent().getIntExtra("0", 0);
        chartData = (HomeLineChart) getIntent().getParcelableExtra("1");
        // With touch turned off, the chart can't be dragged, zoomed or tapped.
        lcHome.setTouchEnabled(false);
        lcHome.setDrawGridBackground(false);
        lcHome.setBackgroundColor(Color.TRANSPARENT);
        // An empty description and a disabled legend leave only the line, its point labels and the
        // x labels.
        lcHome.setDescription("");
        lcHome.getLegend().setEnabled(false);
        buildChart();
        // Animates the line along the x axis over 2500 milliseconds. It runs after buildChart, so
        // the data is already set.
        lcHome.animateX(2500);
        XAxis xAxis = lcHome.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#272727"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis yAxisLeft = lcHome.getAxisLeft();
        // Both y axes are hidden, so values are read from the point labels drawn by the data set's
        // formatter.
        yAxisLeft.setEnabled(false);
        YAxis yAxisRight = lcHome.getAxisRight();
        yAxisRight.setEnabled(false);
        // The chart height becomes 40 percent of the screen height, e.g. 1920 pixels gives 768;
        // the cast drops any fraction.
        lcHome.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenHeight() * 0.4);
    }

    /**
     * Only the top-left id is handled, and it finishes the activity; other ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    /**
     * Builds x labels 1 to 7 and seven entries, where entry i belongs to position i in the dates
     * from AndroidUtils.getLast7Days. It then styles one data set and sets it on lcHome.
     */
    private void buildChart() {
        ArrayList<String> xAxis = new ArrayList<>();
        // The x labels are plain position numbers, not dates; the dates appear only in the list
        // rows.
        for (int i = 1; i <= 7; i++) {
            xAxis.add("" + i);
        }
        ArrayList<Entry> yAxis = new ArrayList<>();
        ArrayList<String> dates = AndroidUtils.getLast7Days();
        switch (chartType) {
            case StatisticAnalysisActivity.TYPE_EARNINGS: {
                tvCenter.setText(getString(R.string.seven_days_earnings));
                tvLineChartName.setText(getString(R.string.seven_days_all_earnings));
                if (chartData != null) {
                    // The total comes from the summary field, not from a sum of the daily values,
                    // and is formatted with two decimals.
                    tvRmbAll.setText(getString(R.string.rmb, String.format("%.2f", chartData.getManyDaysCommissionFlowCount())));
                    // 按每条数据的日期在最近7天列表中的位置对应到图表的点
                    // 没有值的日期对应0
                    if (chartData.getEveryDaysProductCommissionFlowList() == null || chartData.getEveryDaysProductCommissionFlowList().isEmpty()) {
                        for (int i = 0; i < 7; i++) {
                            yAxis.add(new Entry(0, i));
                        }
                        addEmptyItems(dates);
                        // This break leaves the whole switch and skips the per-day loop, but the
                        // code after the switch still builds the chart from the seven zero
                        // entries.
                        break;
                    }
                    // For each position i, the first record whose date sits at index i in dates
                    // sets the value. A record whose date is not in the list gets index -1 and
                    // never matches, and any later record with the same date is ignored. Example:
                    // if the record dated dates.get(3) has a total of 25.5, entry 3 becomes 25.5
                    // and the others stay 0.
                    for (int i = 0; i < 7; i++) {
                        Entry entrys = new Entry(0, i);
                        for (EveryDaysProductCommissionFlowListEntity order : chartData.getEveryDaysProductCommissionFlowList()) {
                            int index = dates.indexOf(order.getCreateTime());
                            if (index == i) {
                                entrys.setVal((float) order.getTotalAmount());
                                break;
                            }
                        }
                        View item = inflater.inflate(R.layout.statistic_analysis_line_chart_listview_item, null);
                        TextView tvTime = ButterKnife.findById(item, R.id.tv_time);
                        TextView tvMoney = ButterKnife.findById(item, R.id.tv_money);
                        tvTime.setText(dates.get(i));
                        // The row prints the float as it is, so 25.5 shows as 25.5 and a zero day
                        // as 0.0, unlike the two-decimal total.
                        tvMoney.setText(getString(R.string.rmb, String.valueOf(entrys.getVal())));
                        llDetail.addView(item);
                        yAxis.add(entrys);
                    }
                } else {
                    // Without chartData no list rows are added; the screen shows only a total of 0
                    // and seven zero points.
                    tvRmbAll.setText(getString(R.string.rmb, "0"));
                    for (int i = 0; i < 7; i++) {
                        yAxis.add(new Entry(0, i));
                    }
                }
                break;
            }
            case StatisticAnalysisActivity.TYPE_ORDER: {
                tvCenter.setText(getString(R.string.seven_days_order));
                tvLineChartName.setText(getString(R.string.seven_days_order));
                if (chartData != null) {
                    tvRmbAll.setText(getString(R.string.single, String.valueOf(chartData.getManyDaysOrderCount())));
                    if (chartData.getEveryDaysOrderViewList() == null || chartData.getEveryDaysOrderViewList().isEmpty()) {
                        for (int i = 0; i < 7; i++) {
                            yAxis.add(new Entry(0, i));
                        }
                        addEmptyItems(dates);
                        // Same switch-level break as for earnings: the zero entries still reach
                        // the chart.
                        break;
                    }
                    for (int i = 0; i < 7; i++) {
                        Entry entrys = new Entry(0, i);
                        for (EveryDaysOrderViewListEntity order : chartData.getEveryDaysOrderViewList()) {
                            int index = dates.indexOf(order.getCreateTime());
                            if (index == i) {
                                entrys.setVal(order.getCount());
                                break;
                            }
                        }
                        View item = inflater.inflate(R.layout.statistic_analysis_line_chart_listview_item, null);
                        TextView tvTime = ButterKnife.findById(item, R.id.tv_time);
                        TextView tvMoney = ButterKnife.findById(item, R.id.tv_money);
                        tvTime.setText(dates.get(i));
                        // Counts are stored as float entry values, and the row casts them back to
                        // int, so 3 shows as 3 rather than 3.0.
                        tvMoney.setText(getString(R.string.single, String.valueOf((int) entrys.getVal())));
                        llDetail.addView(item);
                        yAxis.add(entrys);
                    }
                } else {
                    tvRmbAll.setText(getString(R.string.single, "0"));
                    for (int i = 0; i < 7; i++) {
                        yAxis.add(new Entry(0, i));
                    }
                }
                break;
            }
            case StatisticAnalysisActivity.TYPE_ADDED_CLIENT: {
                tvCenter.setText(getString(R.string.seven_days_added_client));
                tvLineChartName.setText(getString(R.string.seven_days_added_client));
                if (chartData != null) {
                    // New-client data uses the same date matching as orders, with R.string.a as
                    // the format for both the total and the rows.
                    tvRmbAll.setText(getString(R.string.a, String.valueOf(chartData.getManyDaysMemberCount())));
                    if (chartData.getEveryDaysMemberViewList() == null || chartData.getEveryDaysMemberViewList().isEmpty()) {
                        for (int i = 0; i < 7; i++) {
                            yAxis.add(new Entry(0, i));
                        }
                        addEmptyItems(dates);
                        break;
                    }
                    for (int i = 0; i < 7; i++) {
                        Entry entrys = new Entry(0, i);
                        for (EveryDaysMemberViewListEntity order : chartData.getEveryDaysMemberViewList()) {
                            int index = dates.indexOf(order.getCreateTime());
                            if (index == i) {
                                entrys.setVal(order.getCount());
                                break;
                            }
                        }
                        View item = inflater.inflate(R.layout.statistic_analysis_line_chart_listview_item, null);
                        TextView tvTime = ButterKnife.findById(item, R.id.tv_time);
                        TextView tvMoney = ButterKnife.findById(item, R.id.tv_money);
                        tvTime.setText(dates.get(i));
                        tvMoney.setText(getString(R.string.a, String.valueOf((int) entrys.getVal())));
                        llDetail.addView(item);
                        yAxis.add(entrys);
                    }
                } else {
                    tvRmbAll.setText(getString(R.string.a, "0"));
                    for (int i = 0; i < 7; i++) {
                        yAxis.add(new Entry(0, i));
                    }
                }
                break;
            }
        }
        LineDataSet set1 = new LineDataSet(yAxis, "");
        // Earnings point labels use the decimal formatter; orders, new clients and any unknown
        // type use the integer one.
        if (chartType != StatisticAnalysisActivity.TYPE_EARNINGS) {
            set1.setValueFormatter(new IntValueFormatter());
        } else {
            set1.setValueFormatter(new DecimalValueFormatter());
        }
        // The data set is scaled against the left axis even though that axis is hidden.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#272727"));
        set1.setCircleColor(Color.parseColor("#272727"));
        set1.setLineWidth(2f);
        set1.setCircleSize(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // LineData pairs the seven x labels with the entries by x index, so both lists must cover
        // positions 0 to 6.
        LineData data = new LineData(xAxis, dataSets);
        data.setValueTextColor(Color.parseColor("#272727"));
        data.setValueTextSize(9f);
        lcHome.setData(data);
    }

    /**
     * 没有每日数据时，按日期添加值为0的条目
     */
    private void addEmptyItems(ArrayList<String> dates) {
        // Adds one zero row per date, in the order of the dates list, using the unit format that
        // matches chartType; an unknown type leaves the value text unset.
        for (String date : dates) {
            View item = inflater.inflate(R.layout.statistic_analysis_line_chart_listview_item, null);
            TextView tvTime = ButterKnife.findById(item, R.id.tv_time);
            TextView tvMoney = ButterKnife.findById(item, R.id.tv_money);
            tvTime.setText(date);
            switch (chartType) {
                case StatisticAnalysisActivity.TYPE_EARNINGS:
                    tvMoney.setText(getString(R.string.rmb, "0"));
                    break;
                case StatisticAnalysisActivity.TYPE_ORDER:
                    tvMoney.setText(getString(R.string.single, "0"));
                    break;
                case StatisticAnalysisActivity.TYPE_ADDED_CLIENT:
                    tvMoney.setText(getString(R.string.a, "0"));
                    break;
            }
            llDetail.addView(item);
        }
    }
}
