/*
 * Binds the exit_app_view_dialog layout: a LinearLayout root holding a FrameLayout with id ad_view
 * and two TextViews with ids btn_cancle and btn_ok. inflate builds the tree and forwards its root
 * to bind, which checks the three ids in that order. The first one missing ends bind with a
 * NullPointerException that carries its resource name.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class ExitAppViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnOk;

  private ExitAppViewDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView btnCancle, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the dialog's own root; addView attaches it only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.exit_app_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppViewDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // Check order decides the error: with ad_view and btn_ok both absent, the message names
      // ad_view.
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_cancle;
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new ExitAppViewDialogBinding((LinearLayout) rootView, adView, btnCancle, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
