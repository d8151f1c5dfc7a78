// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): the chart's description part (the app only switches it off; it has no text here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
