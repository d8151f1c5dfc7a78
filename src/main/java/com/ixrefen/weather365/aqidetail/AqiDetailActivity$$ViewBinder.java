/*
 * Binds the fifteen view fields of AqiDetailActivity to views looked up by id, and clears them
 * again. bind creates an InnerUnbinder, whose constructor does every lookup at once and keeps the
 * target. unbind later nulls the same fields. Because unbind also drops the target, a second
 * unbind throws instead of silently doing nothing.
 */
package com.ixrefen.weather365.aqidetail;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.ixrefen.weather365.R;

public class AqiDetailActivity$$ViewBinder<T extends AqiDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The lookups happen inside this constructor, so all fields are set before bind returns and
    // before the activity reads any of them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AqiDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredView call throws if the id is missing from the source. The AsType variants
     * also throw if the view cannot be cast to the given class. The quoted field name is the text
     * used in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.barChartAqi = finder.findRequiredViewAsType(source, R.id.bar_chart_aqi, "field 'barChartAqi'", BarChart.class);
      target.barChartAqiPM10 = finder.findRequiredViewAsType(source, R.id.bar_chart_aqi_pm10, "field 'barChartAqiPM10'", BarChart.class);
      target.ivBG = finder.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
      // viewCover is declared as a plain View, so it is looked up without a cast.
      target.viewCover = finder.findRequiredView(source, R.id.viewCover, "field 'viewCover'");
      target.tvPm25Val = finder.findRequiredViewAsType(source, R.id.tvPm25Val, "field 'tvPm25Val'", TextView.class);
      target.tvPm10Val = finder.findRequiredViewAsType(source, R.id.tvPm10Val, "field 'tvPm10Val'", TextView.class);
      target.tvCOVal = finder.findRequiredViewAsType(source, R.id.tvCOVal, "field 'tvCOVal'", TextView.class);
      target.tvO3Val = finder.findRequiredViewAsType(source, R.id.tvO3Val, "field 'tvO3Val'", TextView.class);
      target.tvSO2Val = finder.findRequiredViewAsType(source, R.id.tvSO2Val, "field 'tvSO2Val'", TextView.class);
      target.tvNO2Val = finder.findRequiredViewAsType(source, R.id.tvNO2Val, "field 'tvNO2Val'", TextView.class);
      target.tvAqi = finder.findRequiredViewAsType(source, R.id.tvAqi, "field 'tvAqi'", TextView.class);
      target.tvAqiDetail = finder.findRequiredViewAsType(source, R.id.tvAqiDetail, "field 'tvAqiDetail'", TextView.class);
      target.tvAqiDetail2 = finder.findRequiredViewAsType(source, R.id.tvAqiDetail2, "field 'tvAqiDetail2'", TextView.class);
      target.ivMood = finder.findRequiredViewAsType(source, R.id.ivMood, "field 'ivMood'", ImageView.class);
      target.templateView = finder.findRequiredViewAsType(source, R.id.my_template, "field 'templateView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared at the end of unbind, so reaching this line with null means unbind
      // already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.barChartAqi = null;
      target.barChartAqiPM10 = null;
      target.ivBG = null;
      target.viewCover = null;
      target.tvPm25Val = null;
      target.tvPm10Val = null;
      target.tvCOVal = null;
      target.tvO3Val = null;
      target.tvSO2Val = null;
      target.tvNO2Val = null;
      target.tvAqi = null;
      target.tvAqiDetail = null;
      target.tvAqiDetail2 = null;
      target.ivMood = null;
      target.templateView = null;

      // Dropping the reference lets the activity be collected and marks these bindings as already
      // cleared.
      this.target = null;
    }
  }
}
