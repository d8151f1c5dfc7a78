/*
 * Inflates content_daily_detail or binds an existing copy, exposing the RelativeLayout root with a
 * FrameLayout, an ImageView and a plain View. bind resolves ad_view, ivBG and viewCover in that
 * order and constructs the binding only when all three exist; otherwise it throws with the name of
 * the first missing ID.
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

public final class ContentDailyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final View viewCover;

  private ContentDailyDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ContentDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params derived from
    // parent. The addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_daily_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups search below rootView. For example, if ivBG is absent, ad_view passes, id is left at
    // R.id.ivBG, and that ID is reported.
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
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ContentDailyDetailBinding((RelativeLayout) rootView, adView, ivBG, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
