package com.ixrefen.weather365.aqidetail;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Colors PM10 bars by value: ≤25, ≤50, ≤90, ≤180 and above map to colors 0–4, e.g. 60 gives color
 * 2.
 */
public class AqiPM10BarDataSet extends BarDataSet {
    public AqiPM10BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }


    @Override
    public int getColor(int index) {
        float x = getEntryForIndex(index).getY();
        // Negative or NaN values fail every range and get color 5.
        if (x >= 0 && x <= 25) return mColors.get(0);
        else if (x > 25 && x <= 50) return mColors.get(1);
        else if (x > 50 && x <= 90) return mColors.get(2);
        else if (x > 90 && x <= 180) return mColors.get(3);
        else if (x > 180) return mColors.get(4);
        else return mColors.get(5);
    }
}
