/*
 * Binds fragment_daily_detail_list, whose root is itself the RecyclerView. There are no child
 * lookups, and rootView and list hold the same object.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrefen.weather365.R;

import java.util.Objects;

public final class FragmentDailyDetailListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentDailyDetailListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the RecyclerView root; addView adds it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_daily_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyDetailListBinding bind(@NonNull View rootView) {
    // No id lookup can fail here, so this explicit check, which throws NullPointerException with
    // the message rootView, and the cast below are the only validation.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any type other than RecyclerView throws ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentDailyDetailListBinding((RecyclerView) rootView, list);
  }
}
