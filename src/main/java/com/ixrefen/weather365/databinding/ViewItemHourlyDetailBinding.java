/*
 * Binds the view_item_hourly_detail layout, a LinearLayout holding a weather icon and eight text
 * views, to final public fields. The two inflate overloads differ only in whether a parent is
 * supplied and whether the root is added to it; each passes the inflated root to bind. bind
 * searches for the nine children one at a time, in a fixed order, and builds the binding through
 * the private constructor only when all are found. The first absent child stops the search and
 * raises a NullPointerException naming that child's resource.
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

public final class ViewItemHourlyDetailBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvHum;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvPrecip;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUV;

  @NonNull
  public final TextView tvWeatherDes;

  @NonNull
  public final TextView tvWind;

  private ViewItemHourlyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeatherIcon, @NonNull TextView tvHum, @NonNull TextView tvPop,
      @NonNull TextView tvPrecip, @NonNull TextView tvTemp, @NonNull TextView tvTime,
      @NonNull TextView tvUV, @NonNull TextView tvWeatherDes, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvHum = tvHum;
    this.tvPop = tvPop;
    this.tvPrecip = tvPrecip;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvUV = tvUV;
    this.tvWeatherDes = tvWeatherDes;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHourlyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHourlyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attachToRoot stays false so this
    // call returns the root view; attachToParent then decides separately whether addView runs, and
    // it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_item_hourly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHourlyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id first, so breaking out leaves the ID of the missing child
    // for the error; e.g. if tvPrecip is missing, ivWeatherIcon, tvHum and tvPop are found, id
    // becomes R.id.tvPrecip, and the remaining five lookups never run.
    missingId: {
      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tvHum;
      TextView tvHum = ViewBindings.findChildViewById(rootView, id);
      if (tvHum == null) {
        break missingId;
      }

      id = R.id.tvPop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.tvPrecip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUV;
      TextView tvUV = ViewBindings.findChildViewById(rootView, id);
      if (tvUV == null) {
        break missingId;
      }

      id = R.id.tvWeatherDes;
      TextView tvWeatherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDes == null) {
        break missingId;
      }

      id = R.id.tvWind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every field passed to the constructor is
      // non-null.
      return new ViewItemHourlyDetailBinding((LinearLayout) rootView, ivWeatherIcon, tvHum, tvPop,
          tvPrecip, tvTemp, tvTime, tvUV, tvWeatherDes, tvWind);
    }
    // Resolves the failed ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
