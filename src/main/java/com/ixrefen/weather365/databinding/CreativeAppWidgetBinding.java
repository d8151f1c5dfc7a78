/*
 * Binds the creative_app_widget layout: a LinearLayout root with an ImageView and four TextViews
 * with the ids tvCityName, tvDate, tvTemp and tvTempMinmax. inflate builds the tree and passes its
 * root to bind, which checks each id in order and throws a NullPointerException naming the first
 * missing one. root is not a child lookup but the root view itself, so rootView and root hold the
 * same object.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class CreativeAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * Same object as rootView; bind sets it by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempMinmax;

  private CreativeAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout root, @NonNull TextView tvCityName,
      @NonNull TextView tvDate, @NonNull TextView tvTemp, @NonNull TextView tvTempMinmax) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.root = root;
    this.tvCityName = tvCityName;
    this.tvDate = tvDate;
    this.tvTemp = tvTemp;
    this.tvTempMinmax = tvTempMinmax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreativeAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreativeAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the layout's own root; addView adds it to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.creative_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreativeAppWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      // This cast sits between lookups. If ivWeatherIcon is present, a root that is not a
      // LinearLayout throws ClassCastException here before tvCityName is checked; if ivWeatherIcon
      // is absent, its NullPointerException comes first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTempMinmax;
      TextView tvTempMinmax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMinmax == null) {
        break missingId;
      }

      // Reached only when all five id lookups found their view.
      return new CreativeAppWidgetBinding((LinearLayout) rootView, ivWeatherIcon, root, tvCityName,
          tvDate, tvTemp, tvTempMinmax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
