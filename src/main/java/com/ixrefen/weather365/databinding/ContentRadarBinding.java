/*
 * Binds the content_radar layout: a RelativeLayout root with two FrameLayouts and three ImageViews
 * that are found by id. inflate creates the view tree and passes it to bind. bind checks the five
 * ids in a fixed order and returns a binding only when all of them are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

/**
 * Every field is non-null once bind returns, because the private constructor is reached only after
 * every lookup passes.
 */
public final class ContentRadarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView btnPan;

  @NonNull
  public final FrameLayout myTemplate;

  @NonNull
  public final ImageView palette;

  private ContentRadarBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView btn, @NonNull ImageView btnPan, @NonNull FrameLayout myTemplate,
      @NonNull ImageView palette) {
    this.rootView = rootView;
    this.adView = adView;
    this.btn = btn;
    this.btnPan = btnPan;
    this.myTemplate = myTemplate;
    this.palette = palette;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind always receives the layout's own root and not the
    // parent. addView attaches it only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRadarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if ad_view and palette are both absent,
      // the message names ad_view.
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnPan;
      ImageView btnPan = ViewBindings.findChildViewById(rootView, id);
      if (btnPan == null) {
        break missingId;
      }

      id = R.id.my_template;
      FrameLayout myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.palette;
      ImageView palette = ViewBindings.findChildViewById(rootView, id);
      if (palette == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new ContentRadarBinding((RelativeLayout) rootView, adView, btn, btnPan, myTemplate,
          palette);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
