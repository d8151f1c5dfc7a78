// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): a line chart view: the line through each data set's entries, optionally filled below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * The line takes the data set's first colour. A fill covers the area between the line and 0 (or
 * the nearest edge of the y range), with the fill drawable when one is set, else the line colour
 * at the fill alpha.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private static final float CUBIC_INTENSITY = 0.2f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXOffset() {
        return 0f;
    }

    @Override
    protected boolean isZeroIncluded() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean drawValues = isDrawValuesEnabled();
        for (LineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = toPixelX(e.getX());
                ys[i] = toPixelY(e.getY());
            }
            Path line = buildLine(set.getMode(), xs, ys);

            if (set.isDrawFilledEnabled()) {
                float baseY = toPixelY(Math.max(mYMin, Math.min(0f, mYMax)));
                Path fill = new Path(line);
                fill.lineTo(xs[count - 1], baseY);
                fill.lineTo(xs[0], baseY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContent.left, (int) mContent.top,
                            (int) mContent.right, (int) mContent.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                }
            }

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(line, mPaint);

            float radius = 4 * mDensity;
            for (int i = 0; i < count; i++) {
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(i));
                    canvas.drawCircle(xs[i], ys[i], radius, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[i], ys[i], radius / 2f, mPaint);
                    }
                }
                if (drawValues) {
                    drawValueText(canvas, set.getEntryForIndex(i).getY(), xs[i], ys[i] - radius - 2 * mDensity);
                }
            }
        }
    }

    /** CUBIC_BEZIER bends each segment towards the direction of its neighbours. */
    private static Path buildLine(LineDataSet.Mode mode, float[] xs, float[] ys) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        int n = xs.length;
        for (int i = 1; i < n; i++) {
            // Only CUBIC_BEZIER bends here; every other mode, stepped and horizontal bezier
            // included, is drawn as straight segments, unlike MPAndroidChart.
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int before = Math.max(i - 2, 0);
                int after = Math.min(i + 1, n - 1);
                float c1x = xs[i - 1] + (xs[i] - xs[before]) * CUBIC_INTENSITY;
                float c1y = ys[i - 1] + (ys[i] - ys[before]) * CUBIC_INTENSITY;
                float c2x = xs[i] - (xs[after] - xs[i - 1]) * CUBIC_INTENSITY;
                float c2y = ys[i] - (ys[after] - ys[i - 1]) * CUBIC_INTENSITY;
                path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }
}
