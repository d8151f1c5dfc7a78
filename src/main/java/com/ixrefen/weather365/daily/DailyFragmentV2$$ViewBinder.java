/*
 * Binds the daily forecast fragment's views by looking each one up in the inflated layout and
 * assigning it to the fragment's package-private fields, then clears those fields on unbind. bind
 * hands the work to InnerUnbinder, whose constructor does every lookup at once and keeps the
 * target so that unbind can later null the same fields. The fields come in seven numbered day
 * groups of four views (two date texts, an icon and a rain text) plus one chart view, and the
 * fragment gathers each kind into arrays after binding.
 */
package com.ixrefen.weather365.daily;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kaku.wcv.WeatherChartView;
import com.ixrefen.weather365.R;

public class DailyFragmentV2$$ViewBinder<T extends DailyFragmentV2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup runs inside the InnerUnbinder constructor, so a missing or mistyped view fails
    // here, before the caller gets an Unbinder back.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment from bind until unbind, so the unbinder can later reach the same
   * fields it filled.
   */
  protected static class InnerUnbinder<T extends DailyFragmentV2> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and a null value marks the
     * bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType requires the view to exist and to be of the given class; otherwise
      // it fails, and the quoted field description goes into the error message.
      target.mCharView = finder.findRequiredViewAsType(source, R.id.line_char, "field 'mCharView'", WeatherChartView.class);
      // Day one's four views follow; each later day repeats the same four IDs with its own number,
      // in the same order the fragment reads them into its arrays.
      target.tvDate1 = finder.findRequiredViewAsType(source, R.id.tvDate1, "field 'tvDate1'", TextView.class);
      target.tvDate11 = finder.findRequiredViewAsType(source, R.id.tvDate11, "field 'tvDate11'", TextView.class);
      target.ivWeatherIcon1 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon1, "field 'ivWeatherIcon1'", ImageView.class);
      target.tvRainPercent1 = finder.findRequiredViewAsType(source, R.id.tvRainPercent1, "field 'tvRainPercent1'", TextView.class);
      target.tvDate2 = finder.findRequiredViewAsType(source, R.id.tvDate2, "field 'tvDate2'", TextView.class);
      target.tvDate22 = finder.findRequiredViewAsType(source, R.id.tvDate22, "field 'tvDate22'", TextView.class);
      target.ivWeatherIcon2 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon2, "field 'ivWeatherIcon2'", ImageView.class);
      target.tvRainPercent2 = finder.findRequiredViewAsType(source, R.id.tvRainPercent2, "field 'tvRainPercent2'", TextView.class);
      target.tvDate3 = finder.findRequiredViewAsType(source, R.id.tvDate3, "field 'tvDate3'", TextView.class);
      target.tvDate33 = finder.findRequiredViewAsType(source, R.id.tvDate33, "field 'tvDate33'", TextView.class);
      target.ivWeatherIcon3 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon3, "field 'ivWeatherIcon3'", ImageView.class);
      target.tvRainPercent3 = finder.findRequiredViewAsType(source, R.id.tvRainPercent3, "field 'tvRainPercent3'", TextView.class);
      target.tvDate4 = finder.findRequiredViewAsType(source, R.id.tvDate4, "field 'tvDate4'", TextView.class);
      target.tvDate44 = finder.findRequiredViewAsType(source, R.id.tvDate44, "field 'tvDate44'", TextView.class);
      target.ivWeatherIcon4 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon4, "field 'ivWeatherIcon4'", ImageView.class);
      target.tvRainPercent4 = finder.findRequiredViewAsType(source, R.id.tvRainPercent4, "field 'tvRainPercent4'", TextView.class);
      target.tvDate5 = finder.findRequiredViewAsType(source, R.id.tvDate5, "field 'tvDate5'", TextView.class);
      target.tvDate55 = finder.findRequiredViewAsType(source, R.id.tvDate55, "field 'tvDate55'", TextView.class);
      target.ivWeatherIcon5 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon5, "field 'ivWeatherIcon5'", ImageView.class);
      target.tvRainPercent5 = finder.findRequiredViewAsType(source, R.id.tvRainPercent5, "field 'tvRainPercent5'", TextView.class);
      target.tvDate6 = finder.findRequiredViewAsType(source, R.id.tvDate6, "field 'tvDate6'", TextView.class);
      target.tvDate66 = finder.findRequiredViewAsType(source, R.id.tvDate66, "field 'tvDate66'", TextView.class);
      target.ivWeatherIcon6 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon6, "field 'ivWeatherIcon6'", ImageView.class);
      target.tvRainPercent6 = finder.findRequiredViewAsType(source, R.id.tvRainPercent6, "field 'tvRainPercent6'", TextView.class);
      target.tvDate7 = finder.findRequiredViewAsType(source, R.id.tvDate7, "field 'tvDate7'", TextView.class);
      target.tvDate77 = finder.findRequiredViewAsType(source, R.id.tvDate77, "field 'tvDate77'", TextView.class);
      target.ivWeatherIcon7 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon7, "field 'ivWeatherIcon7'", ImageView.class);
      target.tvRainPercent7 = finder.findRequiredViewAsType(source, R.id.tvRainPercent7, "field 'tvRainPercent7'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind reaches this check with a null target and throws instead of
      // quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the fragment's references to the old view tree, so those views
      // are no longer reachable through the fragment after unbind.
      target.mCharView = null;
      target.tvDate1 = null;
      target.tvDate11 = null;
      target.ivWeatherIcon1 = null;
      target.tvRainPercent1 = null;
      target.tvDate2 = null;
      target.tvDate22 = null;
      target.ivWeatherIcon2 = null;
      target.tvRainPercent2 = null;
      target.tvDate3 = null;
      target.tvDate33 = null;
      target.ivWeatherIcon3 = null;
      target.tvRainPercent3 = null;
      target.tvDate4 = null;
      target.tvDate44 = null;
      target.ivWeatherIcon4 = null;
      target.tvRainPercent4 = null;
      target.tvDate5 = null;
      target.tvDate55 = null;
      target.ivWeatherIcon5 = null;
      target.tvRainPercent5 = null;
      target.tvDate6 = null;
      target.tvDate66 = null;
      target.ivWeatherIcon6 = null;
      target.tvRainPercent6 = null;
      target.tvDate7 = null;
      target.tvDate77 = null;
      target.ivWeatherIcon7 = null;
      target.tvRainPercent7 = null;

      // Clearing the target last is what makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
