/*
 * Shows a horizontal bar chart of six age-range bars with fixed values; onCreate builds the data,
 * sets the axis labelling, then hands the data to the chart and forces a redraw.
 */
package com.brimelio.english;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

public class TravPlanFriendsFilterResultActivity extends Activity {

    /**
     * One bar per age label in DAYS, so this count must match that array's length or the formatter
     * indexes past it.
     */
    private static final int MAX_X_VALUE = 6;
    private static final int MAX_Y_VALUE = 600;
    private static final int MIN_Y_VALUE = 200;
    private static final String SET_LABEL = "User By Age";
    /**
     * Indexed by the bar's x value, e.g. x 4 labels that bar "18-24".
     */
    private static final String[] DAYS = new String[]{
            "65+", "55-64", "45-54", "35-44", "18-24", "25-30"
    };

    private HorizontalBarChart chart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_travplan_filter_friends_result);
        setTitle("HorizontalBarChartActivity");

        chart = (HorizontalBarChart) findViewById(R.id.fragment_horizontalbarchart_chart);

        // The data is built before the axis is configured, but it only reaches the chart in
        // prepareChartData.
        final BarData data = createChartData();
    configureChartAppearance();
        prepareChartData(data);
    }

    private void configureChartAppearance() {

        // hide the chart description
        chart.getDescription().setEnabled(false);

        // label each bar with its age range
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an int index, so only whole x values 0 to 5 are
                // valid.
                return DAYS[(int) value];
            }
        });
    }

    /**
     * Makes one entry per x from 0 to 5, with y taken from the branch for that index, e.g. i 4
     * gives 550, then wraps them in a single labelled data set.
     */
    private BarData createChartData() {

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        for (int i = 0; i < MAX_X_VALUE; i++) {
            float x = i;
            float y = 0;

            if (i == 0) {
                y = 80;
            } else if (i == 1) {
                y = 200;
            } else if (i == 2) {
                y = 350;
            } else if (i == 3) {
                y = 250;
            } else if (i == 4) {
                y = 550;
            } else if (i == 5) {
                y = 350;
            }

            values.add(new BarEntry(x, y));
        }


         IBarDataSet set = new BarDataSet(values, SET_LABEL);
        // Computes the set's minimum and maximum y, here 80 and 550, for axis scaling.
        set.calcMinMax();

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        return new BarData(dataSets);
    }



    /**
     * Recomputes bounds, marks the data changed, attaches it and calls invalidate so the chart
     * redraws with it.
     */
    private void prepareChartData(BarData data) {

        data.calcMinMax();
        data.notifyDataChanged();
        chart.setData(data);
        chart.invalidate();
    }
}
