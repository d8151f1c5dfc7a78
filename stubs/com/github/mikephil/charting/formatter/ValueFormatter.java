// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): turns an axis or entry value into its label.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/**
 * Subclasses override getFormattedValue. The default writes whole numbers without decimals and
 * other values with one decimal.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.format(Locale.US, "%.1f", value);
    }
}
