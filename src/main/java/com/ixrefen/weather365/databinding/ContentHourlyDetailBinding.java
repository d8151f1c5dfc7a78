/*
 * Inflates content_hourly_detail or binds an existing copy, giving typed access to its
 * RelativeLayout root, a FrameLayout, an ImageView and a plain View. The children are checked in
 * the order ad_view, ivBG, viewCover. The private constructor runs only after all three are found,
 * so every public field of a returned binding is non-null.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class ContentHourlyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final View viewCover;

  private ContentHourlyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adView, @NonNull ImageView ivBG, @NonNull View viewCover) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivBG = ivBG;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHourlyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHourlyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the root takes layout params from parent but stays detached until the optional
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_hourly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHourlyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        // viewCover is the final check, so its failure is reported only when ad_view and ivBG were
        // both found.
        break missingId;
      }

      return new ContentHourlyDetailBinding((RelativeLayout) rootView, adView, ivBG, viewCover);
    }
    // getResourceName turns the failing id into a package:id/name string, for example one ending
    // in id/viewCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
