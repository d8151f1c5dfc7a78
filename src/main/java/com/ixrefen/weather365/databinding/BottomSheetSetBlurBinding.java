/*
 * Inflates bottom_sheet_set_blur or binds an existing copy, exposing the root LinearLayout and one
 * IndicatorSeekBar. inflate always hands the root to bind once it exists, so a binding is returned
 * only after the seekbar has been found; otherwise bind throws and no instance is made.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warkiz.widget.IndicatorSeekBar;
import com.ixrefen.weather365.R;

public final class BottomSheetSetBlurBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar seekbar;

  private BottomSheetSetBlurBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar seekbar) {
    this.rootView = rootView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSetBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSetBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent's layout params but left unattached; addView below
    // attaches it only if requested, and bind then runs against the same view either way.
    View root = inflater.inflate(R.layout.bottom_sheet_set_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSetBlurBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      return new BottomSheetSetBlurBinding((LinearLayout) rootView, seekbar);
    }
    // getResourceName formats the failing ID as package:type/entry; for the seekbar it ends in
    // id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
