/*
 * Connects a MainFragment to the views of its inflated layout, and later breaks those links. bind
 * passes the work to InnerUnbinder, whose constructor looks up each required view in the source
 * through the Finder and stores it in the matching fragment field. The constructor also attaches
 * click listeners that forward to the fragment's onClick methods. The returned Unbinder keeps the
 * target and every clicked view, so unbind can null the same fields and detach the same listeners.
 * bind must complete before any bound field is read, and each binding can be unbound only once.
 */
package com.ixrefen.weather365.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.kaku.wcv.WeatherChartView;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.view.sunriseview.SunriseView2;

/**
 * The type bound lets one binder serve MainFragment and any subclass. Each bind call builds a new
 * InnerUnbinder, so binding one fragment twice gives two independent unbinders.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups and listener setup happen in the InnerUnbinder constructor. When bind
        // returns, every bound field on target holds a view, unless a lookup threw first.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns one binding. It holds target until unbind, and it keeps its own reference to each
     * click-bound view, because unbind must detach listeners from those exact view objects after
     * target's fields are nulled.
     */
    protected static class InnerUnbinder<T extends MainFragment> implements Unbinder {
        /**
         * unbind sets this to null, and a null here is what marks the binding as already cleared.
         */
        protected T target;
        /**
         * Holds the view_hourly_detail view that forwards clicks to onClickHourlyDetail, so unbind
         * can remove its listener.
         */
        private View view2131296984;
        /**
         * Holds the viewAqi view wired to onClickAqiDetail.
         */
        private View view2131296970;
        /**
         * Holds the view_daily_detail view wired to onClickDailyDetail.
         */
        private View view2131296983;
        /**
         * Holds the container_radar view wired to onClickRadar.
         */
        private View view2131296435;
        /**
         * Holds the viewUV view wired to onClickUV.
         */
        private View view2131296978;
        /**
         * Holds the viewHum view wired to onClickHum.
         */
        private View view2131296975;
        /**
         * Holds the viewVis view wired to onClickVis.
         */
        private View view2131296980;
        /**
         * Holds the viewDewpoint view wired to onClickDewpoint.
         */
        private View view2131296973;
        /**
         * Holds the viewPress view wired to onClickPress.
         */
        private View view2131296976;
        /**
         * Holds the container_wind view wired to onClickWind.
         */
        private View view2131296437;

        /**
         * target is final because each anonymous listener below captures it and calls the fragment
         * directly, not through this.target.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Reused for every click-bound lookup. Each result is copied into its own field before
            // the next lookup overwrites this variable.
            View view;
            // findRequiredViewAsType fails when the id is missing from source or the view is not
            // of the given class, and the quoted text names the field in that error. Each call
            // writes a different field, so the order of these lookups does not change the result.
            target.tvCityName = finder.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
            target.tvDateToday = finder.findRequiredViewAsType(source, R.id.tvDateToday, "field 'tvDateToday'", TextView.class);
            target.tvCurrentTemp = finder.findRequiredViewAsType(source, R.id.tvCurrentTemp, "field 'tvCurrentTemp'", TextView.class);
            target.tvMinmaxTemp = finder.findRequiredViewAsType(source, R.id.tvMinmaxTemp, "field 'tvMinmaxTemp'", TextView.class);
            target.tvWeatherDes = finder.findRequiredViewAsType(source, R.id.tvWeatherDes, "field 'tvWeatherDes'", TextView.class);
            target.ivWeatherIcon = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon, "field 'ivWeatherIcon'", ImageView.class);
            target.tvAqi = finder.findRequiredViewAsType(source, R.id.tvAqi, "field 'tvAqi'", TextView.class);
            target.tvAqiDetail = finder.findRequiredViewAsType(source, R.id.tvAqiDetail, "field 'tvAqiDetail'", TextView.class);
            target.tvUv = finder.findRequiredViewAsType(source, R.id.tvUv, "field 'tvUv'", TextView.class);
            target.tvUvDetail = finder.findRequiredViewAsType(source, R.id.tvUvDetail, "field 'tvUvDetail'", TextView.class);
            target.tvHum = finder.findRequiredViewAsType(source, R.id.tvHum, "field 'tvHum'", TextView.class);
            target.textClock = finder.findRequiredViewAsType(source, R.id.textClock, "field 'textClock'", TextClock.class);
            target.tvApptemp = finder.findRequiredViewAsType(source, R.id.tvApptemp, "field 'tvApptemp'", TextView.class);
            target.tvVis = finder.findRequiredViewAsType(source, R.id.tvVis, "field 'tvVis'", TextView.class);
            target.tvDewpoint = finder.findRequiredViewAsType(source, R.id.tvDewpoint, "field 'tvDewpoint'", TextView.class);
            target.tvPres = finder.findRequiredViewAsType(source, R.id.tvPres, "field 'tvPres'", TextView.class);
            target.tvMoonphase = finder.findRequiredViewAsType(source, R.id.tvMoonphase, "field 'tvMoonphase'", TextView.class);
            target.ivMoonphase = finder.findRequiredViewAsType(source, R.id.ivMoonphase, "field 'ivMoonphase'", ImageView.class);
            // viewFeeling2 is bound as a plain View, so the only check is that the view exists,
            // with no type check.
            target.viewFeeling2 = finder.findRequiredView(source, R.id.viewFeeling2, "field 'viewFeeling2'");
            // The field and id names differ here: my_template goes into templateView and
            // my_template_1 into templateView1.
            target.templateView = finder.findRequiredViewAsType(source, R.id.my_template, "field 'templateView'", FrameLayout.class);
            target.templateView1 = finder.findRequiredViewAsType(source, R.id.my_template_1, "field 'templateView1'", FrameLayout.class);
            target.tvLastupdate = finder.findRequiredViewAsType(source, R.id.tvLastupdate, "field 'tvLastupdate'", TextView.class);
            target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
            // line_char is stored as a WeatherChartView, which is a different type from the
            // LineChart bound to bar_chart_rain further down.
            target.mCharView = finder.findRequiredViewAsType(source, R.id.line_char, "field 'mCharView'", WeatherChartView.class);
            // Each of the seven day slots uses four views, tvDateN, tvDateNN, ivWeatherIconN and
            // tvRainPercentN, for N from 1 to 7. MainFragment later groups them into arrays by
            // slot.
            target.tvDate1 = finder.findRequiredViewAsType(source, R.id.tvDate1, "field 'tvDate1'", TextView.class);
            target.tvDate11 = finder.findRequiredViewAsType(source, R.id.tvDate11, "field 'tvDate11'", TextView.class);
            target.ivWeatherIcon1 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon1, "field 'ivWeatherIcon1'", ImageView.class);
            target.tvRainPercent1 = finder.findRequiredViewAsType(source, R.id.tvRainPercent1, "field 'tvRainPercent1'", TextView.class);
            target.tvDate2 = finder.findRequiredViewAsType(source, R.id.tvDate2, "field 'tvDate2'", TextView.class);
            target.tvDate22 = finder.findRequiredViewAsType(source, R.id.tvDate22, "field 'tvDate22'", TextView.class);
            target.ivWeatherIcon2 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon2, "field 'ivWeatherIcon2'", ImageView.class);
            target.tvRainPercent2 = finder.findRequiredViewAsType(source, R.id.tvRainPercent2, "field 'tvRainPercent2'", TextView.class);
            target.tvDate3 = finder.findRequiredViewAsType(source, R.id.tvDate3, "field 'tvDate3'", TextView.class);
            target.tvDate33 = finder.findRequiredViewAsType(source, R.id.tvDate33, "field 'tvDate33'", TextView.class);
            target.ivWeatherIcon3 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon3, "field 'ivWeatherIcon3'", ImageView.class);
            target.tvRainPercent3 = finder.findRequiredViewAsType(source, R.id.tvRainPercent3, "field 'tvRainPercent3'", TextView.class);
            target.tvDate4 = finder.findRequiredViewAsType(source, R.id.tvDate4, "field 'tvDate4'", TextView.class);
            target.tvDate44 = finder.findRequiredViewAsType(source, R.id.tvDate44, "field 'tvDate44'", TextView.class);
            target.ivWeatherIcon4 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon4, "field 'ivWeatherIcon4'", ImageView.class);
            target.tvRainPercent4 = finder.findRequiredViewAsType(source, R.id.tvRainPercent4, "field 'tvRainPercent4'", TextView.class);
            target.tvDate5 = finder.findRequiredViewAsType(source, R.id.tvDate5, "field 'tvDate5'", TextView.class);
            target.tvDate55 = finder.findRequiredViewAsType(source, R.id.tvDate55, "field 'tvDate55'", TextView.class);
            target.ivWeatherIcon5 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon5, "field 'ivWeatherIcon5'", ImageView.class);
            target.tvRainPercent5 = finder.findRequiredViewAsType(source, R.id.tvRainPercent5, "field 'tvRainPercent5'", TextView.class);
            target.tvDate6 = finder.findRequiredViewAsType(source, R.id.tvDate6, "field 'tvDate6'", TextView.class);
            target.tvDate66 = finder.findRequiredViewAsType(source, R.id.tvDate66, "field 'tvDate66'", TextView.class);
            target.ivWeatherIcon6 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon6, "field 'ivWeatherIcon6'", ImageView.class);
            target.tvRainPercent6 = finder.findRequiredViewAsType(source, R.id.tvRainPercent6, "field 'tvRainPercent6'", TextView.class);
            target.tvDate7 = finder.findRequiredViewAsType(source, R.id.tvDate7, "field 'tvDate7'", TextView.class);
            target.tvDate77 = finder.findRequiredViewAsType(source, R.id.tvDate77, "field 'tvDate77'", TextView.class);
            target.ivWeatherIcon7 = finder.findRequiredViewAsType(source, R.id.ivWeatherIcon7, "field 'ivWeatherIcon7'", ImageView.class);
            target.tvRainPercent7 = finder.findRequiredViewAsType(source, R.id.tvRainPercent7, "field 'tvRainPercent7'", TextView.class);
            target.ivWildmill = finder.findRequiredViewAsType(source, R.id.ivWildmill, "field 'ivWildmill'", ImageView.class);
            target.tvWindDir = finder.findRequiredViewAsType(source, R.id.tvWindDir, "field 'tvWindDir'", TextView.class);
            target.tvWindSpd = finder.findRequiredViewAsType(source, R.id.tvWindSpd, "field 'tvWindSpd'", TextView.class);
            target.tvCoat = finder.findRequiredViewAsType(source, R.id.tvCoat, "field 'tvCoat'", TextView.class);
            target.tvUmbrella = finder.findRequiredViewAsType(source, R.id.tvUmbrella, "field 'tvUmbrella'", TextView.class);
            target.ssv = finder.findRequiredViewAsType(source, R.id.ssv, "field 'ssv'", SunriseView2.class);
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
            target.ivRadar = finder.findRequiredViewAsType(source, R.id.ivRadar, "field 'ivRadar'", ImageView.class);
            target.barChartRain = finder.findRequiredViewAsType(source, R.id.bar_chart_rain, "field 'barChartRain'", LineChart.class);
            // For click bindings the message names the handler method, so a missing view reports
            // which handler could not be attached.
            view = finder.findRequiredView(source, R.id.view_hourly_detail, "method 'onClickHourlyDetail'");
            view2131296984 = view;
            // DebouncingOnClickListener ignores further clicks until the main thread has run its
            // re-enable step after the previous debounced click. This keeps a fast double tap from
            // running the handler twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view p0 is not passed on, because each fragment handler takes no
                    // arguments.
                    target.onClickHourlyDetail();
                }
            });
            view = finder.findRequiredView(source, R.id.viewAqi, "method 'onClickAqiDetail'");
            view2131296970 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickAqiDetail();
                }
            });
            view = finder.findRequiredView(source, R.id.view_daily_detail, "method 'onClickDailyDetail'");
            view2131296983 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickDailyDetail();
                }
            });
            // The radar and wind bindings use container ids, so a tap anywhere in those containers
            // triggers the handler.
            view = finder.findRequiredView(source, R.id.container_radar, "method 'onClickRadar'");
            view2131296435 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickRadar();
                }
            });
            view = finder.findRequiredView(source, R.id.viewUV, "method 'onClickUV'");
            view2131296978 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickUV();
                }
            });
            view = finder.findRequiredView(source, R.id.viewHum, "method 'onClickHum'");
            view2131296975 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickHum();
                }
            });
            view = finder.findRequiredView(source, R.id.viewVis, "method 'onClickVis'");
            view2131296980 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickVis();
                }
            });
            view = finder.findRequiredView(source, R.id.viewDewpoint, "method 'onClickDewpoint'");
            view2131296973 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickDewpoint();
                }
            });
            view = finder.findRequiredView(source, R.id.viewPress, "method 'onClickPress'");
            view2131296976 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickPress();
                }
            });
            view = finder.findRequiredView(source, R.id.container_wind, "method 'onClickWind'");
            view2131296437 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickWind();
                }
            });
        }

        /**
         * Reverses the constructor: nulls every bound field on the target, detaches every
         * listener, and releases the target.
         */
        @Override
        public void unbind() {
            // The target is read once into a local, so the null check and all the clearing act on
            // the same fragment.
            T target = this.target;
            // A second unbind call throws instead of silently doing nothing, because the last step
            // below sets this.target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After these fields are nulled, the fragment no longer references the old view tree.
            // Fragment code that reads a bound field after unbind gets null.
            target.tvCityName = null;
            target.tvDateToday = null;
            target.tvCurrentTemp = null;
            target.tvMinmaxTemp = null;
            target.tvWeatherDes = null;
            target.ivWeatherIcon = null;
            target.tvAqi = null;
            target.tvAqiDetail = null;
            target.tvUv = null;
            target.tvUvDetail = null;
            target.tvHum = null;
            target.textClock = null;
            target.tvApptemp = null;
            target.tvVis = null;
            target.tvDewpoint = null;
            target.tvPres = null;
            target.tvMoonphase = null;
            target.ivMoonphase = null;
            target.viewFeeling2 = null;
            target.templateView = null;
            target.templateView1 = null;
            target.tvLastupdate = null;
            target.list = null;
            target.mCharView = null;
            target.tvDate1 = null;
            target.tvDate11 = null;
            target.ivWeatherIcon1 = null;
            target.tvRainPercent1 = null;
            target.tvDate2 = null;
            target.tvDate22 = null;
            target.ivWeatherIcon2 = null;
            target.tvRainPercent2 = null;
            target.tvDate3 = null;
            target.tvDate33 = null;
            target.ivWeatherIcon3 = null;
            target.tvRainPercent3 = null;
            target.tvDate4 = null;
            target.tvDate44 = null;
            target.ivWeatherIcon4 = null;
            target.tvRainPercent4 = null;
            target.tvDate5 = null;
            target.tvDate55 = null;
            target.ivWeatherIcon5 = null;
            target.tvRainPercent5 = null;
            target.tvDate6 = null;
            target.tvDate66 = null;
            target.ivWeatherIcon6 = null;
            target.tvRainPercent6 = null;
            target.tvDate7 = null;
            target.tvDate77 = null;
            target.ivWeatherIcon7 = null;
            target.tvRainPercent7 = null;
            target.ivWildmill = null;
            target.tvWindDir = null;
            target.tvWindSpd = null;
            target.tvCoat = null;
            target.tvUmbrella = null;
            target.ssv = null;
            target.refreshLayout = null;
            target.ivRadar = null;
            target.barChartRain = null;

            // Listeners are removed through the stored view fields because the target's fields
            // were nulled above. Each stored field is then cleared so that view can be released
            // too.
            view2131296984.setOnClickListener(null);
            view2131296984 = null;
            view2131296970.setOnClickListener(null);
            view2131296970 = null;
            view2131296983.setOnClickListener(null);
            view2131296983 = null;
            view2131296435.setOnClickListener(null);
            view2131296435 = null;
            view2131296978.setOnClickListener(null);
            view2131296978 = null;
            view2131296975.setOnClickListener(null);
            view2131296975 = null;
            view2131296980.setOnClickListener(null);
            view2131296980 = null;
            view2131296973.setOnClickListener(null);
            view2131296973 = null;
            view2131296976.setOnClickListener(null);
            view2131296976 = null;
            view2131296437.setOnClickListener(null);
            view2131296437 = null;

            // Clearing target last releases the fragment and makes the guard at the top reject any
            // further unbind.
            this.target = null;
        }
    }
}
