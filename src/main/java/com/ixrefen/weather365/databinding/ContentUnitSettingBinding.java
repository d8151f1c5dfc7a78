/*
 * Binds the content_unit_setting layout, a ConstraintLayout root holding four ToggleSwitch widgets
 * with the ids toggle_rain, toggle_temp, toggle_vis and toggle_wind_spd. inflate builds the tree
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. The
 * switches are checked in that order, and the first missing one ends bind with a
 * NullPointerException that carries its resource name.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.ixrefen.weather365.R;

/**
 * Only references to the switches are kept here; their selected states live in the ToggleSwitch
 * widgets themselves.
 */
public final class ContentUnitSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleSwitch toggleRain;

  @NonNull
  public final ToggleSwitch toggleTemp;

  @NonNull
  public final ToggleSwitch toggleVis;

  @NonNull
  public final ToggleSwitch toggleWindSpd;

  private ContentUnitSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleSwitch toggleRain, @NonNull ToggleSwitch toggleTemp,
      @NonNull ToggleSwitch toggleVis, @NonNull ToggleSwitch toggleWindSpd) {
    this.rootView = rootView;
    this.toggleRain = toggleRain;
    this.toggleTemp = toggleTemp;
    this.toggleVis = toggleVis;
    this.toggleWindSpd = toggleWindSpd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_unit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUnitSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // If toggle_rain and toggle_wind_spd are both absent, only toggle_rain is reported, because
      // lookups stop at the first failure.
      id = R.id.toggle_rain;
      ToggleSwitch toggleRain = ViewBindings.findChildViewById(rootView, id);
      if (toggleRain == null) {
        break missingId;
      }

      id = R.id.toggle_temp;
      ToggleSwitch toggleTemp = ViewBindings.findChildViewById(rootView, id);
      if (toggleTemp == null) {
        break missingId;
      }

      id = R.id.toggle_vis;
      ToggleSwitch toggleVis = ViewBindings.findChildViewById(rootView, id);
      if (toggleVis == null) {
        break missingId;
      }

      id = R.id.toggle_wind_spd;
      ToggleSwitch toggleWindSpd = ViewBindings.findChildViewById(rootView, id);
      if (toggleWindSpd == null) {
        break missingId;
      }

      // The root is cast only after all four switches are found, so a missing switch is reported
      // before a root of the wrong type would fail the cast.
      return new ContentUnitSettingBinding((ConstraintLayout) rootView, toggleRain, toggleTemp,
          toggleVis, toggleWindSpd);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
