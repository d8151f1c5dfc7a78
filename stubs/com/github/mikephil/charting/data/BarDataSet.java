// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): the bars of a bar chart.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The chart asks getColor(index) for each bar, so a subclass can colour bars by value.
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
