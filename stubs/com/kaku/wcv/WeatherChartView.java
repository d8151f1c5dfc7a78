// Stand-in for kaku's WeatherChartView (com.kaku.wcv, not served): day and night temperature lines over N days.
package com.kaku.wcv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Day i is drawn in the middle of the i-th of N equal columns, so the points line up with a row
 * of N equal-width day cells. Both lines share one scale, from the lowest to the highest value of
 * the two arrays. Day values are written above their points, night values below.
 */
public class WeatherChartView extends View {

    private static final int DAY_COLOR = 0xFFFFB74D;
    private static final int NIGHT_COLOR = 0xFF64B5F6;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    private int[] mTempDay = new int[0];
    private int[] mTempNight = new int[0];

    private final float mDensity;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeatherChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mPointPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTempDay(int[] tempDay) {
        mTempDay = tempDay != null ? tempDay.clone() : new int[0];
        invalidate();
    }

    public void setTempNight(int[] tempNight) {
        mTempNight = tempNight != null ? tempNight.clone() : new int[0];
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height (wrap_content) the chart takes 150dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (150 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.max(mTempDay.length, mTempNight.length);
        if (count == 0) return;

        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int v : mTempDay) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        for (int v : mTempNight) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }

        float radius = 3 * mDensity;
        float gap = 4 * mDensity;
        float textHeight = mTextPaint.getTextSize();
        float left = getPaddingLeft();
        float columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float top = getPaddingTop() + textHeight + gap + radius;
        float bottom = getHeight() - getPaddingBottom() - textHeight - gap - radius;
        float range = max - min;

        float[] dayY = new float[mTempDay.length];
        for (int i = 0; i < mTempDay.length; i++) {
            dayY[i] = toY(mTempDay[i], min, range, top, bottom);
        }
        float[] nightY = new float[mTempNight.length];
        for (int i = 0; i < mTempNight.length; i++) {
            nightY[i] = toY(mTempNight[i], min, range, top, bottom);
        }

        drawLine(canvas, mTempDay, dayY, left, columnWidth, radius, DAY_COLOR, -(radius + gap));
        drawLine(canvas, mTempNight, nightY, left, columnWidth, radius, NIGHT_COLOR, radius + gap + textHeight);
    }

    /** Equal values (range 0) sit in the middle of the drawing band. */
    private static float toY(int value, int min, float range, float top, float bottom) {
        if (range == 0) return (top + bottom) / 2f;
        return bottom - (value - min) / range * (bottom - top);
    }

    private void drawLine(Canvas canvas, int[] values, float[] ys, float left, float columnWidth,
                          float radius, int color, float textOffset) {
        if (values.length == 0) return;
        Path path = new Path();
        for (int i = 0; i < values.length; i++) {
            float x = left + columnWidth * (i + 0.5f);
            if (i == 0) path.moveTo(x, ys[i]);
            else path.lineTo(x, ys[i]);
        }
        mLinePaint.setColor(color);
        canvas.drawPath(path, mLinePaint);

        mPointPaint.setColor(color);
        for (int i = 0; i < values.length; i++) {
            float x = left + columnWidth * (i + 0.5f);
            canvas.drawCircle(x, ys[i], radius, mPointPaint);
            canvas.drawText(values[i] + "°", x, ys[i] + textOffset, mTextPaint);
        }
    }
}
