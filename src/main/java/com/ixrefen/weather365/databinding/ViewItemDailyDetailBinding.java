/*
 * Binds the view_item_daily_detail layout, a LinearLayout with one weather icon and eleven text
 * views, to typed final fields so callers can reach them without repeated ID lookups. Callers can
 * inflate the layout through either inflate overload, or pass an already inflated view to bind.
 * Both paths end in bind, which looks up each child by ID in a fixed order and calls the private
 * constructor only after every lookup has succeeded. A missing child makes bind throw, so a
 * returned binding never holds a null field.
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

public final class ViewItemDailyDetailBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree, returned by getRoot; bind casts the passed view to
   * LinearLayout, so a layout whose root is another type fails with a ClassCastException once the
   * child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvClouds;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHum;

  @NonNull
  public final TextView tvMinmaxTemp;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvPrecip;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUV;

  @NonNull
  public final TextView tvWeatherDes;

  @NonNull
  public final TextView tvWind;

  private ViewItemDailyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeatherIcon,
      @NonNull TextView tvClouds, @NonNull TextView tvDate, @NonNull TextView tvHum,
      @NonNull TextView tvMinmaxTemp, @NonNull TextView tvPop, @NonNull TextView tvPrecip,
      @NonNull TextView tvSun, @NonNull TextView tvTemp, @NonNull TextView tvUV,
      @NonNull TextView tvWeatherDes, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvClouds = tvClouds;
    this.tvDate = tvDate;
    this.tvHum = tvHum;
    this.tvMinmaxTemp = tvMinmaxTemp;
    this.tvPop = tvPop;
    this.tvPrecip = tvPrecip;
    this.tvSun = tvSun;
    this.tvTemp = tvTemp;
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
  public static ViewItemDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to produce
    // layout parameters and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build the root's layout parameters from its XML
    // attributes, while attachToRoot false makes the call return the root itself instead of the
    // parent; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.view_item_daily_detail, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a layout lacking a required ID fails at inflation
    // time rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static ViewItemDailyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; e.g. if tvDate is absent, ivWeatherIcon and tvClouds succeed, id holds
    // R.id.tvDate at the break, and the later lookups are skipped.
    missingId: {
      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tvClouds;
      TextView tvClouds = ViewBindings.findChildViewById(rootView, id);
      if (tvClouds == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHum;
      TextView tvHum = ViewBindings.findChildViewById(rootView, id);
      if (tvHum == null) {
        break missingId;
      }

      id = R.id.tvMinmaxTemp;
      TextView tvMinmaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinmaxTemp == null) {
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

      id = R.id.tvSun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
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

      // Reached only when all twelve child lookups returned a view; the constructor just stores
      // the references.
      return new ViewItemDailyDetailBinding((LinearLayout) rootView, ivWeatherIcon, tvClouds,
          tvDate, tvHum, tvMinmaxTemp, tvPop, tvPrecip, tvSun, tvTemp, tvUV, tvWeatherDes, tvWind);
    }
    // Converts the numeric ID left by the failed lookup into its resource name so the exception
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
