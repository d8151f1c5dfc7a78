/*
 * Binds UnitSettingActivity's four ToggleSwitch fields to their layout views when ButterKnife.bind
 * is called with the activity. InnerUnbinder keeps the target so unbind can clear the fields.
 */
package com.ixrefen.weather365.setting;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrefen.weather365.R;

public class UnitSettingActivity$$ViewBinder<T extends UnitSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UnitSettingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view is not a ToggleSwitch.
      target.toggleSwitchTemp = finder.findRequiredViewAsType(source, R.id.toggle_temp, "field 'toggleSwitchTemp'", ToggleSwitch.class);
      target.toggleSwitchVis = finder.findRequiredViewAsType(source, R.id.toggle_vis, "field 'toggleSwitchVis'", ToggleSwitch.class);
      target.toggleSwitchWindSpd = finder.findRequiredViewAsType(source, R.id.toggle_wind_spd, "field 'toggleSwitchWindSpd'", ToggleSwitch.class);
      target.toggleSwitchRain = finder.findRequiredViewAsType(source, R.id.toggle_rain, "field 'toggleSwitchRain'", ToggleSwitch.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null after the first unbind, so a repeated call throws instead of failing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toggleSwitchTemp = null;
      target.toggleSwitchVis = null;
      target.toggleSwitchWindSpd = null;
      target.toggleSwitchRain = null;

      this.target = null;
    }
  }
}
