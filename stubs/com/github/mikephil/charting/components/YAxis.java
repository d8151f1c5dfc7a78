// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): a vertical value axis (left or right of the chart).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mStartAtZero;

    /** When true the axis range always includes 0. */
    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public boolean isStartAtZero() {
        return mStartAtZero;
    }
}
