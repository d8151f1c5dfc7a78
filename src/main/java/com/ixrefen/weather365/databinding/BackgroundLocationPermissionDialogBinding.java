/*
 * Builds the background_location_permission_dialog view tree, or binds one already inflated, and
 * returns typed references to its root RelativeLayout and five children: two LinearLayouts and
 * three TextViews. bind checks each child in a fixed order (bottom_view, btn_cancle, btn_ok,
 * tvLocationPermissionDes, view1) and constructs the object only when all five are present. The
 * one-argument inflate passes a null parent, so the root gets no layout params from a container;
 * the three-argument form lets the caller supply one.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class BackgroundLocationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvLocationPermissionDes;

  @NonNull
  public final LinearLayout view1;

  private BackgroundLocationPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView btnCancle, @NonNull TextView btnOk,
      @NonNull TextView tvLocationPermissionDes, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.tvLocationPermissionDes = tvLocationPermissionDes;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundLocationPermissionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Inflating with false uses parent only for layout params,
    // and the explicit addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.background_location_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundLocationPermissionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried. For example, if btn_ok
    // is absent, bottom_view and btn_cancle pass, id equals R.id.btn_ok, and the message names
    // btn_ok.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.tvLocationPermissionDes;
      TextView tvLocationPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDes == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout root is another type.
      return new BackgroundLocationPermissionDialogBinding((RelativeLayout) rootView, bottomView,
          btnCancle, btnOk, tvLocationPermissionDes, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
