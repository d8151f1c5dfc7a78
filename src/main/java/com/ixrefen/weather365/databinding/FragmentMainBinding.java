/*
 * Wraps fragment_main, whose root is a SwipeRefreshLayout, and holds one reference to each
 * required view inside it: a LineChart, frame and linear containers, image views, a TextClock and
 * many text views. inflate reads the layout and hands its root to bind, which looks the views up
 * in a fixed order, stops at the first one absent and throws with its resource name. A binding is
 * built only after every lookup succeeds, so callers can use each field without null checks. The
 * root is exposed a second time as refreshLayout.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ixrefen.weather365.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as refreshLayout below.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Typed as the charting library's LineChart; bind finds it under id bar_chart_rain, and the view
   * there must be of that type.
   */
  @NonNull
  public final LineChart barChartRain;

  @NonNull
  public final FrameLayout containerDaily;

  @NonNull
  public final FrameLayout containerHourly;

  /**
   * Unlike the other container fields, containerRadar is a LinearLayout, so the view under
   * container_radar must be one.
   */
  @NonNull
  public final LinearLayout containerRadar;

  @NonNull
  public final FrameLayout containerSunrise;

  @NonNull
  public final FrameLayout containerWind;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final FrameLayout myTemplate;

  @NonNull
  public final FrameLayout myTemplate1;

  /**
   * Not looked up by id: bind takes it from the root itself, so this field and getRoot() return
   * one object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextClock textClock;

  /**
   * The tv* fields are the layout's TextViews; this class only holds them and sets no text on
   * them.
   */
  @NonNull
  public final TextView tvApptemp;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqiDetail;

  @NonNull
  public final TextView tvAqiDetail2;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCoat;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvDateToday;

  @NonNull
  public final TextView tvDewpoint;

  @NonNull
  public final TextView tvHum;

  @NonNull
  public final TextView tvLastupdate;

  @NonNull
  public final TextView tvMinmaxTemp;

  @NonNull
  public final TextView tvPres;

  @NonNull
  public final TextView tvUmbrella;

  @NonNull
  public final TextView tvUv;

  @NonNull
  public final TextView tvUvDetail;

  @NonNull
  public final TextView tvVis;

  @NonNull
  public final TextView tvWeatherDes;

  /**
   * The view* fields are LinearLayouts found by id; like every field here they are final and set
   * once, in the constructor.
   */
  @NonNull
  public final LinearLayout viewAqi;

  @NonNull
  public final LinearLayout viewCanDosomething;

  @NonNull
  public final LinearLayout viewDewpoint;

  @NonNull
  public final LinearLayout viewFeeling2;

  @NonNull
  public final LinearLayout viewHum;

  @NonNull
  public final LinearLayout viewPress;

  @NonNull
  public final LinearLayout viewUV;

  @NonNull
  public final LinearLayout viewVis;

  /**
   * Only bind calls this private constructor, after every view has been found, so each argument is
   * non-null; the parameter order must match that call, and since many parameters share a type, a
   * swap would still compile.
   */
  private FragmentMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LineChart barChartRain, @NonNull FrameLayout containerDaily,
      @NonNull FrameLayout containerHourly, @NonNull LinearLayout containerRadar,
      @NonNull FrameLayout containerSunrise, @NonNull FrameLayout containerWind,
      @NonNull ImageView ivMood, @NonNull ImageView ivRadar, @NonNull ImageView ivWeatherIcon,
      @NonNull FrameLayout myTemplate, @NonNull FrameLayout myTemplate1,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextClock textClock,
      @NonNull TextView tvApptemp, @NonNull TextView tvAqi, @NonNull TextView tvAqiDetail,
      @NonNull TextView tvAqiDetail2, @NonNull TextView tvCityName, @NonNull TextView tvCoat,
      @NonNull TextView tvCurrentTemp, @NonNull TextView tvDateToday, @NonNull TextView tvDewpoint,
      @NonNull TextView tvHum, @NonNull TextView tvLastupdate, @NonNull TextView tvMinmaxTemp,
      @NonNull TextView tvPres, @NonNull TextView tvUmbrella, @NonNull TextView tvUv,
      @NonNull TextView tvUvDetail, @NonNull TextView tvVis, @NonNull TextView tvWeatherDes,
      @NonNull LinearLayout viewAqi, @NonNull LinearLayout viewCanDosomething,
      @NonNull LinearLayout viewDewpoint, @NonNull LinearLayout viewFeeling2,
      @NonNull LinearLayout viewHum, @NonNull LinearLayout viewPress,
      @NonNull LinearLayout viewUV, @NonNull LinearLayout viewVis) {
    this.rootView = rootView;
    this.barChartRain = barChartRain;
    this.containerDaily = containerDaily;
    this.containerHourly = containerHourly;
    this.containerRadar = containerRadar;
    this.containerSunrise = containerSunrise;
    this.containerWind = containerWind;
    this.ivMood = ivMood;
    this.ivRadar = ivRadar;
    this.ivWeatherIcon = ivWeatherIcon;
    this.myTemplate = myTemplate;
    this.myTemplate1 = myTemplate1;
    this.refreshLayout = refreshLayout;
    this.textClock = textClock;
    this.tvApptemp = tvApptemp;
    this.tvAqi = tvAqi;
    this.tvAqiDetail = tvAqiDetail;
    this.tvAqiDetail2 = tvAqiDetail2;
    this.tvCityName = tvCityName;
    this.tvCoat = tvCoat;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvDateToday = tvDateToday;
    this.tvDewpoint = tvDewpoint;
    this.tvHum = tvHum;
    this.tvLastupdate = tvLastupdate;
    this.tvMinmaxTemp = tvMinmaxTemp;
    this.tvPres = tvPres;
    this.tvUmbrella = tvUmbrella;
    this.tvUv = tvUv;
    this.tvUvDetail = tvUvDetail;
    this.tvVis = tvVis;
    this.tvWeatherDes = tvWeatherDes;
    this.viewAqi = viewAqi;
    this.viewCanDosomething = viewCanDosomething;
    this.viewDewpoint = viewDewpoint;
    this.viewFeeling2 = viewFeeling2;
    this.viewHum = viewHum;
    this.viewPress = viewPress;
    this.viewUV = viewUV;
    this.viewVis = viewVis;
  }

  /**
   * Returns the SwipeRefreshLayout root, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; false keeps the inflater from attaching, so
    // the root is added at most once, in the next step.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from fragment_main; it must be a SwipeRefreshLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check reach the single throw below with one break, rather
    // than repeating the message-building code at every check.
    missingId: {
      // Each lookup searches the views below the root by id and is assigned to the declared type,
      // so a view of another type throws ClassCastException here instead of being reported as
      // missing.
      LineChart barChartRain = ViewBindings.findChildViewById(rootView, R.id.bar_chart_rain);
      if (barChartRain == null) {
        id = R.id.bar_chart_rain;
        break missingId;
      }

      // Checks run strictly in this order, so with both container_daily and viewVis absent, the
      // error names container_daily.
      FrameLayout containerDaily = ViewBindings.findChildViewById(rootView, R.id.container_daily);
      if (containerDaily == null) {
        id = R.id.container_daily;
        break missingId;
      }

      FrameLayout containerHourly = ViewBindings.findChildViewById(rootView, R.id.container_hourly);
      if (containerHourly == null) {
        id = R.id.container_hourly;
        break missingId;
      }

      LinearLayout containerRadar = ViewBindings.findChildViewById(rootView, R.id.container_radar);
      if (containerRadar == null) {
        id = R.id.container_radar;
        break missingId;
      }

      FrameLayout containerSunrise = ViewBindings.findChildViewById(rootView, R.id.container_sunrise);
      if (containerSunrise == null) {
        id = R.id.container_sunrise;
        break missingId;
      }

      FrameLayout containerWind = ViewBindings.findChildViewById(rootView, R.id.container_wind);
      if (containerWind == null) {
        id = R.id.container_wind;
        break missingId;
      }

      ImageView ivMood = ViewBindings.findChildViewById(rootView, R.id.ivMood);
      if (ivMood == null) {
        id = R.id.ivMood;
        break missingId;
      }

      ImageView ivRadar = ViewBindings.findChildViewById(rootView, R.id.ivRadar);
      if (ivRadar == null) {
        id = R.id.ivRadar;
        break missingId;
      }

      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, R.id.ivWeatherIcon);
      if (ivWeatherIcon == null) {
        id = R.id.ivWeatherIcon;
        break missingId;
      }

      FrameLayout myTemplate = ViewBindings.findChildViewById(rootView, R.id.my_template);
      if (myTemplate == null) {
        id = R.id.my_template;
        break missingId;
      }

      FrameLayout myTemplate1 = ViewBindings.findChildViewById(rootView, R.id.my_template_1);
      if (myTemplate1 == null) {
        id = R.id.my_template_1;
        break missingId;
      }

      // Taken from the root by cast rather than looked up, because the search covers only views
      // below the root; a root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups below the root resume here, with text views and then LinearLayouts checked in the
      // same first-missing-wins order.
      TextClock textClock = ViewBindings.findChildViewById(rootView, R.id.textClock);
      if (textClock == null) {
        id = R.id.textClock;
        break missingId;
      }

      TextView tvApptemp = ViewBindings.findChildViewById(rootView, R.id.tvApptemp);
      if (tvApptemp == null) {
        id = R.id.tvApptemp;
        break missingId;
      }

      TextView tvAqi = ViewBindings.findChildViewById(rootView, R.id.tvAqi);
      if (tvAqi == null) {
        id = R.id.tvAqi;
        break missingId;
      }

      TextView tvAqiDetail = ViewBindings.findChildViewById(rootView, R.id.tvAqiDetail);
      if (tvAqiDetail == null) {
        id = R.id.tvAqiDetail;
        break missingId;
      }

      TextView tvAqiDetail2 = ViewBindings.findChildViewById(rootView, R.id.tvAqiDetail2);
      if (tvAqiDetail2 == null) {
        id = R.id.tvAqiDetail2;
        break missingId;
      }

      TextView tvCityName = ViewBindings.findChildViewById(rootView, R.id.tvCityName);
      if (tvCityName == null) {
        id = R.id.tvCityName;
        break missingId;
      }

      TextView tvCoat = ViewBindings.findChildViewById(rootView, R.id.tvCoat);
      if (tvCoat == null) {
        id = R.id.tvCoat;
        break missingId;
      }

      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, R.id.tvCurrentTemp);
      if (tvCurrentTemp == null) {
        id = R.id.tvCurrentTemp;
        break missingId;
      }

      TextView tvDateToday = ViewBindings.findChildViewById(rootView, R.id.tvDateToday);
      if (tvDateToday == null) {
        id = R.id.tvDateToday;
        break missingId;
      }

      TextView tvDewpoint = ViewBindings.findChildViewById(rootView, R.id.tvDewpoint);
      if (tvDewpoint == null) {
        id = R.id.tvDewpoint;
        break missingId;
      }

      TextView tvHum = ViewBindings.findChildViewById(rootView, R.id.tvHum);
      if (tvHum == null) {
        id = R.id.tvHum;
        break missingId;
      }

      TextView tvLastupdate = ViewBindings.findChildViewById(rootView, R.id.tvLastupdate);
      if (tvLastupdate == null) {
        id = R.id.tvLastupdate;
        break missingId;
      }

      TextView tvMinmaxTemp = ViewBindings.findChildViewById(rootView, R.id.tvMinmaxTemp);
      if (tvMinmaxTemp == null) {
        id = R.id.tvMinmaxTemp;
        break missingId;
      }

      TextView tvPres = ViewBindings.findChildViewById(rootView, R.id.tvPres);
      if (tvPres == null) {
        id = R.id.tvPres;
        break missingId;
      }

      TextView tvUmbrella = ViewBindings.findChildViewById(rootView, R.id.tvUmbrella);
      if (tvUmbrella == null) {
        id = R.id.tvUmbrella;
        break missingId;
      }

      TextView tvUv = ViewBindings.findChildViewById(rootView, R.id.tvUv);
      if (tvUv == null) {
        id = R.id.tvUv;
        break missingId;
      }

      TextView tvUvDetail = ViewBindings.findChildViewById(rootView, R.id.tvUvDetail);
      if (tvUvDetail == null) {
        id = R.id.tvUvDetail;
        break missingId;
      }

      TextView tvVis = ViewBindings.findChildViewById(rootView, R.id.tvVis);
      if (tvVis == null) {
        id = R.id.tvVis;
        break missingId;
      }

      TextView tvWeatherDes = ViewBindings.findChildViewById(rootView, R.id.tvWeatherDes);
      if (tvWeatherDes == null) {
        id = R.id.tvWeatherDes;
        break missingId;
      }

      LinearLayout viewAqi = ViewBindings.findChildViewById(rootView, R.id.viewAqi);
      if (viewAqi == null) {
        id = R.id.viewAqi;
        break missingId;
      }

      LinearLayout viewCanDosomething = ViewBindings.findChildViewById(rootView, R.id.view_can_dosomething);
      if (viewCanDosomething == null) {
        id = R.id.view_can_dosomething;
        break missingId;
      }

      LinearLayout viewDewpoint = ViewBindings.findChildViewById(rootView, R.id.viewDewpoint);
      if (viewDewpoint == null) {
        id = R.id.viewDewpoint;
        break missingId;
      }

      LinearLayout viewFeeling2 = ViewBindings.findChildViewById(rootView, R.id.viewFeeling2);
      if (viewFeeling2 == null) {
        id = R.id.viewFeeling2;
        break missingId;
      }

      LinearLayout viewHum = ViewBindings.findChildViewById(rootView, R.id.viewHum);
      if (viewHum == null) {
        id = R.id.viewHum;
        break missingId;
      }

      LinearLayout viewPress = ViewBindings.findChildViewById(rootView, R.id.viewPress);
      if (viewPress == null) {
        id = R.id.viewPress;
        break missingId;
      }

      LinearLayout viewUV = ViewBindings.findChildViewById(rootView, R.id.viewUV);
      if (viewUV == null) {
        id = R.id.viewUV;
        break missingId;
      }

      // This is the last check; reaching the return below means all thirty-eight id lookups
      // succeeded.
      LinearLayout viewVis = ViewBindings.findChildViewById(rootView, R.id.viewVis);
      if (viewVis == null) {
        id = R.id.viewVis;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout, and the argument
      // order mirrors the constructor's parameters one for one.
      return new FragmentMainBinding((SwipeRefreshLayout) rootView, barChartRain, containerDaily,
          containerHourly, containerRadar, containerSunrise, containerWind, ivMood, ivRadar,
          ivWeatherIcon, myTemplate, myTemplate1, refreshLayout, textClock, tvApptemp, tvAqi,
          tvAqiDetail, tvAqiDetail2, tvCityName, tvCoat, tvCurrentTemp, tvDateToday, tvDewpoint,
          tvHum, tvLastupdate, tvMinmaxTemp, tvPres, tvUmbrella, tvUv, tvUvDetail, tvVis,
          tvWeatherDes, viewAqi, viewCanDosomething, viewDewpoint, viewFeeling2, viewHum, viewPress,
          viewUV, viewVis);
    }
    // Reached only through a break, with id set to the missing view; getResourceName turns it into
    // a package:type/entry name, so a missing tvAqi yields a message ending in its entry name
    // tvAqi.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a required view absent from the layout; callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
