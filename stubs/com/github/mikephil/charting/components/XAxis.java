// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): the horizontal axis, labelled once per entry of the first data set.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the labels and the axis line go. */
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mSpaceMin;
    private float mSpaceMax;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /** Extra room, in x units, before the smallest x value. */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    public float getSpaceMin() {
        return mSpaceMin;
    }

    /** Extra room, in x units, after the largest x value. */
    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }
}
