// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): the legend: a colour box and the label of each labelled data set, under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
