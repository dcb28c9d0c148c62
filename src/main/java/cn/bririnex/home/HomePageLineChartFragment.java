/*
 * Shows one seven-day line chart on the home page, chosen by a mode: earnings, product orders or
 * added clients. The mode and a HomeLineChart come in through the constructor and are also saved
 * in the fragment arguments. onCreateView binds the views and reloads both from those arguments;
 * onActivityCreated then calls initViews, which styles the chart and calls setChartData.
 * setChartData builds seven x labels from AndroidUtils.getLast7Days, fills seven y entries from
 * the list that matches the mode, sets the heading and total text, and gives the data to lcHome.
 */
package cn.bririnex.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.EveryDaysMemberViewListEntity;
import cn.bririnex.beans.EveryDaysOrderViewListEntity;
import cn.bririnex.beans.EveryDaysProductCommissionFlowListEntity;
import cn.bririnex.beans.HomeLineChart;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.IntValueFormatter;

import com.baoyz.pg.PG;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

/**
 * 首页折线统计图 fragment
 */
@SuppressLint("ValidFragment")
public class HomePageLineChartFragment extends BaseFragment {
	@Bind(R.id.tv_line_chart_name)
	TextView tvName;
	@Bind(R.id.tv_rmb_all)
	TextView tvAll;
	@Bind(R.id.lc_home)
	LineChart lcHome;
    /**
     * Chooses the heading, total, data list and value format in setChartData; a value other than
     * 0, 1 or 2 sets no text, adds no entries and gets the integer formatter.
     */
    private int chartMode = 0;// 0-总收益，1-产品订单，2-添加客户
    /**
     * May be null; setChartData then shows a zero total and seven zero points.
     */
    private HomeLineChart chartData;

    public HomePageLineChartFragment() {
    }

    /**
     * Also puts mode and data in the arguments, so a fragment the system re-creates through the
     * empty constructor reads them back in onCreateView.
     */
    public HomePageLineChartFragment(int chartMode, HomeLineChart chartData) {
        this.chartMode = chartMode;
        this.chartData = chartData;
        Bundle args = new Bundle();
        args.putInt("0", chartMode);
        args.putParcelable("1", PG.convertParcelable(chartData));
        setArguments(args);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.home_page_line_chart_fragment, container,
				false);
        ButterKnife.bind(this, rootView);
        // Overwrites both fields on every view creation, so the arguments must already hold keys
        // "0" and "1", as the two-argument constructor sets them.
        chartMode = getArguments().getInt("0");
        chartData = (HomeLineChart) getArguments().getParcelable("1");
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the bound views and the restored mode and data are in place
		// before the chart is built.
		initViews();
	}

	@Override
	protected void initViews() {
		// With touch off the chart cannot be dragged, zoomed or highlighted; it also shows no
		// description text or legend, since the heading is in tvName.
		lcHome.setTouchEnabled(false);
		lcHome.setDrawGridBackground(false);
        lcHome.setBackgroundColor(Color.TRANSPARENT);
		lcHome.setDescription("");
		lcHome.getLegend().setEnabled(false);
		setChartData();
		// Called after setChartData so it animates the entries just set, drawing them left to
		// right over 2500 ms.
		lcHome.animateX(2500);

        XAxis xAxis = lcHome.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Both y axes are hidden, so the numbers show only as the value labels on each point; the
        // dataset still scales against the left axis.
        lcHome.getAxisLeft().setEnabled(false);
        lcHome.getAxisRight().setEnabled(false);

	}

    /**
     * 设置折线图数据
     */
    private void setChartData() {
        // x 轴坐标
		ArrayList<String> last7Days = AndroidUtils.getLast7Days();
		// Keeps the text after the last '-' of each of the first seven strings, e.g. "x-y-z"
		// becomes "z"; a string with no '-' is kept whole. getLast7Days must return at least seven
		// strings.
		ArrayList<String> formattedWeekDays = new ArrayList<String>();
		for (int i = 0; i < 7; i++) {
            String day = last7Days.get(i);
            String[] newDays = day.split("-");
            String newDay = newDays[newDays.length - 1];

            formattedWeekDays.add(newDay);

        }
        // For modes 0 to 2 this ends with exactly seven entries, entry i at x index i, lining up
        // with formattedWeekDays.
        ArrayList<Entry> yValues = new ArrayList<Entry>();// y 轴坐标数组

        switch (chartMode) {
            case 0:
                tvName.setText(getString(R.string.seven_days_all_earnings));
                if (chartData != null) {
                    // The total is formatted with two decimals in the default locale, e.g. 123.4
                    // becomes "123.40", before it goes into the rmb string.
                    tvAll.setText(getString(R.string.rmb, String.format("%.2f", chartData.getManyDaysCommissionFlowCount())));

                    if (chartData.getEveryDaysProductCommissionFlowList() != null && !chartData.getEveryDaysProductCommissionFlowList().isEmpty()) {// 7日内有收益
                        // Each day starts at 0; the first flow whose createTime equals
                        // last7Days.get(i) exactly sets that day's value, so a flow dated
                        // last7Days.get(3) fills entry 3. Days with no flow stay at 0, and a
                        // createTime not in last7Days gives indexOf -1 and fills no day.
                        for (int i = 0; i < 7; i++) {
                            Entry entry = new Entry(0f, i);

                            for (EveryDaysProductCommissionFlowListEntity flow : chartData.getEveryDaysProductCommissionFlowList()) {
                                if (last7Days.indexOf(flow.getCreateTime()) == i) {
                                    entry.setVal((float) flow.getTotalAmount());
                                    break;
                                }
                            }

                            yValues.add(entry);
                        }
                    } else {// 7日内无收益
                        for (int i = 0; i < 7; i++) {
                            yValues.add(new Entry(0f, i));
                        }
                    }
                } else {// 7日内无收益
                    tvAll.setText(getString(R.string.rmb, "0"));
                    for (int i = 0; i < 7; i++) {
                        yValues.add(new Entry(0f, i));
                    }
                }
                break;
            case 1:
                tvName.setText(getString(R.string.seven_days_order));
                if (chartData != null) {
                    // The order total is joined as plain text with no formatting; the daily loop
                    // below matches days the same way as the earnings loop but takes getCount.
                    tvAll.setText(getString(R.string.single, "" + chartData.getManyDaysOrderCount()));

                    if (chartData.getEveryDaysOrderViewList() != null && !chartData.getEveryDaysOrderViewList().isEmpty()) {// 7日内有订单
                        for (int i = 0; i < 7; i++) {
                            Entry entry = new Entry(0f, i);

                            for (EveryDaysOrderViewListEntity flow : chartData.getEveryDaysOrderViewList()) {
                                if (last7Days.indexOf(flow.getCreateTime()) == i) {
                                    entry.setVal(flow.getCount());
                                    break;
                                }
                            }

                            yValues.add(entry);
                        }
                    } else {// 7日内无订单
                        for (int i = 0; i < 7; i++) {
                            yValues.add(new Entry(0f, i));
                        }
                    }
                } else {// 7日内无订单
                    tvAll.setText(getString(R.string.single, "0"));
                    for (int i = 0; i < 7; i++) {
                        yValues.add(new Entry(0f, i));
                    }
                }
                break;
            case 2:
                tvName.setText(getString(R.string.seven_days_added_client));
                if (chartData != null) {
                    // Same steps as mode 1, using the member total and the member list.
                    tvAll.setText(getString(R.string.a, "" + chartData.getManyDaysMemberCount()));

                    if (chartData.getEveryDaysMemberViewList() != null && !chartData.getEveryDaysMemberViewList().isEmpty()) {// 7日内有客户
                        for (int i = 0; i < 7; i++) {
                            Entry entry = new Entry(0f, i);

                            for (EveryDaysMemberViewListEntity flow : chartData.getEveryDaysMemberViewList()) {
                                if (last7Days.indexOf(flow.getCreateTime()) == i) {
                                    entry.setVal(flow.getCount());
                                    break;
                                }
                            }

                            yValues.add(entry);
                        }
                    } else {// 7日内无客户
                        for (int i = 0; i < 7; i++) {
                            yValues.add(new Entry(0f, i));
                        }
                    }
                } else {// 7日内无客户
                    tvAll.setText(getString(R.string.a, "0"));
                    for (int i = 0; i < 7; i++) {
                        yValues.add(new Entry(0f, i));
                    }
                }
                break;
        }

        // 创建 dataset
		LineDataSet dataSet = new LineDataSet(yValues, "");
        // Mode 0 point labels show two decimals; modes 1 and 2, and any other mode, use
        // IntValueFormatter.
        if (chartMode != 0) {
            dataSet.setValueFormatter(new IntValueFormatter());
        } else {
            dataSet.setValueFormatter(new TwoDecimalValueFormatter());
        }
		dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(Color.WHITE);
        dataSet.setCircleColor(Color.WHITE);
        dataSet.setLineWidth(2f);
        dataSet.setCircleSize(3f);
        dataSet.setFillAlpha(65);
        dataSet.setFillColor(ColorTemplate.getHoloBlue());
        dataSet.setHighLightColor(Color.rgb(244, 117, 117));
        dataSet.setDrawCircleHole(false);

        // 把 dataset 放在数组里面
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(dataSet);

        // dataset + x 轴坐标
		LineData data = new LineData(formattedWeekDays, dataSets);
		data.setValueTextColor(Color.WHITE);
		data.setValueTextSize(9f);

        lcHome.setData(data);
	}

    /**
     * Formats each point label from the value alone with two decimals in the default locale, e.g.
     * 8.5 becomes "8.50".
     */
    private class TwoDecimalValueFormatter implements ValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return String.format("%.2f", value);
        }
    }
}
