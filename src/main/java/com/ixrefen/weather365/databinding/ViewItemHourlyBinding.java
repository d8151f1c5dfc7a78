/*
 * Binds the view_item_hourly layout, a LinearLayout with a weather icon and three text views, to
 * final fields. Both inflate overloads funnel into bind, which resolves the four children by ID in
 * declaration order and constructs the binding only if none is missing; otherwise it throws with
 * the missing view's resource name.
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

public final class ViewItemHourlyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so it must be the layout's
   * root and not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvRainPercent;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  private ViewItemHourlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeatherIcon,
      @NonNull TextView tvRainPercent, @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvRainPercent = tvRainPercent;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters while still
    // returning the row's own root view, which bind needs as its search root.
    View root = inflater.inflate(R.layout.view_item_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHourlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set;
    // e.g. a missing tvTemp leaves id as R.id.tvTemp and skips the tvTime lookup.
    missingId: {
      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tvRainPercent;
      TextView tvRainPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRainPercent == null) {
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

      // Reached only after all four lookups returned non-null views.
      return new ViewItemHourlyBinding((LinearLayout) rootView, ivWeatherIcon, tvRainPercent,
          tvTemp, tvTime);
    }
    // getResourceName turns the integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
