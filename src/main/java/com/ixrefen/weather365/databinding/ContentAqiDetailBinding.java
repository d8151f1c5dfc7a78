/*
 * Inflates content_aqi_detail or binds an existing instance, giving typed access to its
 * RelativeLayout root and sixteen children: a BarChart, three ImageViews, a FrameLayout, nine
 * TextViews, a LinearLayout and a plain View. bind looks them up one after another, in the order
 * they are declared, and builds the binding only if all sixteen are found. The constructor copies
 * each reference into a public final field, and callers read those fields directly.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ixrefen.weather365.R;

public final class ContentAqiDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChartAqiPm10;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final FrameLayout myTemplate;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqiDetail;

  @NonNull
  public final TextView tvAqiDetail2;

  @NonNull
  public final TextView tvCOVal;

  @NonNull
  public final TextView tvNO2Val;

  @NonNull
  public final TextView tvO3Val;

  @NonNull
  public final TextView tvPm10Val;

  @NonNull
  public final TextView tvPm25Val;

  @NonNull
  public final TextView tvSO2Val;

  @NonNull
  public final LinearLayout view1;

  /**
   * viewCover is typed as a plain View, so bind accepts any view class under that ID.
   */
  @NonNull
  public final View viewCover;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind: several neighbours share the TextView or ImageView type, so a swap would still
   * compile.
   */
  private ContentAqiDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChartAqiPm10, @NonNull ImageView ivBG, @NonNull ImageView ivClose,
      @NonNull ImageView ivMood, @NonNull FrameLayout myTemplate, @NonNull TextView tvAqi,
      @NonNull TextView tvAqiDetail, @NonNull TextView tvAqiDetail2, @NonNull TextView tvCOVal,
      @NonNull TextView tvNO2Val, @NonNull TextView tvO3Val, @NonNull TextView tvPm10Val,
      @NonNull TextView tvPm25Val, @NonNull TextView tvSO2Val, @NonNull LinearLayout view1,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.barChartAqiPm10 = barChartAqiPm10;
    this.ivBG = ivBG;
    this.ivClose = ivClose;
    this.ivMood = ivMood;
    this.myTemplate = myTemplate;
    this.tvAqi = tvAqi;
    this.tvAqiDetail = tvAqiDetail;
    this.tvAqiDetail2 = tvAqiDetail2;
    this.tvCOVal = tvCOVal;
    this.tvNO2Val = tvNO2Val;
    this.tvO3Val = tvO3Val;
    this.tvPm10Val = tvPm10Val;
    this.tvPm25Val = tvPm25Val;
    this.tvSO2Val = tvSO2Val;
    this.view1 = view1;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAqiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAqiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // optional addView then attaches it, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_aqi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAqiDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The checks stop at the first absent child, so only one missing ID is reported even when
    // several are absent. For example, if both tvO3Val and viewCover are missing, the message
    // names tvO3Val because it is tried first.
    missingId: {
      id = R.id.bar_chart_aqi_pm10;
      BarChart barChartAqiPm10 = ViewBindings.findChildViewById(rootView, id);
      if (barChartAqiPm10 == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.my_template;
      FrameLayout myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.tvAqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tvAqiDetail;
      TextView tvAqiDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDetail == null) {
        break missingId;
      }

      id = R.id.tvAqiDetail2;
      TextView tvAqiDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDetail2 == null) {
        break missingId;
      }

      id = R.id.tvCOVal;
      TextView tvCOVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCOVal == null) {
        break missingId;
      }

      id = R.id.tvNO2Val;
      TextView tvNO2Val = ViewBindings.findChildViewById(rootView, id);
      if (tvNO2Val == null) {
        break missingId;
      }

      id = R.id.tvO3Val;
      TextView tvO3Val = ViewBindings.findChildViewById(rootView, id);
      if (tvO3Val == null) {
        break missingId;
      }

      id = R.id.tvPm10Val;
      TextView tvPm10Val = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10Val == null) {
        break missingId;
      }

      id = R.id.tvPm25Val;
      TextView tvPm25Val = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Val == null) {
        break missingId;
      }

      id = R.id.tvSO2Val;
      TextView tvSO2Val = ViewBindings.findChildViewById(rootView, id);
      if (tvSO2Val == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // viewCover is the last check, so reaching the return below means every argument is
      // non-null, matching the @NonNull annotations.
      id = R.id.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type makes it throw
      // ClassCastException.
      return new ContentAqiDetailBinding((RelativeLayout) rootView, barChartAqiPm10, ivBG, ivClose,
          ivMood, myTemplate, tvAqi, tvAqiDetail, tvAqiDetail2, tvCOVal, tvNO2Val, tvO3Val,
          tvPm10Val, tvPm25Val, tvSO2Val, view1, viewCover);
    }
    // id holds the last ID tried, which is the missing one; getResourceName renders it as
    // package:id/name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
