/*
 * Shows the air-quality forecast for one location, passed in as "lat" and "lon" intent extras. It
 * draws two bar charts of up to 24 hourly PM2.5 and PM10 values, lists the first entry's pollutant
 * values, and shows a rating text, colour and mood image chosen from an "aqi" extra. onCreate uses
 * a timestamp stored in preferences for that location to choose between the database copy and a
 * network fetch. loadApi saves a fetched response and its timestamp, then calls updateAqiChart,
 * which also fills the PM10 chart through loadPM10Chart. View fields must be bound before
 * initializeBarChart, showAd or any update runs.
 */
package com.ixrefen.weather365.aqidetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.api.model.Aqi;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.api2.Api2Manager;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

public class AqiDetailActivity extends AppCompatActivity {

    /**
     * These view fields are assigned by the generated ViewBinder, so they are null until
     * ButterKnife.bind runs.
     */
    BarChart barChartAqi;
    BarChart barChartAqiPM10;

    ImageView ivBG;
    View viewCover;
    TextView tvPm25Val;
    TextView tvPm10Val;
    TextView tvCOVal;
    TextView tvO3Val;
    TextView tvSO2Val;
    TextView tvNO2Val;
    TextView tvAqi;
    TextView tvAqiDetail;
    TextView tvAqiDetail2;
    ImageView ivMood;
    FrameLayout templateView;

    private double lat;
    private double lon;

    private KProgressHUD hud;
    /**
     * Holds the fetch from loadApi so that onDestroy can dispose it.
     */
    private Disposable subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This must follow setContentView, so the views exist, and precede initializeBarChart and
        // showAd, which read the bound fields.
        ButterKnife.bind(this);
        // The spinner is shown by loadApi and dismissed in both onNext and onError, so each fetch
        // ends with it hidden.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        Utils.showWallpaper(this, ivBG, viewCover);

        initializeBarChart();

        // Missing extras read as 0, so the screen then loads and caches data for latitude 0,
        // longitude 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);

        // cached AQI data is refreshed after one hour
        long lastFetchTime =  Prefs.read().content("KEY_AQI_" + Utils.hash(lat, lon), 0L);
        // A location never fetched reads a timestamp of 0L, so the difference is the whole current
        // epoch time. That forces a fetch unless the interval is even larger.
        if (Calendar.getInstance().getTimeInMillis()- lastFetchTime > Constant.TIME_UPDATE_INTERVAL) {
            loadApi(lat, lon);
        } else {
            // Even inside the interval, a missing or empty stored forecast still triggers a fetch.
            AqiForecastResponse data = DBHelpers.getAppDatabase(this).dao().getAqi(lat, lon);
            if (data == null || data.data.size() == 0) {
                loadApi(lat, lon);
            }else {
                updateAqiChart(data);
            }
        }
        // The flag defaults to false when never written, so the ad frame is shown unless the VIP
        // flag was saved as true.
        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) showAd();
        else hideAd();
    }

    private void showAd() {
        templateView.setVisibility(View.VISIBLE);
        NativeManager nativeManager = new NativeManager(this);
        nativeManager.refreshAdMedium(templateView, this.isDestroyed(), this.isFinishing(), this.isChangingConfigurations(), null, false);
    }

    private void hideAd() {
        templateView.setVisibility(View.GONE);
    }

    /**
     * The lat and lon parameters shadow the fields of the same name; onCreate passes the field
     * values, so they match.
     */
    private void loadApi(double lat, double lon) {
        hud.show();
        Api2Manager.getInstance(this)
                .aqiForecastObservable(lat, lon)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AqiForecastResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onNext(AqiForecastResponse aqiForecastResponse) {
                        // The response is stamped with the requested coordinates, so the later
                        // getAqi(lat, lon) lookup in onCreate or onError finds this row.
                        aqiForecastResponse.lat = lat;
                        aqiForecastResponse.lon = lon;
                        // Because of observeOn, this insert and the chart update run on the main
                        // thread.
                        DBHelpers.getAppDatabase(AqiDetailActivity.this).dao().insertAqi(aqiForecastResponse);

                        updateAqiChart(aqiForecastResponse);
                        // The timestamp is written only after a successful response, so a failed
                        // fetch is retried the next time the screen opens.
                        Prefs.write().content("KEY_AQI_" + Utils.hash(lat, lon), Calendar.getInstance().getTimeInMillis()).apply();
                        AqiDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hud.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to the stored forecast, if any, however old.
                        updateAqiChart(DBHelpers.getAppDatabase(AqiDetailActivity.this).dao().getAqi(lat, lon));
                        // The spinner is dismissed whether or not a stored forecast was found;
                        // updateAqiChart ignores a null result.
                        AqiDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hud.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills both charts and the value texts from the forecast. Null data or an empty list changes
     * nothing, so the charts keep whatever they showed before.
     */
    private void updateAqiChart(AqiForecastResponse data) {
        if (data != null && data.data.size() > 0) {
            ArrayList<BarEntry> yAxis = new ArrayList<>();
            int i = 0;
            ArrayList<String> xAxisLables = new ArrayList<>();
            for (Aqi o : data.data) {
                if (i >= 24) break; // only show 24 hours
                // The hour is formatted in the timezone of the current weather stored for this
                // location; without it, the label is blank.
                Current cur = DBHelpers.getAppDatabase(this).dao().getCurrentByLatlon(lat, lon);
                // ts is multiplied by 1000L as a long to get milliseconds. In int arithmetic a ts
                // such as 1,700,000,000 times 1000 would overflow.
                xAxisLables.add(cur != null ? Utils.formatTime(o.ts * 1000L, cur.timezone, "HH:mm") : "");
                // x runs 0, 1, 2, … in step with the label list, so bar i is labelled by
                // xAxisLables.get(i).
                yAxis.add(new BarEntry(i++, (float) o.pm25));
            }

            // MyAqiBarDataSet picks each bar's colour from its PM2.5 value rather than its
            // position. The six colours below must keep this order, from index 0 to index 5.
            MyAqiBarDataSet set1 = new MyAqiBarDataSet(yAxis, "");

            set1.setColors(getResources().getColor(R.color.aqi_range_1),
                    getResources().getColor(R.color.aqi_range_2),
                    getResources().getColor(R.color.aqi_range_3),
                    getResources().getColor(R.color.aqi_range_4),
                    getResources().getColor(R.color.aqi_range_5),
                    getResources().getColor(R.color.aqi_range_6));

            BarData dataSet = new BarData(set1);

            // The axis passes an x position, which is truncated to a list index; 3.0 returns the
            // fourth hour's label.
            barChartAqi.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return xAxisLables.get((int)value);
                }

            });
            barChartAqi.setData(dataSet);
            barChartAqi.invalidate();

            // The PM10 chart is built from the same list. It relies on this method's null and
            // empty check, since loadPM10Chart has none.
            loadPM10Chart(data);


            // The first forecast entry is treated as the current reading for the value texts.
            Aqi dataAqi = data.data.get(0);
            tvPm25Val.setText(String.format("%s", Utils.round(dataAqi.pm25, 2)));
            tvPm10Val.setText(String.format("%s", Utils.round(dataAqi.pm10, 2)));
            tvCOVal.setText(String.format("%s", Utils.round(dataAqi.co, 2)));
            tvO3Val.setText(String.format("%s", Utils.round(dataAqi.o3, 2)));
            tvSO2Val.setText(String.format("%s", Utils.round(dataAqi.so2, 2)));
            tvNO2Val.setText(String.format("%s", Utils.round(dataAqi.no2, 2)));

            // The rating comes from the intent, not from the forecast, so it stays the same after
            // a refresh; it defaults to 0 when the extra is missing.
            int aqi = getIntent().getIntExtra("aqi", 0);
            // tvAqi is hidden but still receives the number and colour.
            tvAqi.setVisibility(View.GONE);
            tvAqi.setText(aqi+"");

            // getAqiDetail2 returns at least two strings: element 0 goes to tvAqiDetail and
            // element 1 to tvAqiDetail2.
            tvAqiDetail.setText(Utils.getAqiDetail2(aqi)[0]);
            tvAqiDetail.setTextColor(Utils.getAqiColor2(this, aqi));

            tvAqiDetail2.setText(Utils.getAqiDetail2(aqi)[1]);

            ivMood.setImageResource(Utils.getAqiMood2(aqi));

            tvAqi.setTextColor(Utils.getAqiColor2(this, aqi));
        }
    }

    /**
     * Called only from updateAqiChart after its non-empty check. It builds the same 24-hour layout
     * from pm10, coloured by AqiPM10BarDataSet's thresholds.
     */
    private void loadPM10Chart(AqiForecastResponse data) {
        ArrayList<BarEntry> yAxis = new ArrayList<>();
        int i = 0;
        ArrayList<String> xAxisLables = new ArrayList<>();
        for (Aqi o : data.data) {
            if (i >= 24) break; // only show 24 hours
            Current cur = DBHelpers.getAppDatabase(this).dao().getCurrentByLatlon(lat, lon);
            xAxisLables.add(cur != null ? Utils.formatTime(o.ts * 1000L, cur.timezone, "HH:mm") : "");
            yAxis.add(new BarEntry(i++, (float) o.pm10));
        }

        // The "PM10" label is not shown, because initializeBarChart disables the legend.
        AqiPM10BarDataSet set1 = new AqiPM10BarDataSet(yAxis, "PM10");

        set1.setColors(getResources().getColor(R.color.aqi_range_1),
                getResources().getColor(R.color.aqi_range_2),
                getResources().getColor(R.color.aqi_range_3),
                getResources().getColor(R.color.aqi_range_4),
                getResources().getColor(R.color.aqi_range_5),
                getResources().getColor(R.color.aqi_range_6));

        BarData dataSet = new BarData(set1);

        barChartAqiPM10.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xAxisLables.get((int)value);
            }

        });
        barChartAqiPM10.setData(dataSet);
        barChartAqiPM10.invalidate();
    }

    /**
     * Applies the same look to both charts before any data arrives. It needs the bound fields,
     * since a null chart here throws.
     */
    private void initializeBarChart() {

        BarChart[] charts = new BarChart[]{barChartAqi, barChartAqiPM10};
        for (int i = 0;i < charts.length;i++) {
            charts[i].getDescription().setEnabled(false);
            // MPAndroidChart draws per-bar values only while the entry count is below this limit
            // times the zoom, so 24 bars at normal zoom show no value labels.
            charts[i].setMaxVisibleValueCount(4);
            charts[i].getXAxis().setDrawGridLines(false);

            charts[i].setPinchZoom(false);
            charts[i].setDrawBarShadow(false);
            charts[i].setDrawGridBackground(false);
            charts[i].getXAxis().setDrawGridLines(false);
            charts[i].getAxisLeft().setDrawAxisLine(false);
            charts[i].getAxisLeft().setDrawGridLines(false);
            charts[i].getAxisRight().setDrawGridLines(false);
            charts[i].getAxisRight().setEnabled(false);
            charts[i].getAxisLeft().setEnabled(true);

            charts[i].getXAxis().setDrawGridLines(false);

            // The 1500 ms rise animation is started before data is set.
            charts[i].animateY(1500);
            charts[i].getAxisLeft().setTextColor(getResources().getColor(R.color.white));
            charts[i].getXAxis().setTextColor(getResources().getColor(R.color.white));

            charts[i].getLegend().setEnabled(false);
            charts[i].getAxisRight().setDrawLabels(false);
            charts[i].getAxisLeft().setDrawLabels(true);

            // With touch off, the charts cannot be zoomed, dragged or highlighted.
            charts[i].setTouchEnabled(false);
            charts[i].setDoubleTapToZoomEnabled(false);
            charts[i].getXAxis().setEnabled(true);
            charts[i].getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

            charts[i].invalidate();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The public signature taking one View matches what an android:onClick handler needs; it
     * closes the screen like the back button.
     */
    public void onClickClose(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A response still on its way no longer reaches this screen.
        if (subscription != null) subscription.dispose();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
