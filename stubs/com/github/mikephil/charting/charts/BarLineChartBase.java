// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served): the drawing shared by BarChart and LineChart (axes, labels, legend).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * A plain renderer: it draws the data as it is, with no touch, zoom or animation handling.
 * Both y axes share one value range, from the smallest to the largest y of all data sets (with 0
 * included when the left axis starts at zero). The x axis is labelled once per entry of the first
 * data set, through the x axis's ValueFormatter; labels are skipped evenly when they would overlap.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private static final int GRID_COLOR = Color.LTGRAY;
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int VALUE_TEXT_COLOR = Color.BLACK;
    private static final int Y_LABEL_COUNT = 6;

    protected T mData;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The description is kept for callers but never drawn here; MPAndroidChart draws its text, by
     * default in the bottom-right corner, while it is enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    private int mMaxVisibleValueCount = 100;
    private boolean mDrawGridBackground;
    // This chart has no touch or zoom handling; these three flags are only kept for callers.
    private boolean mTouchEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;

    protected final float mDensity;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area the data is drawn in, set at the start of each onDraw. */
    protected final RectF mContent = new RectF();
    /** The value range mapped onto mContent, set at the start of each onDraw. */
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * mDensity);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Value texts are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    /** There is no animation: the chart is simply redrawn. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Half the room, in x units, that each entry takes on both sides of its x (bars need it). */
    protected abstract float getXOffset();

    /** Whether the y range must include 0 (bars grow from 0). */
    protected abstract boolean isZeroIncluded();

    /** Draws the data sets into mContent. */
    protected abstract void drawData(Canvas canvas);

    protected float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    protected boolean isDrawValuesEnabled() {
        return mData.getEntryCount() < mMaxVisibleValueCount;
    }

    /** Writes value centred on x, with its baseline at y. */
    protected void drawValueText(Canvas canvas, float value, float x, float y) {
        mTextPaint.setColor(VALUE_TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Values are formatted with the left axis's formatter here, while MPAndroidChart uses each
        // data set's own value formatter.
        canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(value), x, y, mTextPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null or empty data leaves the view blank here, whereas MPAndroidChart writes its no-data
        // text in the middle of the chart.
        if (mData == null || mData.getEntryCount() == 0) return;
        calculateRange();
        calculateContent();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        drawData(canvas);
        if (isLegendShown()) drawLegend(canvas);
    }

    /**
     * One range serves both y axes here, with no extra space above or below. MPAndroidChart gives
     * each axis its own range from the data sets that depend on it and by default adds 10% spacing
     * at top and bottom.
     */
    private void calculateRange() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
        }
        mXMin -= mXAxis.getSpaceMin() + getXOffset();
        mXMax += mXAxis.getSpaceMax() + getXOffset();
        if (mXMax == mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        if (isZeroIncluded() || mAxisLeft.isStartAtZero()) {
            mYMin = Math.min(mYMin, 0f);
            mYMax = Math.max(mYMax, 0f);
        }
        if (mYMax == mYMin) {
            mYMax += 1f;
        }
    }

    private void calculateContent() {
        float gap = 4 * mDensity;
        float textHeight = mTextPaint.getFontSpacing();
        float left = getPaddingLeft() + gap;
        if (hasYLabels(mAxisLeft)) left += maxYLabelWidth(mAxisLeft) + gap;
        float right = getWidth() - getPaddingRight() - gap;
        if (hasYLabels(mAxisRight)) right -= maxYLabelWidth(mAxisRight) + gap;
        float top = getPaddingTop() + gap;
        if (hasXLabels() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += textHeight + gap;
        if (isDrawValuesEnabled()) top += textHeight;
        float bottom = getHeight() - getPaddingBottom() - gap;
        if (hasXLabels() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= textHeight + gap;
        if (isLegendShown()) bottom -= textHeight + gap;
        mContent.set(left, top, right, bottom);
    }

    private boolean hasYLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private boolean hasXLabels() {
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
    }

    /**
     * Label values split the range into five equal steps with no rounding; for example, 0 to 7
     * gives 0, 1.4, 2.8, 4.2, 5.6 and 7. MPAndroidChart picks rounded intervals instead.
     */
    private float yLabelValue(int i) {
        return mYMin + (mYMax - mYMin) * i / (Y_LABEL_COUNT - 1);
    }

    private float maxYLabelWidth(YAxis axis) {
        float width = 0;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(yLabelValue(i))));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) return;
        float gap = 4 * mDensity;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yLabelValue(i);
            float y = toPixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mDensity);
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mTextPaint.setColor(axis.getTextColor());
                mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = isLeft ? mContent.left - gap : mContent.right + gap;
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x,
                        y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = isLeft ? mContent.left : mContent.right;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(axis.getAxisLineWidth() * mDensity);
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        DataSet<? extends Entry> first = mData.getDataSetByIndex(0);
        int count = first.getEntryCount();
        float gap = 4 * mDensity;

        int step = 1;
        if (mXAxis.isDrawLabelsEnabled() && count > 0) {
            float widest = 0;
            for (int i = 0; i < count; i++) {
                String label = mXAxis.getValueFormatter().getFormattedValue(first.getEntryForIndex(i).getX());
                widest = Math.max(widest, mTextPaint.measureText(label));
            }
            step = Math.max(1, (int) Math.ceil((widest + gap) * count / mContent.width()));
        }

        for (int i = 0; i < count; i += step) {
            float value = first.getEntryForIndex(i).getX();
            float x = toPixelX(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mDensity);
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mTextPaint.setColor(mXAxis.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float y = bottom ? mContent.bottom + gap + mTextPaint.getTextSize()
                        : getPaddingTop() + gap + mTextPaint.getTextSize();
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(value), x, y, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? mContent.bottom : mContent.top;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth() * mDensity);
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    private boolean isLegendShown() {
        if (!mLegend.isEnabled()) return false;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        }
        return false;
    }

    private void drawLegend(Canvas canvas) {
        float gap = 4 * mDensity;
        float size = mTextPaint.getTextSize();
        float baseline = getHeight() - getPaddingBottom() - gap;
        float x = mContent.left;
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - size, x + size, baseline, mPaint);
            x += size + gap;
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + 2 * gap;
        }
    }
}
