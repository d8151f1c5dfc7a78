/*
 * Binds SettingActivity's view fields to their layout views and connects the allow-permission
 * button to onClickAllowPermission when ButterKnife.bind is called with the activity.
 * InnerUnbinder keeps the target and the button so that unbind can undo each of these steps.
 */
package com.ixrefen.weather365.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrefen.weather365.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View view2131296382;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is not in the layout or the view has a different
      // type, so the layout must contain every id listed here.
      target.tvVersion = finder.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
      target.scNoti = finder.findRequiredViewAsType(source, R.id.scNoti, "field 'scNoti'", SwitchCompat.class);
      target.tvUnitVal = finder.findRequiredViewAsType(source, R.id.tvUnitVal, "field 'tvUnitVal'", TextView.class);
      target.viewVip = finder.findRequiredView(source, R.id.viewVip, "field 'viewVip'");
      target.adView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", FrameLayout.class);
      target.scAlarm = finder.findRequiredViewAsType(source, R.id.scAlarm, "field 'scAlarm'", SwitchCompat.class);
      target.view_permission = finder.findRequiredViewAsType(source, R.id.view_permission, "field 'view_permission'", LinearLayout.class);
      view2131296382 = finder.findRequiredView(source, R.id.btnAllowPermission, "method 'onClickAllowPermission'");
      // The debouncing listener drops extra clicks that arrive in quick succession, so a double
      // tap asks for the permission only once.
      view2131296382.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickAllowPermission();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvVersion = null;
      target.scNoti = null;
      target.tvUnitVal = null;
      target.viewVip = null;
      target.adView = null;
      target.scAlarm = null;
      target.view_permission = null;

      // Removing the listener releases its reference to the activity.
      view2131296382.setOnClickListener(null);
      view2131296382 = null;

      this.target = null;
    }
  }
}
