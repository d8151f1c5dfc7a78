/*
 * Binds the view_item_my_location layout, whose root is a ConstraintLayout, to six final child
 * fields: g1, two image views and three text views. Inflation through either overload ends in
 * bind, which resolves the children by ID in the order g1, ivMore, ivWeatherIcon, tvCityName,
 * tvTemp, tvWeatherDes. The private constructor runs only after all six lookups succeed. A missing
 * child stops the sequence and throws with that child's resource name.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class ViewItemMyLocationBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so it must be this layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherDes;

  private ViewItemMyLocationBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline g1,
      @NonNull ImageView ivMore, @NonNull ImageView ivWeatherIcon, @NonNull TextView tvCityName,
      @NonNull TextView tvTemp, @NonNull TextView tvWeatherDes) {
    this.rootView = rootView;
    this.g1 = g1;
    this.ivMore = ivMore;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvCityName = tvCityName;
    this.tvTemp = tvTemp;
    this.tvWeatherDes = tvWeatherDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout parameters while
    // returning the root itself for bind; attachToParent true then calls addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_item_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMyLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because each ID is stored before its lookup, a break keeps the ID of the first missing view;
    // e.g. if tvCityName is absent, the three earlier lookups succeed, id is R.id.tvCityName, and
    // tvTemp and tvWeatherDes are skipped.
    missingId: {
      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvWeatherDes;
      TextView tvWeatherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDes == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned views.
      return new ViewItemMyLocationBinding((ConstraintLayout) rootView, g1, ivMore, ivWeatherIcon,
          tvCityName, tvTemp, tvWeatherDes);
    }
    // Turns the numeric ID into its resource name so the exception identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
