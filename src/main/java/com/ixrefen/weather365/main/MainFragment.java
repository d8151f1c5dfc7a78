/*
 * Shows the weather for one place: current conditions, a 24-hour precipitation curve, an hourly
 * strip, and a seven-day row with a high/low chart. newInstance supplies the place and a
 * current-location flag as arguments. loadData compares the time stored in Prefs under the hashed
 * coordinates with now, then either calls zip for a network refresh or reads the saved current,
 * hourly and daily rows from the database. zip merges three requests into one MyResult, saves each
 * part and draws it; on failure it falls back to the same database reads. Event-bus messages from
 * search and settings trigger a new fetch or a redraw, and tapping a tile opens a detail screen,
 * first through an interstitial unless the VIP flag is set.
 */
package com.ixrefen.weather365.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.kaku.wcv.WeatherChartView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.ads.IntersManager;
import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.api.model.Location;
import com.ixrefen.weather365.api.model.MyResult;
import com.ixrefen.weather365.api.model.PlaceInfo;
import com.ixrefen.weather365.api.response.CurrentResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;
import com.ixrefen.weather365.api2.Api2Manager;
import com.ixrefen.weather365.aqidetail.AqiDetailActivity;
import com.ixrefen.weather365.chart.ChartActivity;
import com.ixrefen.weather365.daily.detail.DailyDetailActivity;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.eventbus.EventInsertMyLocation;
import com.ixrefen.weather365.eventbus.EventSearchLocation;
import com.ixrefen.weather365.eventbus.EventUpdateLocFromService;
import com.ixrefen.weather365.eventbus.EventUpdateSetting;
import com.ixrefen.weather365.hourly.MyHourlyRecyclerViewAdapter;
import com.ixrefen.weather365.hourly.detail.HourlyDetailActivity;
import com.ixrefen.weather365.radar.RadarActivity;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;
import com.ixrefen.weather365.view.LazyFragment;
import com.ixrefen.weather365.view.sunriseview.SunriseView2;

import io.easyprefs.Prefs;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * onCreateView must run before loadData and any fetch or event callback. It binds the views and
 * creates mHourlies, mDailies, mAdapter and the day-slot arrays those callbacks write into.
 * activity comes from LazyFragment.
 */
public class MainFragment extends LazyFragment {

    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.tvDateToday)
    TextView tvDateToday;
    @BindView(R.id.tvCurrentTemp)
    TextView tvCurrentTemp;
    @BindView(R.id.tvMinmaxTemp)
    TextView tvMinmaxTemp;
    @BindView(R.id.tvWeatherDes)
    TextView tvWeatherDes;
    @BindView(R.id.ivWeatherIcon)
    ImageView ivWeatherIcon;
    @BindView(R.id.tvAqi)
    TextView tvAqi;
    @BindView(R.id.tvAqiDetail)
    TextView tvAqiDetail;
    @BindView(R.id.tvUv)
    TextView tvUv;
    @BindView(R.id.tvUvDetail)
    TextView tvUvDetail;
    @BindView(R.id.tvHum)
    TextView tvHum;
    @BindView(R.id.textClock)
    TextClock textClock;
    @BindView(R.id.tvApptemp)
    TextView tvApptemp;
    @BindView(R.id.tvVis)
    TextView tvVis;
    @BindView(R.id.tvDewpoint)
    TextView tvDewpoint;
    @BindView(R.id.tvPres)
    TextView tvPres;
    @BindView(R.id.tvMoonphase)
    TextView tvMoonphase;
    @BindView(R.id.ivMoonphase)
    ImageView ivMoonphase;
    @BindView(R.id.viewFeeling2)
    View viewFeeling2;
    @BindView(R.id.my_template)
    FrameLayout templateView;
    @BindView(R.id.my_template_1)
    FrameLayout templateView1;
    @BindView(R.id.tvLastupdate)
    TextView tvLastupdate;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.line_char)
    WeatherChartView mCharView;
    @BindView(R.id.tvDate1)
    TextView tvDate1;
    @BindView(R.id.tvDate11)
    TextView tvDate11;
    @BindView(R.id.ivWeatherIcon1)
    ImageView ivWeatherIcon1;
    @BindView(R.id.tvRainPercent1)
    TextView tvRainPercent1;
    @BindView(R.id.tvDate2)
    TextView tvDate2;
    @BindView(R.id.tvDate22)
    TextView tvDate22;
    @BindView(R.id.ivWeatherIcon2)
    ImageView ivWeatherIcon2;
    @BindView(R.id.tvRainPercent2)
    TextView tvRainPercent2;
    @BindView(R.id.tvDate3)
    TextView tvDate3;
    @BindView(R.id.tvDate33)
    TextView tvDate33;
    @BindView(R.id.ivWeatherIcon3)
    ImageView ivWeatherIcon3;
    @BindView(R.id.tvRainPercent3)
    TextView tvRainPercent3;
    @BindView(R.id.tvDate4)
    TextView tvDate4;
    @BindView(R.id.tvDate44)
    TextView tvDate44;
    @BindView(R.id.ivWeatherIcon4)
    ImageView ivWeatherIcon4;
    @BindView(R.id.tvRainPercent4)
    TextView tvRainPercent4;
    @BindView(R.id.tvDate5)
    TextView tvDate5;
    @BindView(R.id.tvDate55)
    TextView tvDate55;
    @BindView(R.id.ivWeatherIcon5)
    ImageView ivWeatherIcon5;
    @BindView(R.id.tvRainPercent5)
    TextView tvRainPercent5;
    @BindView(R.id.tvDate6)
    TextView tvDate6;
    @BindView(R.id.tvDate66)
    TextView tvDate66;
    @BindView(R.id.ivWeatherIcon6)
    ImageView ivWeatherIcon6;
    @BindView(R.id.tvRainPercent6)
    TextView tvRainPercent6;
    @BindView(R.id.tvDate7)
    TextView tvDate7;
    @BindView(R.id.tvDate77)
    TextView tvDate77;
    @BindView(R.id.ivWeatherIcon7)
    ImageView ivWeatherIcon7;
    @BindView(R.id.tvRainPercent7)
    TextView tvRainPercent7;
    @BindView(R.id.ivWildmill)
    ImageView ivWildmill;
    @BindView(R.id.tvWindDir)
    TextView tvWindDir;
    @BindView(R.id.tvWindSpd)
    TextView tvWindSpd;
    @BindView(R.id.tvCoat)
    TextView tvCoat;
    @BindView(R.id.tvUmbrella)
    TextView tvUmbrella;
    @BindView(R.id.ssv)
    SunriseView2 ssv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ivRadar)
    ImageView ivRadar;
    @BindView(R.id.bar_chart_rain)
    LineChart barChartRain;
    private String TAG = "MainFragment";
    private static final String ARG_LOCATION = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_IS_CURRENT_LOCATION = "param3";

    /**
     * Holds the subscription from each zip call so onDestroy can cancel requests still in flight.
     * It is created once per fragment instance.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The page's coordinates and name. onGetEventSearchLocation can replace the object, and
     * onError can overwrite its lat and lon with those of the saved current-location row.
     */
    private Location location;
    private boolean isCurrentLocation;

    /**
     * mAdapter is built over the mHourlies list object. Clearing and refilling that list and then
     * calling notifyDataSetChanged updates the hourly strip.
     */
    private MyHourlyRecyclerViewAdapter mAdapter;
    /**
     * Whole-degree daily highs and lows in the user's unit, one per slot from 0 to 6, handed to
     * mCharView. A slot keeps its old value until a later update writes it.
     */
    private int[] mTempMaxArr = new int[7];
    private int[] mTempMinArr = new int[7];
    /**
     * daily() replaces these placeholder arrays with arrays of the bound views. Before
     * onCreateView they hold only nulls.
     */
    private TextView[] mDateOfWeekStringArr = new TextView[7];
    private TextView[] mDateOfWeekArr = new TextView[7];
    private ImageView[] mIconArr = new ImageView[7];
    private TextView[] mRainPercentArr = new TextView[7];
    /**
     * These stay the same list objects after creation. Updates clear and refill them, and the
     * detail screens receive them as intent extras.
     */
    private ArrayList<Daily> mDailies;
    private ArrayList<Hourly> mHourlies;
    /**
     * The last current-conditions row that was shown. It gates the AQI and radar screens and the
     * redraw on a settings change.
     */
    private Current mCurrent;
    /**
     * A spinner shown by zip and dismissed in its onNext or onError.
     */
    private KProgressHUD hud;

    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * The location is stored under ARG_LOCATION and the flag under ARG_IS_CURRENT_LOCATION.
     * onCreate reads back these same keys.
     */
    public static MainFragment newInstance(Location location, boolean isCurrentLocation) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LOCATION, location);
        args.putBoolean(ARG_IS_CURRENT_LOCATION, isCurrentLocation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only when the fragment was built without newInstance; location
        // then stays null.
        if (getArguments() != null) {
            location = getArguments().getParcelable(ARG_LOCATION);
            isCurrentLocation = getArguments().getBoolean(ARG_IS_CURRENT_LOCATION);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Sets barChartRain up as a static, non-interactive chart with no description, legend, grid
     * lines, touch or zoom. It keeps a white X axis at the bottom and a white left axis that
     * starts at zero. Because the chart sits in an array, adding more charts to the array gives
     * them the same setup.
     */
    private void initializeBarChart() {
        LineChart[] lineCharts = {barChartRain};
        int length = lineCharts.length;
        for (int i = 0; i < length; i++) {
            lineCharts[i].getDescription().setEnabled(false);
            // When more than six entries are visible, the chart draws no per-point value labels,
            // so the 24-point rain curve shows none.
            lineCharts[i].setMaxVisibleValueCount(6);
            lineCharts[i].getXAxis().setDrawGridLines(false);
            lineCharts[i].setPinchZoom(false);

            lineCharts[i].setDrawGridBackground(false);

            XAxis xAxis = lineCharts[i].getXAxis();
            xAxis.setDrawGridLines(false);
            // Half a unit of padding on each side keeps the first and last hourly points off the
            // chart's edges.
            xAxis.setSpaceMin(0.5f);
            xAxis.setSpaceMax(0.5f);
            xAxis.setAxisLineColor(getResources().getColor(R.color.white));
            xAxis.setAxisLineWidth(0.5f);

            YAxis leftAxis = lineCharts[i].getAxisLeft();
            leftAxis.setDrawAxisLine(false);
            // Starting the left axis at zero keeps dry hours on the baseline, so the filled area
            // shows rain amounts on an absolute scale.
            leftAxis.setStartAtZero(true);


            lineCharts[i].getAxisLeft().setDrawGridLines(false);
            lineCharts[i].getAxisRight().setDrawGridLines(false);

            lineCharts[i].getAxisRight().setEnabled(false);
            lineCharts[i].getAxisLeft().setEnabled(true);
            lineCharts[i].getXAxis().setDrawGridLines(false);

            lineCharts[i].animateY(1500);

            lineCharts[i].getAxisLeft().setTextColor(getResources().getColor(R.color.white));
            lineCharts[i].getXAxis().setTextColor(getResources().getColor(R.color.white));

            lineCharts[i].getLegend().setEnabled(false);
            lineCharts[i].getAxisRight().setDrawLabels(false);
            lineCharts[i].getAxisLeft().setDrawLabels(true);
            // With touch off, the pinch-zoom and double-tap settings have no effect. They are set
            // explicitly anyway.
            lineCharts[i].setTouchEnabled(false);
            lineCharts[i].setDoubleTapToZoomEnabled(false);


            lineCharts[i].getXAxis().setEnabled(true);
            lineCharts[i].getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

            lineCharts[i].invalidate();
        }
    }

    /**
     * Draws precipitation for at most the first 24 hourly entries as a filled cubic curve. Each
     * point's x value is its loop index, and the X-axis formatter maps that index back to the
     * hour's HH:mm label, so point i and label i describe the same hour. Example: with 30 entries,
     * x runs from 0 to 23 and the labels are the local times of entries 0 to 23.
     */
    private void updateRainChart(HourlyReponse rs) {
        // A null or empty response leaves the chart as it was.
        if (rs == null) return;
        if (rs.data.size() <= 0) return;
        ArrayList<Entry> yAxisValues = new ArrayList<>();
        ArrayList<String> xAxisLables = new ArrayList<>();

        // only the first 24 hours are charted
        int i = 0;
        for (Hourly item : rs.data) {
            if (i >= 24) break;
            // timestamp_local is parsed with the full date-time pattern and rewritten as hour and
            // minute in the response's time zone.
            String timeStr = Utils.formatTime(item.timestamp_local, rs.timezone, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm");
            xAxisLables.add(timeStr);
            // BarEntry is a subclass of Entry, so it fits the line data set, and only its x and y
            // are used.
            yAxisValues.add(new BarEntry(i, (float) item.precip));
            i++;
        }

        LineDataSet lineDataSet = new LineDataSet(yAxisValues, "");
        lineDataSet.setColors(new int[]{getResources().getColor(R.color.light_blue_600)});
        // Cubic smoothing bends the line between hourly samples. The fill below it uses the
        // drawable at full opacity.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);


        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillAlpha(255);
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_item_city_5));

        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.2f);

        LineData data = new LineData(lineDataSet);
        // The formatter captures this call's label list and replaces any formatter set before. The
        // float value is cast to int, so each axis position maps to the label with that index.
        barChartRain.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xAxisLables.get((int) value);
            }
        });


        barChartRain.setData(data);
        barChartRain.invalidate();
    }
    /**
     * Binds the views first because every later call uses them. hourly() and daily() create the
     * lists, adapter and slot arrays that loadData and the event callbacks fill. A
     * swipe-to-refresh always calls zip, whatever the age of the cached data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // ButterKnife.bind fills every @BindView field and attaches the @OnClick handlers from
        // rootView.
        ButterKnife.bind(this, rootView);
        // The HUD is only configured here and zip shows it. setCancellable(true) lets the user
        // dismiss it while the requests keep running.
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // initializeBarChart must run after binding, since it configures the bound barChartRain.
        initializeBarChart();
        hourly();
        daily();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                zip();
            }
        });
        return rootView;
    }

    /**
     * Returns early when there is no activity or the fragment is not added. Otherwise it compares
     * now with the last successful refresh time that zip saved for these coordinates; a missing
     * key reads as 0, so a place never refreshed always goes to the network. Example: data saved
     * at 10:00 and read at 11:30 is 90 minutes old, so zip runs; read at 10:20, the three database
     * reads run instead.
     */
    @Override
    protected void loadData() {
        if (activity == null) return;
        if (!isAdded()) return;

        long timeMillisNow = Calendar.getInstance().getTimeInMillis();
        long timeUpdate = Prefs.read().content(Utils.hash(location.getLat(), location.getLon()), 0L);
        // refresh from the network when the cached data is older than one hour
        if (timeMillisNow - timeUpdate > Constant.TIME_UPDATE_INTERVAL) {
            // Before the network call, a placeholder current row holding only coordinates, name
            // and flag is saved, so the place is in the saved list even if the request fails.
            // EventInsertMyLocation is then posted as a sticky event.
            Current current = new Current();
            current.lat = location.getLat();
            current.lon = location.getLon();
            current.city_name = location.getName();
            current.isCurrentLocation = isCurrentLocation;
            // For the current location, the placeholder is added only when no row is flagged as
            // current yet.
            if (isCurrentLocation) {
                Current currentLocRow = DBHelpers.getAppDatabase(activity).dao().getCurrent(true);
                if (currentLocRow == null) {
                    List<Current> allCurrent = DBHelpers.getAppDatabase(activity).dao().getAllCurrent();
                    // The other rows are read into memory, deleted, and then inserted again after
                    // the placeholder, so the current-location row is inserted before them.
                    if (allCurrent != null && allCurrent.size() > 0) {
                        DBHelpers.getAppDatabase(activity).dao().deleteAllCurrent();
                        DBHelpers.getAppDatabase(activity).dao().insertCurrent(current);
                        DBHelpers.getAppDatabase(activity).dao().insertAllCurrents(allCurrent);
                    } else {
                        DBHelpers.getAppDatabase(activity).dao().insertCurrent(current);
                    }
                }
            } else {
                DBHelpers.getAppDatabase(activity).dao().insertCurrent(current);
            }
            EventBus.getDefault().postSticky(new EventInsertMyLocation("MSG"));
            zip();
        } else {
            fetchMainDB();
            fetchDailyDB();
            fetchHourlyDB();
        }


        // The ad choice is made on every loadData call, whichever branch ran above. When the VIP
        // flag is false, or not set at all, both native ad slots load; otherwise both are hidden.
        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            showAd();
        } else {
            hideAd();
        }

    }

    private void showAd() {
        if (activity == null) return;
        // Both ad containers are filled in a runnable on the UI thread, and the activity's state
        // flags are read when the runnable runs.
        activity.runOnUiThread(() -> {
            new NativeManager(activity).refreshAdMedium(templateView, requireActivity().isDestroyed(), requireActivity().isFinishing(), requireActivity().isChangingConfigurations(), null, true);
            new NativeManager(activity).refreshAdMedium(templateView1, requireActivity().isDestroyed(), requireActivity().isFinishing(), requireActivity().isChangingConfigurations(), null, true);
        });
    }

    private void hideAd() {
        templateView.setVisibility(View.GONE);
        templateView1.setVisibility(View.GONE);
    }

    /**
     * Reads the saved hourly data on a background thread and shows it on the main thread. For the
     * current location, the lookup uses the coordinates stored in the flagged current row, not
     * those in location. If no such row exists, nothing is shown.
     */
    private void fetchHourlyDB() {
        new AsyncTask<Void, Void, HourlyReponse>() {

            @Override
            protected HourlyReponse doInBackground(Void... voids) {
                if (isCurrentLocation) {
                    Current currentLocRow = DBHelpers.getAppDatabase(activity).dao().getCurrent(true);
                    if (currentLocRow != null) {
                        return DBHelpers.getAppDatabase(activity).dao().getHourly(currentLocRow.lat, currentLocRow.lon);
                    } else {
                        return null;
                    }
                } else {
                    return DBHelpers.getAppDatabase(activity).dao().getHourly(location.getLat(), location.getLon());
                }
            }

            @Override
            protected void onPostExecute(HourlyReponse hourlyReponse) {
                super.onPostExecute(hourlyReponse);
                if (hourlyReponse == null || activity == null) return;
                // Fewer than 12 saved hours are treated as incomplete, and the list and chart are
                // left unchanged.
                if (hourlyReponse.data.size() < 12) return;
                // Exceptions from the list update are swallowed so the rain chart below is still
                // drawn.
                try {
                    mHourlies.clear();
                    mHourlies.addAll(hourlyReponse.data);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {

                }

                updateRainChart(hourlyReponse);
            }
        }.execute();

    }

    /**
     * Works like fetchHourlyDB but for the daily forecast, which updateViewDaily draws.
     */
    private void fetchDailyDB() {
        new AsyncTask<Void, Void, DailyReponse>() {

            @Override
            protected DailyReponse doInBackground(Void... voids) {
                if (isCurrentLocation) {
                    Current currentLocRow = DBHelpers.getAppDatabase(activity).dao().getCurrent(true);
                    if (currentLocRow != null) {
                        return DBHelpers.getAppDatabase(activity).dao().getDaily(currentLocRow.lat, currentLocRow.lon);
                    } else {
                        return null;
                    }
                } else {
                    return DBHelpers.getAppDatabase(activity).dao().getDaily(location.getLat(), location.getLon());
                }
            }

            @Override
            protected void onPostExecute(DailyReponse dailyReponse) {
                super.onPostExecute(dailyReponse);
                if (dailyReponse == null) return;
                // A saved forecast with fewer than seven days is ignored, since updateViewDaily
                // fills seven fixed slots.
                if (dailyReponse.data.size() < 7) return;
                // Any exception while filling the views is swallowed, and views already written
                // keep their new values.
                try {
                    updateViewDaily(dailyReponse);
                } catch (Exception ignored) {

                }

            }
        }.execute();

    }

    /**
     * Copies the forecast into mDailies, then fills up to seven day slots and both chart series.
     * Day 0 also drives the header: today's high and low, moon phase, sunrise/sunset arc and
     * umbrella hint. Example: a 16-day response fills slots 0 to 6 and the loop stops at i = 7.
     */
    void updateViewDaily(DailyReponse dailyReponse) {
        if (dailyReponse != null) {
            mDailies.clear();
            mDailies.addAll(dailyReponse.data);
        }

        for (int i = 0; i < dailyReponse.data.size(); i++) {
            if (i > 6) break;
            if (i == 0) {
                int unitTemp =
                        Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
                tvMinmaxTemp.setText(String.format("%s°/%s°", Utils.convertTempUnit(unitTemp, dailyReponse.data.get(0).max_temp), Utils.convertTempUnit(unitTemp, dailyReponse.data.get(0).min_temp)));
                tvMoonphase.setText(Utils.getMoonPhaseName(activity, dailyReponse.data.get(0).moon_phase_lunation));
                ivMoonphase.setImageResource(Utils.getMoonPhaseIcon(dailyReponse.data.get(0).moon_phase_lunation));
                //sunrise
                ssv.setSunriseTime(Utils.getTimeSS(dailyReponse.data.get(0).sunrise_ts * 1000, dailyReponse.timezone));
                ssv.setSunsetTime(Utils.getTimeSS(dailyReponse.data.get(0).sunset_ts * 1000, dailyReponse.timezone));
                ssv.startAnimate(dailyReponse.timezone);
                // The umbrella hint is shown when today's precipitation chance is at or above
                // UMBRELLA_PERCENT, and hidden otherwise.
                if (dailyReponse.data.get(0).pop >= Constant.UMBRELLA_PERCENT)
                    tvUmbrella.setVisibility(View.VISIBLE);
                else
                    tvUmbrella.setVisibility(View.GONE);
            }
            Daily dailyItem = dailyReponse.data.get(i);
            int unitTemp =
                    Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
            // convertTempUnit has already rounded to a whole degree; the cast only narrows it.
            mTempMaxArr[i] = (int) Utils.convertTempUnit(unitTemp, dailyItem.max_temp);
            mTempMinArr[i] = (int) Utils.convertTempUnit(unitTemp, dailyItem.min_temp);
            mDateOfWeekStringArr[i].setText(Utils.getDayOfWeekStringShort(dailyItem.datetime, dailyReponse.timezone));
            mDateOfWeekArr[i].setText(Utils.getDateShort(dailyItem.datetime, dailyReponse.timezone));
            // The icon is skipped while the fragment is detached. Day slots always ask for the "d"
            // variant.
            if (isAdded())
                Utils.loadIcon(mIconArr[i], dailyItem.weather.code, "d");
            // A zero chance of rain is shown at half opacity and any nonzero chance at full
            // opacity. Example: pop 0 shows a dimmed "0%", and pop 20 shows "20%" fully opaque.
            if (dailyItem.pop > 0) {
                mRainPercentArr[i].setAlpha(1);
            } else {
                mRainPercentArr[i].setAlpha(0.5f);
            }
            mRainPercentArr[i].setText(dailyItem.pop + "%");


        }
        // The chart receives the arrays themselves, and invalidate redraws it with the new values.
        mCharView.setTempDay(mTempMaxArr);
        mCharView.setTempNight(mTempMinArr);
        mCharView.invalidate();
    }

    /**
     * Loads the saved current row and draws it: the flagged row for the current location,
     * otherwise the row with matching coordinates. A null result leaves the header as it was.
     * mCurrent is set before drawing, so the detail clicks work even if drawing throws.
     */
    private void fetchMainDB() {
        new AsyncTask<Void, Void, Current>() {
            @Override
            protected Current doInBackground(Void... voids) {
                if (isCurrentLocation) {
                    return DBHelpers.getAppDatabase(activity).dao().getCurrent(true);
                } else {
                    return DBHelpers.getAppDatabase(activity).dao().getCurrentByLatlon(location.getLat(), location.getLon());
                }
            }

            @Override
            protected void onPostExecute(Current current) {
                super.onPostExecute(current);
                if (current != null) {
                    mCurrent = current;
                    try {
                        updateViewMain(current);
                    } catch (Exception e) {
                    }

                }
            }
        }.execute();

    }


    /**
     * Groups the bound day-slot views by index so slot i in every array describes the same day. It
     * must run after binding, or the arrays hold nulls.
     */
    private void daily() {
        mDateOfWeekStringArr = new TextView[]{tvDate1, tvDate2, tvDate3, tvDate4, tvDate5, tvDate6, tvDate7};
        mDateOfWeekArr = new TextView[]{tvDate11, tvDate22, tvDate33, tvDate44, tvDate55, tvDate66, tvDate77};
        mIconArr = new ImageView[]{ivWeatherIcon1, ivWeatherIcon2, ivWeatherIcon3, ivWeatherIcon4, ivWeatherIcon5, ivWeatherIcon6, ivWeatherIcon7};
        mRainPercentArr = new TextView[]{tvRainPercent1, tvRainPercent2, tvRainPercent3, tvRainPercent4, tvRainPercent5, tvRainPercent6, tvRainPercent7};
        mDailies = new ArrayList<>();
    }

    /**
     * Sets up a horizontal list over mHourlies. The decoration adds 12 px on every side of each
     * item, so neighbouring items end up 24 px apart.
     */
    private void hourly() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        mHourlies = new ArrayList<>();
        mAdapter = new MyHourlyRecyclerViewAdapter(activity, mHourlies);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 12;
                outRect.right = 12;
                outRect.top = 12;
                outRect.bottom = 12;
            }
        });

        list.setAdapter(mAdapter);
    }


    /**
     * Each request subscribes on a new thread and delivers on the main thread, so zip's callbacks
     * run on the main thread.
     */
    Observable<CurrentResponse> currentResponseObservable() {

        return Api2Manager.getInstance(activity).currentResponseObservable(location.getLat(), location.getLon()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<DailyReponse> dailyReponseObservable() {
        return Api2Manager.getInstance(activity).dailyReponseObservable(location.getLat(), location.getLon()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<HourlyReponse> hourlyReponseObservable() {
        return Api2Manager.getInstance(activity).hourlyReponseObservable(location.getLat(), location.getLon()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The zip combiner. It packs the three responses into one MyResult without inspecting them.
     */
    private Function3<CurrentResponse, HourlyReponse, DailyReponse, MyResult> result() {
        return (currentResponse, hourlyReponse, dailyReponse) -> new MyResult(currentResponse, hourlyReponse, dailyReponse);

    }

    /**
     * Fetches current, hourly and daily data together. zip emits only after all three requests
     * succeed; if any one fails, onError runs instead and falls back to the database. The HUD
     * shown here is dismissed in onNext or onError.
     */
    private void zip() {
        MyApp.count = MyApp.count + 3;
        hud.show();
        Observable.zip(currentResponseObservable(), hourlyReponseObservable(), dailyReponseObservable(), result()).subscribe(new Observer<MyResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroy cancel the combined request.
                disposable.add(d);
            }

            @Override
            public void onNext(MyResult myResult) {


                if (activity == null) return;

                // A count below 1 means there is no entry 0 to read. The method stops the spinners
                // and returns before anything is written or shown.
                if (myResult.currentResponse.count < 1) {
                    hud.dismiss();
                    refreshLayout.setRefreshing(false);
                    return;
                }

                // Entry 0 is both saved and kept as mCurrent. Its coordinates are overwritten with
                // the page's own, so the database key matches the one loadData and the fetch
                // methods use.
                Current current = myResult.currentResponse.data.get(0);
                mCurrent = myResult.currentResponse.data.get(0);
                current.lat = location.getLat();
                current.lon = location.getLon();
                current.isCurrentLocation = isCurrentLocation;

                // When location has no name, a reverse lookup from the coordinates fills
                // city_name. If the lookup returns null, the name from the response stays.
                if (location.getName() == null) {
                    //current name
                    PlaceInfo placeInfo = Utils.getPlaceInfo(activity, location.getLat(), location.getLon());
                    if (placeInfo != null)
                        current.city_name = placeInfo.locality;
                } else {
                    current.city_name = location.getName();
                }

                // For the current location, the flagged row is first moved to the new coordinates
                // and name. Failures are ignored so the insert below still runs.
                if (isCurrentLocation) {
                    try {
                        DBHelpers.getAppDatabase(activity).dao().update(current.lat, current.lon, current.city_name, true);
                    } catch (Exception e) {
                    }

                }

                // A row id of -1 means no row was inserted, and the existing row is then updated
                // with the new values.
                long rowId = DBHelpers.getAppDatabase(activity).dao().insertCurrent(current);
                if (rowId == -1) {
                    DBHelpers.getAppDatabase(activity).dao().update(current);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateViewMain(current);
                    }
                });

                if (myResult.hourlyReponse != null) {
                    // copy uv and dew point from the current response's hourly json into matching hours
                    try {
                        // The outer loop walks the hours and the inner loop searches the JSON
                        // array for the same dt; a match copies uvi and dew_point and ends the
                        // inner search. Hours with no match keep their values, and a parse error
                        // stops the copying for all remaining hours and is only logged. Example:
                        // an hour with dt 3600 that matches JSON entry 2 takes that entry's uvi
                        // and dew_point.
                        JSONArray arr = new JSONArray(myResult.currentResponse.data.get(0).hourly_json);
                        for (int i = 0; i < myResult.hourlyReponse.data.size(); i++) {
                            for (int j = 0; j < arr.length(); j++) {
                                if (myResult.hourlyReponse.data.get(i).dt == arr.getJSONObject(j).getLong("dt")) {
                                    myResult.hourlyReponse.data.get(i).uv = arr.getJSONObject(j).getDouble("uvi");
                                    myResult.hourlyReponse.data.get(i).dewpt = arr.getJSONObject(j).getDouble("dew_point");
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The list is refilled before the chart and adapter updates so both see the
                    // new hours.
                    mHourlies.clear();
                    mHourlies.addAll(myResult.hourlyReponse.data);

                    updateRainChart(myResult.hourlyReponse);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    // Stamped with the page's coordinates before saving, so fetchHourlyDB finds
                    // the data under the same key.
                    myResult.hourlyReponse.lat = location.getLat();
                    myResult.hourlyReponse.lon = location.getLon();
                    DBHelpers.getAppDatabase(activity).dao().insertHourly(myResult.hourlyReponse);
                }

                if (myResult.dailyReponse != null) {
                    // A daily response with fewer than seven days is neither shown nor saved.
                    if (myResult.dailyReponse.data.size() >= 7) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateViewDaily(myResult.dailyReponse);
                            }
                        });

                        myResult.dailyReponse.lat = location.getLat();
                        myResult.dailyReponse.lon = location.getLon();
                        DBHelpers.getAppDatabase(activity).dao().insertDaily(myResult.dailyReponse);
                    }
                }
                // The refresh time is written only on success, so this is what marks the place as
                // fresh for loadData's age check.
                Prefs.write().content(Utils.hash(current.lat, current.lon), Calendar.getInstance().getTimeInMillis()).apply();
                // The label reads back the value just written, so the current-time default is not
                // used here.
                tvLastupdate.setText(String.format(Utils.getString(R.string.last_update), Utils.formatTime(Prefs.read().content(Utils.hash(current.lat, current.lon), Calendar.getInstance().getTimeInMillis()), "", "dd/MM HH:mm")));
                SettingActivity.showNotification(activity);
                EventBus.getDefault().postSticky(new EventInsertMyLocation("msg"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hud.dismiss();
                        if (refreshLayout.isRefreshing())
                            refreshLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On any failure of the three requests, the spinners stop and the page redraws
                // from the database. For the current location, location first takes the saved
                // row's coordinates, so later zip calls request those coordinates.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hud.dismiss();
                        if (refreshLayout.isRefreshing())
                            refreshLayout.setRefreshing(false);
                    }
                });
                if (isCurrentLocation) {
                    Current currentLocRow = DBHelpers.getAppDatabase(activity).dao().getCurrent(true);
                    if (currentLocRow != null) {
                        location.setLat(currentLocRow.lat);
                        location.setLon(currentLocRow.lon);
                    }
                }
                fetchMainDB();
                fetchDailyDB();
                fetchHourlyDB();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fills the header and detail tiles from one current row, converting each value to the unit
     * set in Prefs at call time. That is why a settings change only needs a redraw from the
     * database.
     */
    private void updateViewMain(Current current) {

        if (isCurrentLocation) {
            tvCityName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_location_on_24, 0, 0, 0);
        } else {
            tvCityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }
        // Shows the saved refresh time for these coordinates, or the current time when none is
        // saved.
        tvLastupdate.setText(String.format(Utils.getString(R.string.last_update), Utils.formatTime(Prefs.read().content(Utils.hash(current.lat, current.lon), Calendar.getInstance().getTimeInMillis()), "", "dd/MM HH:mm")));
        updateTime(current.timezone);
        tvCityName.setText(current.city_name);
        tvWindDir.setText(Utils.getWindDirString(current.wind_cdir));
        int unitWind = Prefs.read().content(Constant.SP_KEY_UNIT_WIND_SPD, 0);
        tvWindSpd.setText(String.format("%s " + Utils.getWindSpdUnitString(unitWind), Utils.formatDecimal(Utils.convertWindSpdUnit(unitWind, current.wind_spd), "0.00")));
        // The windmill image comes from the icon collection named in Prefs, with ICON_DEFAULT used
        // when no collection is set.
        ivWildmill.setImageResource(MyApp.iconCollections.get(Prefs.read().content(Constant.SP_KEY_ICON_COLLECTION, Constant.ICON_DEFAULT)).windmill);

        Utils.startAvdAnim(ivWildmill);
        // An app_temp of 9999 hides the feels-like text and viewFeeling2. The text is still set
        // below.
        if (current.app_temp != 9999) {
            tvApptemp.setVisibility(View.VISIBLE);
            viewFeeling2.setVisibility(View.VISIBLE);
        } else {
            tvApptemp.setVisibility(View.GONE);
            viewFeeling2.setVisibility(View.GONE);
        }
        int unitTemp = Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
        int unitVis = Prefs.read().content(Constant.SP_KEY_UNIT_VIS, 0);
        tvCurrentTemp.setText(String.format("%s" + "°", Utils.convertTempUnit(unitTemp, current.temp)));
        tvApptemp.setText(String.format(Utils.getString(R.string.feel_like) + "°", Utils.convertTempUnit(unitTemp, current.app_temp)));
        tvDewpoint.setText(String.format("%s" + "°", Utils.convertTempUnit(unitTemp, current.dewpt)));
        tvWeatherDes.setText(Utils.getWeatherDes().get(current.weather.code));
        tvVis.setText(String.format("%s " + Utils.getVisUnitString(unitVis), Utils.convertVisUnit(unitVis, current.vis)));
        // Pressure is rounded to a whole number; for example, 1013.6 is shown as "1014 mb".
        tvPres.setText(String.format("%s mb", Math.round(current.pres)));
        tvAqi.setText(String.format("(%s)", Utils.getAqiDetail2(current.aqi)[0]));
        tvAqi.setTextColor(Utils.getAqiColor2(activity, current.aqi));
        tvAqiDetail.setText("");
        // uv is rounded the same way for the number, its color and its range label; for example,
        // 5.5 becomes 6 for all three.
        tvUv.setText((int) Math.round(current.uv) + "");
        tvUv.setTextColor(Utils.getUVColor(activity, (int) Math.round(current.uv)));
        tvUvDetail.setText(String.format("(%s)", Utils.getUVRange((int) Math.round(current.uv))));
        tvHum.setText(Math.round(current.rh) + "%");
        // The coat hint compares the raw temp, before unit conversion, with TEMP_COAT.
        if (current.temp <= Constant.TEMP_COAT) {
            tvCoat.setVisibility(View.VISIBLE);
        } else {
            tvCoat.setVisibility(View.GONE);
        }
        // The icon is skipped while the fragment is detached, and pod selects its day or night
        // variant.
        if (isAdded())
            Utils.loadIcon(ivWeatherIcon, current.weather.code, current.pod);
    }

    /**
     * The date text and the TextClock both use the place's time zone, so the clock shows the local
     * time there rather than the device's.
     */
    private void updateTime(String timeZone) {
        tvDateToday.setText(Utils.getDateTodayString(timeZone));
        textClock.setTimeZone(timeZone);
    }


    /**
     * The sticky event is only consumed and removed, and no view changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEventUpdateLocFromService(EventUpdateLocFromService ev) {
        if (ev != null) {
            EventBus.getDefault().removeStickyEvent(EventUpdateLocFromService.class);
        }
    }

    /**
     * Replaces location with the searched place and fetches from the network right away. Because
     * the event is not sticky, only fragments registered when it is posted receive it.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onGetEventSearchLocation(EventSearchLocation ev) {
        if (ev != null) {
            location = ev.location;
            zip();
        }
    }

    /**
     * Sticky, so a page stopped behind the settings screens redraws when it starts again. A page
     * that has shown data redraws it from the database in the current units and icon set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEventUpdateSetting(EventUpdateSetting ev) {
        // The redraw happens only after some current data has been shown; before that, the event
        // has no effect.
        if (ev != null && mCurrent != null) {
            fetchMainDB();
            fetchDailyDB();
            fetchHourlyDB();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events arrive only while the fragment
        // is started. Sticky events posted while it was stopped arrive on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each detail click logs an event. Unless the VIP flag is set, it then passes the navigation
     * to showInterstitialAd as a callback; with the flag set, the screen opens directly.
     */
    @OnClick(R.id.view_hourly_detail)
    public void onClickHourlyDetail() {
        Utils.logEvent(requireActivity(), "click_hourly_detail");
        //接入插页
        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                gotoHourlyAct();
            });
        } else {
            gotoHourlyAct();
        }

    }

    @OnClick(R.id.viewAqi)
    public void onClickAqiDetail() {
        Utils.logEvent(requireActivity(), "click_aqi_detail");
        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                gotoAqiDetailAct();
            });
        } else {
            gotoAqiDetailAct();
        }
    }

    /**
     * Without a loaded current row there are no coordinates or AQI to pass, so no screen opens.
     */
    void gotoAqiDetailAct() {
        if (mCurrent == null) return;
        startActivity(new Intent(activity, AqiDetailActivity.class)
                .putExtra("lat", mCurrent.lat)
                .putExtra("lon", mCurrent.lon)
                .putExtra("aqi", mCurrent.aqi));
    }

    void gotoDailyAct() {
        // The list object itself is passed as an extra, so if no daily data has loaded the screen
        // receives an empty list.
        startActivity(new Intent(activity, DailyDetailActivity.class).putExtra("list", mDailies));
    }

    void gotoHourlyAct() {
        startActivity(new Intent(activity, HourlyDetailActivity.class).putExtra("list", mHourlies));
    }

    @OnClick(R.id.view_daily_detail)
    public void onClickDailyDetail() {
        Utils.logEvent(requireActivity(), "click_daily_detail");

        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                gotoDailyAct();
            });
        } else {
            gotoDailyAct();
        }


    }

    @OnClick(R.id.container_radar)
    public void onClickRadar() {
        Utils.logEvent(requireActivity(), "click_radar");

        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                gotoRadarAct();
            });
        } else {
            gotoRadarAct();
        }
    }

    /**
     * Like the AQI screen, the radar screen needs mCurrent's coordinates and does not open without
     * them.
     */
    private void gotoRadarAct() {
        if (mCurrent == null) return;

        startActivity(new Intent(requireActivity(), RadarActivity.class).putExtra("lat", mCurrent.lat).putExtra("lon", mCurrent.lon));
    }

    @OnClick(R.id.viewUV)
    public void onClickUV() {
        Utils.logEvent(requireActivity(), "click_uv");

        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                goChartAct("uv");
            });
        } else {
            goChartAct("uv");
        }
    }

    @OnClick(R.id.viewHum)
    public void onClickHum() {
        Utils.logEvent(requireActivity(), "click_hum");

        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                goChartAct("hum");
            });
        } else {
            goChartAct("hum");
        }
    }

    @OnClick(R.id.viewVis)
    public void onClickVis() {
        Utils.logEvent(requireActivity(), "click_vis");

        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                goChartAct("vis");
            });
        } else {
            goChartAct("vis");
        }
    }

    @OnClick(R.id.viewDewpoint)
    public void onClickDewpoint() {
        Utils.logEvent(requireActivity(), "click_dewpoint");

        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                goChartAct("dewpoint");
            });
        } else {
            goChartAct("dewpoint");
        }
    }

    @OnClick(R.id.viewPress)
    public void onClickPress() {
        Utils.logEvent(requireActivity(), "click_press");

        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                goChartAct("press");
            });
        } else {
            goChartAct("press");
        }
    }

    @OnClick(R.id.container_wind)
    public void onClickWind() {
        Utils.logEvent(requireActivity(), "click_wind");

        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            IntersManager.getSharedInstance().showInterstitialAd(() -> {
                goChartAct("wind");
            });
        } else {
            goChartAct("wind");
        }
    }

    /**
     * type tells ChartActivity which measure to plot from the hourly list. mHourlies is null only
     * before onCreateView has run.
     */
    private void goChartAct(String type) {
        if (mHourlies == null) return;
        startActivity(new Intent(activity, ChartActivity.class).putExtra("hourlies", mHourlies).putExtra("type", type));
    }
}
