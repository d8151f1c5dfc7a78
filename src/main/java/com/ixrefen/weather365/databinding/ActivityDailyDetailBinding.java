/*
 * View binding for the activity_daily_detail layout; it wraps only the root CoordinatorLayout and
 * looks up no children. Both inflate overloads end in bind, which checks for a null root and casts
 * it.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrefen.weather365.R;

public final class ActivityDailyDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityDailyDetailBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; it is added to parent afterwards only when requested, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_daily_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyDetailBinding bind(@NonNull View rootView) {
    // This check is needed because casting null to CoordinatorLayout does not throw; without it, a
    // null root would give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than CoordinatorLayout fails this cast with ClassCastException.
    return new ActivityDailyDetailBinding((CoordinatorLayout) rootView);
  }
}
