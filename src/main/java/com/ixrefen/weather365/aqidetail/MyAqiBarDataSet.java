/*
 * Colours each PM2.5 bar by its own value. Thresholds at 15, 30, 55 and 110 pick colours 0 to 4,
 * and negative or NaN values take colour 5, so six colours must be set. For example, 20 falls in
 * (15, 30] and gets colour 1.
 */
package com.ixrefen.weather365.aqidetail;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MyAqiBarDataSet extends BarDataSet {
    public MyAqiBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }


    @Override
    public int getColor(int index) {
        float y = getEntryForIndex(index).getY();
        if (y >= 0 && y <= 15) return mColors.get(0);
        else if (y > 15 && y <= 30) return mColors.get(1);
        else if (y > 30 && y <= 55) return mColors.get(2);
        else if (y > 55 && y <= 110) return mColors.get(3);
        else if (y > 110) return mColors.get(4);
        else return mColors.get(5);
    }
}
