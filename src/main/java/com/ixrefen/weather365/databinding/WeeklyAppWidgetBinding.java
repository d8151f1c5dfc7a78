/*
 * Wraps an inflated weekly_app_widget layout in typed references to its image views, text views
 * and TextClock, so callers never look these views up by id themselves. The inflate methods build
 * the view tree from the layout resource and pass its root to bind. bind can also be called
 * directly on a tree that is already inflated. bind looks up each required child in a fixed order
 * and stops at the first one that is absent, throwing NullPointerException with that resource's
 * name. All fields are final and set once in the private constructor, so a binding always
 * describes a single view tree.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class WeeklyAppWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view and the ones below it can never be null in a built binding, because bind throws
   * before the constructor runs if any lookup fails.
   */
  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final ImageView ivWeatherIcon3;

  @NonNull
  public final ImageView ivWeatherIcon4;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvMinmaxTemp;

  @NonNull
  public final TextView tvMinmaxTemp1;

  @NonNull
  public final TextView tvMinmaxTemp2;

  @NonNull
  public final TextView tvMinmaxTemp3;

  @NonNull
  public final TextView tvMinmaxTemp4;

  @NonNull
  public final TextView tvTemp;

  /**
   * Declared as TextClock rather than TextView, so the view with this id must be a TextClock or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvWeatherDes;

  /**
   * Private, so the only way to get an instance is through bind, and only after every lookup has
   * succeeded.
   */
  private WeeklyAppWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeatherIcon,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull ImageView ivWeatherIcon3, @NonNull ImageView ivWeatherIcon4,
      @NonNull LinearLayout root, @NonNull TextView tvCityName, @NonNull TextView tvDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
      @NonNull TextView tvDate4, @NonNull TextView tvMinmaxTemp, @NonNull TextView tvMinmaxTemp1,
      @NonNull TextView tvMinmaxTemp2, @NonNull TextView tvMinmaxTemp3,
      @NonNull TextView tvMinmaxTemp4, @NonNull TextView tvTemp, @NonNull TextClock tvTime,
      @NonNull TextView tvWeatherDes) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.ivWeatherIcon3 = ivWeatherIcon3;
    this.ivWeatherIcon4 = ivWeatherIcon4;
    this.root = root;
    this.tvCityName = tvCityName;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvMinmaxTemp = tvMinmaxTemp;
    this.tvMinmaxTemp1 = tvMinmaxTemp1;
    this.tvMinmaxTemp2 = tvMinmaxTemp2;
    this.tvMinmaxTemp3 = tvMinmaxTemp3;
    this.tvMinmaxTemp4 = tvMinmaxTemp4;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvWeatherDes = tvWeatherDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent supplies layout parameters for the root, and the caller
   * must attach the returned view itself.
   */
  @NonNull
  public static WeeklyAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching
    // separately keeps the returned view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.weekly_app_widget, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAppWidgetBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // id always holds the id being looked up, so after a break it names the view that failed. Only
    // the first missing view is reported, and views after it are never searched.
    missingId: {
      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon1;
      ImageView ivWeatherIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon1 == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon2;
      ImageView ivWeatherIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon2 == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon3;
      ImageView ivWeatherIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon3 == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon4;
      ImageView ivWeatherIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon4 == null) {
        break missingId;
      }

      // Not looked up by id: the root field is the passed view itself, and a root that is not a
      // LinearLayout throws ClassCastException here.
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

      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDate3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tvDate4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tvMinmaxTemp;
      TextView tvMinmaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinmaxTemp == null) {
        break missingId;
      }

      id = R.id.tvMinmaxTemp1;
      TextView tvMinmaxTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinmaxTemp1 == null) {
        break missingId;
      }

      id = R.id.tvMinmaxTemp2;
      TextView tvMinmaxTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinmaxTemp2 == null) {
        break missingId;
      }

      id = R.id.tvMinmaxTemp3;
      TextView tvMinmaxTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinmaxTemp3 == null) {
        break missingId;
      }

      id = R.id.tvMinmaxTemp4;
      TextView tvMinmaxTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinmaxTemp4 == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // The generic return type is inferred as TextClock from the variable, so the cast happens on
      // assignment.
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeatherDes;
      TextView tvWeatherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDes == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and root end up as the same
      // object.
      return new WeeklyAppWidgetBinding((LinearLayout) rootView, ivWeatherIcon, ivWeatherIcon1,
          ivWeatherIcon2, ivWeatherIcon3, ivWeatherIcon4, root, tvCityName, tvDate, tvDate1,
          tvDate2, tvDate3, tvDate4, tvMinmaxTemp, tvMinmaxTemp1, tvMinmaxTemp2, tvMinmaxTemp3,
          tvMinmaxTemp4, tvTemp, tvTime, tvWeatherDes);
    }
    // Converts the numeric id into its full resource name. For example, if tvDate1 is absent, the
    // message ends with the name of R.id.tvDate1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
