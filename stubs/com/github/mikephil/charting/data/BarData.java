// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): the data of a bar chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
