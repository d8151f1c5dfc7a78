/*
 * Binds the view_item_native_ad layout, a RelativeLayout with a FrameLayout container and a
 * loading text view, to final fields. Both inflate overloads inflate the layout and pass the root
 * to bind, which checks the two children in order and throws if either is missing.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class ViewItemNativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from R.id.my_template in bind; the field name is the camel-case form of the underscore ID,
   * as tvNativeAdLoading is for tv_native_ad_loading.
   */
  @NonNull
  public final FrameLayout myTemplate;

  @NonNull
  public final TextView tvNativeAdLoading;

  private ViewItemNativeAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout myTemplate, @NonNull TextView tvNativeAdLoading) {
    this.rootView = rootView;
    this.myTemplate = myTemplate;
    this.tvNativeAdLoading = tvNativeAdLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to during inflation; addView runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing my_template breaks out before tv_native_ad_loading is searched, leaving id as
    // R.id.my_template for the error message.
    missingId: {
      id = R.id.my_template;
      FrameLayout myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.tv_native_ad_loading;
      TextView tvNativeAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdLoading == null) {
        break missingId;
      }

      // The cast requires the passed view to be this layout's RelativeLayout root.
      return new ViewItemNativeAdBinding((RelativeLayout) rootView, myTemplate, tvNativeAdLoading);
    }
    // Resolves the failed ID to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
