/*
 * View binding for the activity_location_tip_android_11 layout, whose root is a RelativeLayout
 * rather than a CoordinatorLayout. It holds a linear layout and a text view, both required.
 * inflate turns the layout into a view and passes it to bind, which looks up the two children in
 * order and builds the binding only if both exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class ActivityLocationTipAndroid11Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView tvLocationPermissionDes;

  private ActivityLocationTipAndroid11Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView tvLocationPermissionDes) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tvLocationPermissionDes = tvLocationPermissionDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationTipAndroid11Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationTipAndroid11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; it is added to parent afterwards only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_location_tip_android_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationTipAndroid11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID before the lookup, so a break leaves id naming the first view that
    // was not found; for example, a missing bottom_view is reported before tvLocationPermissionDes
    // is looked up at all.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tvLocationPermissionDes;
      TextView tvLocationPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDes == null) {
        break missingId;
      }

      // Built only when both children are found; the cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityLocationTipAndroid11Binding((RelativeLayout) rootView, bottomView,
          tvLocationPermissionDes);
    }
    // Reached only through a break, with id holding the failed lookup, whose resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
