/*
 * Inflates content_chart or binds an existing copy, exposing the RelativeLayout root plus a
 * BarChart, an ImageView, a FrameLayout, a LinearLayout and a plain View. Both inflate overloads
 * create the tree and then call bind. bind resolves the five children in a fixed order and either
 * builds the binding or throws, naming the first missing ID. The fields are public final and set
 * once in the private constructor.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ixrefen.weather365.R;

public final class ContentChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final FrameLayout myTemplate;

  @NonNull
  public final LinearLayout viewChart;

  @NonNull
  public final View viewCover;

  private ContentChartBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barChart,
      @NonNull ImageView ivBG, @NonNull FrameLayout myTemplate, @NonNull LinearLayout viewChart,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivBG = ivBG;
    this.myTemplate = myTemplate;
    this.viewChart = viewChart;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached; addView below attaches it
    // only when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.content_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.my_template;
      FrameLayout myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.viewChart;
      LinearLayout viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }

      // viewCover is typed View, so any view class with this ID satisfies the check.
      id = R.id.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast assumes the layout root is
      // a RelativeLayout.
      return new ContentChartBinding((RelativeLayout) rootView, barChart, ivBG, myTemplate,
          viewChart, viewCover);
    }
    // For a missing viewChart, id equals R.id.viewChart here and the message ends with
    // id/viewChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
