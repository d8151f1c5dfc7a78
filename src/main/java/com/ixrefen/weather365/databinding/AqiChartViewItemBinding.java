/*
 * Inflates the aqi_chart_view_item layout, or wraps a copy of it that is already inflated, and
 * exposes its root LinearLayout and its single BarChart as typed fields. Both inflate overloads
 * end in bind, which is the only place an instance is built, so the fields are set exactly once
 * and are never null afterwards.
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

import com.github.mikephil.charting.charts.BarChart;
import com.ixrefen.weather365.R;

public final class AqiChartViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChartAqi;

  private AqiChartViewItemBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChartAqi) {
    this.rootView = rootView;
    this.barChartAqi = barChartAqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiChartViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiChartViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the root;
    // the root is then added by hand only when asked, so parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.aqi_chart_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiChartViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar_chart_aqi;
      BarChart barChartAqi = ViewBindings.findChildViewById(rootView, id);
      if (barChartAqi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AqiChartViewItemBinding((LinearLayout) rootView, barChartAqi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
