/*
 * Colours each PM10 bar by its own value. Thresholds at 25, 50, 90 and 180 pick colours 0 to 4,
 * and negative or NaN values take colour 5, so six colours must be set. For example, 60 falls in
 * (50, 90] and gets colour 2.
 */
package com.ixrefen.weather365.aqidetail;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class AqiPM10BarDataSet extends BarDataSet {
    public AqiPM10BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }


    @Override
    public int getColor(int index) {
        float y = getEntryForIndex(index).getY();
        if (y >= 0 && y <= 25) return mColors.get(0);
        else if (y > 25 && y <= 50) return mColors.get(1);
        else if (y > 50 && y <= 90) return mColors.get(2);
        else if (y > 90 && y <= 180) return mColors.get(3);
        else if (y > 180) return mColors.get(4);
        else return mColors.get(5);
    }
}
