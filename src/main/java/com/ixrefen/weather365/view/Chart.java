package com.ixrefen.weather365.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Chart extends View {

    private final Paint mPaint;
    public int startY;
    public int stopY;

    /**
     * Two-argument constructor, so the view can be inflated from an XML layout. The bar is painted
     * in solid black.
     */
    public Chart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint.setColor(Color.BLACK);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.stopY = 0;
        this.startY = 0;
    }

    /**
     * Implement this to do your drawing.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    protected void onDraw(Canvas canvas) {
        // The bar runs the full 20px width, from startY down to the fixed bottom at 200, which
        // matches the measured height. startY and stopY are public fields with no setter, so a
        // caller that changes them must call invalidate() to see the change.
        super.onDraw(canvas);
        canvas.drawRect(0.0f, this.startY, 20.0f, 200.0f, this.mPaint);
    }

    /**
     * <p>
     * Measure the view and its content to determine the measured width and the
     * measured height. This method is invoked by {@link #measure(int, int)} and
     * should be overridden by subclasses to provide accurate and efficient
     * measurement of their contents.
     * </p>
     * <p>
     * <strong>CONTRACT:</strong> When overriding this method, you
     * <em>must</em> call {@link #setMeasuredDimension(int, int)} to store the
     * measured width and height of this view. Failure to do so will trigger an
     * <code>IllegalStateException</code>, thrown by
     * {@link #measure(int, int)}. Calling the superclass'
     * {@link #onMeasure(int, int)} is a valid use.
     * </p>
     * <p>
     * The base class implementation of measure defaults to the background size,
     * unless a larger size is allowed by the MeasureSpec. Subclasses should
     * override {@link #onMeasure(int, int)} to provide better measurements of
     * their content.
     * </p>
     * <p>
     * If this method is overridden, it is the subclass's responsibility to make
     * sure the measured height and width are at least the view's minimum height
     * and width ({@link #getSuggestedMinimumHeight()} and
     * {@link #getSuggestedMinimumWidth()}).
     * </p>
     *
     * @param widthMeasureSpec  horizontal space requirements as imposed by the
     *                          parent. The requirements are encoded with
     *                          {@link View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the
     *                          parent. The requirements are encoded with
     *                          {@link View.MeasureSpec}.
     * @see #getMeasuredWidth()
     * @see #getMeasuredHeight()
     * @see #setMeasuredDimension(int, int)
     * @see #getSuggestedMinimumHeight()
     * @see #getSuggestedMinimumWidth()
     * @see MeasureSpec#getMode(int)
     * @see MeasureSpec#getSize(int)
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is always 20x200 px, whatever the parent's width and height constraints are.
        setMeasuredDimension(20, 200);
    }
}
