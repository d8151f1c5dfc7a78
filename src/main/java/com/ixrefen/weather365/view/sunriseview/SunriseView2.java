package com.ixrefen.weather365.view.sunriseview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ixrefen.weather365.Time;
import com.ixrefen.weather365.main.MyApp;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Draws a dashed half-ellipse track and, once animated, a thicker progress arc over it. It also
 * draws an icon positioned along the track by mRatio (0 = left end, 1 = right end) and
 * sunrise/sunset labels under the two ends.
 */
public class SunriseView2 extends View {

    private Drawable sunIcon;
    private float mRatio;
    private float mTrackRadius;
    private RectF mBoardRectF;
    private int MINIMAL_TRACK_RADIUS_PX;
    private int mSunRadius;
    private TextPaint mLabelPaint;
    private final Paint paint;
    private final Paint fillPaint;
    private Time sunriseTime;
    private Time sunsetTime;
    private int flag;
    private float angle;


    public SunriseView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.flag = 0;
        this.angle = 0.0f;
        this.mBoardRectF = new RectF();
        this.MINIMAL_TRACK_RADIUS_PX = 300;
        this.mSunRadius = 20;
        // The icon comes from MyApp.iconCollections at the index stored under
        // SP_KEY_ICON_COLLECTION, with 4 as the fallback.
        this.sunIcon = getContext().getResources().getDrawable(MyApp.iconCollections.get(Prefs.read().content(Constant.SP_KEY_ICON_COLLECTION, Constant.ICON_DEFAULT)).sun);
        this.mLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.mLabelPaint.setColor(Color.WHITE);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.sunriseTime = new Time();
        this.sunsetTime = new Time();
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
     *                          {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the
     *                          parent. The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     * @see #getMeasuredWidth()
     * @see #getMeasuredHeight()
     * @see #setMeasuredDimension(int, int)
     * @see #getSuggestedMinimumHeight()
     * @see #getSuggestedMinimumWidth()
     * @see MeasureSpec#getMode(int)
     * @see MeasureSpec#getSize(int)
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rightPadding = getPaddingRight();
        int leftPadding = getPaddingLeft();
        int topPadding = getPaddingTop();
        int bottomPadding = getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // For wrap_content the width fits a 300px track radius plus the sun radius on each side:
        // 600 + 40 = 640 plus padding. Any other mode takes the spec size, which must exceed the
        // horizontal padding plus 40, or the radius goes negative.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = (this.MINIMAL_TRACK_RADIUS_PX * 2) + (this.mSunRadius * 2) + leftPadding + rightPadding;
        }
        widthSize -= (leftPadding + rightPadding);
        // Example: 640px of content width gives (640 - 40) / 2 = 300.
        this.mTrackRadius = (widthSize - this.mSunRadius * 2) * 0.5f;
        // Only the upper half of the circle is shown, so the height is radius + sun radius +
        // vertical padding, e.g. 300 + 20 = 320 with no padding.
        int height = (int) (this.mTrackRadius + this.mSunRadius + bottomPadding + topPadding);
        // The board is 2 * radius wide and radius tall, inset by the sun radius at the sides and
        // top.
        this.mBoardRectF.set(this.mSunRadius + leftPadding, topPadding + this.mSunRadius, (widthSize - this.mSunRadius) + leftPadding, height - bottomPadding);
        setMeasuredDimension(widthSize + (leftPadding + rightPadding), height);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float drawX;
        float drawY;

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        paint.setPathEffect(new DashPathEffect(new float[]{10, 15}, 0));
        paint.setStyle(Paint.Style.STROKE);

        // The board's height is doubled downward, so this oval is a full circle centred on the
        // board's bottom edge.
        RectF oval = new RectF(
                this.mBoardRectF.left,
                this.mBoardRectF.top,
                this.mBoardRectF.right,
                this.mBoardRectF.bottom + this.mBoardRectF.height());
        // Canvas angles run clockwise from 3 o'clock, so 180 to 360 traces the top half from left
        // to right.
        canvas.drawArc(oval, 180, 180, false, paint);

        if (this.flag == 1) {
            // This arc still uses the dashed path effect set above, only with a thicker stroke.
            // The paint is reset on every draw.
            paint.setStrokeWidth(6);
            canvas.drawArc(oval, 180, this.angle, false, paint);
        }

        // With ratio 0 the point is (left, bottom), with 0.5 it is the top centre, and with 1 it
        // is (left + 2r, bottom).
        drawX = this.mBoardRectF.left + this.mTrackRadius - (this.mTrackRadius * ((float) Math.cos(this.mRatio * Math.PI)));
        drawY = this.mBoardRectF.bottom - (this.mTrackRadius * ((float) Math.sin(this.mRatio * Math.PI)));
        this.sunIcon.setBounds((int) drawX, (int) drawY, (int) (drawX + this.sunIcon.getIntrinsicWidth()), (int) (drawY + this.sunIcon.getIntrinsicHeight()));
        float offset = -Utils.dpToPx(32) / 2;
        // This shifts up and left by half of Utils.dpToPx(32), which centres the icon on the track
        // point when its size matches that value. The translate is not undone, so the labels are
        // shifted too.
        canvas.translate(offset, offset);
        this.sunIcon.draw(canvas);

        this.mLabelPaint.setTextAlign(Paint.Align.LEFT);
        this.mLabelPaint.setTextSize(40f);
        Paint.FontMetricsInt fontMetricsInt = this.mLabelPaint.getFontMetricsInt();
        drawX = this.mBoardRectF.left + this.mSunRadius - 40f;
        // The 40, 130 and 60 offsets and the text size are raw pixels, not scaled by density.
        drawY = this.mBoardRectF.bottom - fontMetricsInt.bottom + 130f;
        canvas.drawText(this.sunriseTime.formatTime(), drawX, drawY, this.mLabelPaint);
        this.mLabelPaint.setTextAlign(Paint.Align.RIGHT);
        float right = this.mBoardRectF.right + this.mSunRadius + 60f;
        canvas.drawText(this.sunsetTime.formatTime(), right, drawY, this.mLabelPaint);
    }

    /**
     * Expects 0..1. Values outside that range move the icon past the ends of the track.
     */
    public void setRatio(float ratio) {
        this.mRatio = ratio;
        invalidate();
    }

    public static int pxToDp(int px) {
        // The result is truncated: 10px at density 2.75 gives 3dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public Time getSunriseTime() {
        return this.sunriseTime;
    }

    /**
     * Neither setter invalidates. New times appear on the next draw.
     */
    public void setSunriseTime(Time sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public Time getSunsetTime() {
        return this.sunsetTime;
    }

    public void setSunsetTime(Time sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public void startAnimate(String timeZone) {
        final int sunriseMinutes = sunriseTime.transformToMinutes();
        int sunsetMinutes = sunsetTime.transformToMinutes();
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeZone(TimeZone.getTimeZone(timeZone));
        // Both times must be in minutes of the day. Example: sunrise 360, sunset 1080, now 720
        // gives 0.5. An unknown zone ID falls back to GMT.
        float ratio = (float) (cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE) - sunriseMinutes) / (sunsetMinutes - sunriseMinutes);
        // When both times are equal, the divide by zero gives ±Infinity, which clamps to 0 or 1,
        // or NaN (now equal to them too), which reads as 0.
        ratio = !(ratio > 0.0f) ? 0.0f : ratio > 1.0f ? 1.0f : ratio;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, ratio);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratioValue = ((Float) animation.getAnimatedValue()).floatValue();
                flag = 1;
                // The arc angle tracks the animated ratio, so the progress arc ends at the icon's
                // position.
                angle = 180f * ratioValue;
                setRatio(ratioValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.start();
    }
}
