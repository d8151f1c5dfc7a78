/*
 * Binds the fragment_aqi_chart layout, a LinearLayout root that must contain a RelativeLayout with
 * id view_chart_detail. It is obtained through inflate, which builds the tree and calls bind, or
 * through bind on a root that already exists.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

public final class FragmentAqiChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout viewChartDetail;

  private FragmentAqiChartBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout viewChartDetail) {
    this.rootView = rootView;
    this.viewChartDetail = viewChartDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAqiChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAqiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aqi_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAqiChartBinding bind(@NonNull View rootView) {
    // With only one required view, a failed lookup throws at once instead of leaving a labelled
    // block.
    int id = R.id.view_chart_detail;
    RelativeLayout viewChartDetail = ViewBindings.findChildViewById(rootView, id);
    if (viewChartDetail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast follows the lookup, so a missing view_chart_detail is reported before a root that
    // is not a LinearLayout fails.
    return new FragmentAqiChartBinding((LinearLayout) rootView, viewChartDetail);
  }
}
