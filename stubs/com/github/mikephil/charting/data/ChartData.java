// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): the data sets one chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<D extends DataSet<? extends Entry>> {

    private final List<D> mDataSets;

    protected ChartData(List<D> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    public List<D> getDataSets() {
        return mDataSets;
    }

    public D getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** Entries of all data sets together. */
    public int getEntryCount() {
        int count = 0;
        for (D set : mDataSets) count += set.getEntryCount();
        return count;
    }
}
