/*
 * Inflates content_arggis or binds an existing copy, exposing the RelativeLayout root with a
 * RecyclerView, a ProgressBar and a FrameLayout. bind tries list, loading and my_template in that
 * order and returns a binding only when all three resolve, so holders of an instance can use every
 * field without null checks.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class ContentArggisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout myTemplate;

  private ContentArggisBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressBar loading, @NonNull FrameLayout myTemplate) {
    this.rootView = rootView;
    this.list = list;
    this.loading = loading;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentArggisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArggisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root detached while still giving it layout params from parent.
    // Attaching happens in the next step, only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_arggis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArggisBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break leaves id at the failing lookup. For example, a layout lacking loading passes list,
    // stops at R.id.loading and reports that ID.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.my_template;
      FrameLayout myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ContentArggisBinding((RelativeLayout) rootView, list, loading, myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
