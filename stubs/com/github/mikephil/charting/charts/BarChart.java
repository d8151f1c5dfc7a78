// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): a bar chart view: one bar per entry, coloured by the data set's getColor(index).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Each bar is centred on its x and is 0.85 x units wide. It grows from 0, so negative values go
 * down. Values are written above (or under) their bars.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private static final float BAR_WIDTH = 0.85f;
    private static final int SHADOW_COLOR = Color.rgb(215, 215, 215);

    private boolean mDrawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A shadow is a grey bar the full height of the chart behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    @Override
    protected float getXOffset() {
        return BAR_WIDTH / 2f;
    }

    @Override
    protected boolean isZeroIncluded() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean drawValues = isDrawValuesEnabled();
        float gap = 2 * mDensity;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPixelX(e.getX() - BAR_WIDTH / 2f);
                float right = toPixelX(e.getX() + BAR_WIDTH / 2f);
                if (mDrawBarShadow) {
                    mPaint.setColor(SHADOW_COLOR);
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                float top = toPixelY(Math.max(e.getY(), 0f));
                float bottom = toPixelY(Math.min(e.getY(), 0f));
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mPaint);
                if (drawValues) {
                    float y = e.getY() >= 0 ? top - gap : bottom + gap + mTextPaint.getTextSize();
                    drawValueText(canvas, e.getY(), (left + right) / 2f, y);
                }
            }
        }
    }
}
