/*
 * Shows a seven-day forecast for one location, taken from the local database. newInstance puts the
 * location in the fragment arguments, and onCreate reads it back. onCreateView inflates the
 * layout, lets ButterKnife fill the view fields, and gathers them into per-kind arrays indexed by
 * day. It then calls fetchData, which fills those arrays' views and the temperature chart from the
 * stored daily response.
 */
package com.ixrefen.weather365.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kaku.wcv.WeatherChartView;
import com.ixrefen.weather365.BaseFragment;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Location;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;

public class DailyFragmentV2 extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_LOCATION = "param1";
    /**
     * Argument keys shared by newInstance when writing the bundle and onCreate when reading it;
     * the two must match for the values to come back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; fetchData uses its latitude and longitude as the
     * database lookup key.
     */
    private Location mLocation;
    private String mParam2;
    /**
     * The view fields are package-private so the generated binder in the same package can assign
     * them directly.
     */
    WeatherChartView mCharView;

    TextView tvDate1;
    TextView tvDate11;
    ImageView ivWeatherIcon1;
    TextView tvRainPercent1;

    TextView tvDate2;
    TextView tvDate22;
    ImageView ivWeatherIcon2;
    TextView tvRainPercent2;

    TextView tvDate3;
    TextView tvDate33;
    ImageView ivWeatherIcon3;
    TextView tvRainPercent3;

    TextView tvDate4;
    TextView tvDate44;
    ImageView ivWeatherIcon4;
    TextView tvRainPercent4;

    TextView tvDate5;
    TextView tvDate55;
    ImageView ivWeatherIcon5;
    TextView tvRainPercent5;

    TextView tvDate6;
    TextView tvDate66;
    ImageView ivWeatherIcon6;
    TextView tvRainPercent6;

    TextView tvDate7;
    TextView tvDate77;
    ImageView ivWeatherIcon7;
    TextView tvRainPercent7;

    /**
     * One slot per day, index 0 through 6, filled by fetchData in whole degrees and then handed to
     * the chart.
     */
    private int[] mTempMaxArr = new int[7];
    private int[] mTempMinArr = new int[7];
    /**
     * These starting arrays hold only nulls; onCreateView replaces them with arrays of the bound
     * views.
     */
    private TextView[] mDateOfWeekStringArr = new TextView[7];
    private TextView[] mDateOfWeekArr = new TextView[7];
    private ImageView[] mIconArr = new ImageView[7];
    private TextView[] mRainPercentArr = new TextView[7];


    public DailyFragmentV2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param location Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DailyFragmentV2.
     */
    public static DailyFragmentV2 newInstance(Location location, String param2) {
        DailyFragmentV2 fragment = new DailyFragmentV2();
        Bundle args = new Bundle();
        // Values go into the arguments bundle rather than straight into fields, so onCreate can
        // read them back from the same place.
        args.putParcelable(ARG_LOCATION, location);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments (for example, built with the empty constructor), mLocation and mParam2
        // stay null.
        if (getArguments() != null) {
            mLocation = getArguments().getParcelable(ARG_LOCATION);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_daily_v2, container, false);
        // Binding has to come before the arrays below, because they copy the field references at
        // this moment, and before binding every field is null.
        ButterKnife.bind(this, view);

        // Position i in each of the four arrays is the same forecast day, so the loop in fetchData
        // can fill one day's views with a single index.
        mDateOfWeekStringArr = new TextView[]{tvDate1, tvDate2, tvDate3, tvDate4, tvDate5, tvDate6, tvDate7};
        mDateOfWeekArr = new TextView[]{tvDate11, tvDate22, tvDate33, tvDate44, tvDate55, tvDate66, tvDate77};
        mIconArr = new ImageView[]{ivWeatherIcon1, ivWeatherIcon2, ivWeatherIcon3, ivWeatherIcon4, ivWeatherIcon5, ivWeatherIcon6, ivWeatherIcon7};
        mRainPercentArr = new TextView[]{tvRainPercent1, tvRainPercent2, tvRainPercent3, tvRainPercent4, tvRainPercent5, tvRainPercent6, tvRainPercent7};

        // The data load runs synchronously during view creation, so the views are filled before
        // the view is returned.
        fetchData();
        return view;
    }

    private void fetchData() {
        // activity comes from BaseFragment; without it there is no context for the database, so
        // the views keep their layout defaults.
        if (activity == null) {return;}
        DailyReponse dailyReponse = DBHelpers.getAppDatabase(activity).dao().getDaily(mLocation.getLat(), mLocation.getLon());
        // Fewer than seven stored days leaves every view unfilled rather than filling it partly;
        // days beyond the seventh are ignored.
        if (dailyReponse == null || dailyReponse.data.size() < 7) return;
        // The temperature unit preference falls back to 0 when it has never been saved.
        int unitTemp = Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
        for (int i = 0; i < 7; i++) {
            Daily dailyItem = dailyReponse.data.get(i);
            // The cast to int truncates toward zero after the unit conversion, so 21.7 becomes 21
            // and -3.6 becomes -3.
            mTempMaxArr[i] = (int) Utils.convertTempUnit(unitTemp, dailyItem.max_temp);
            mTempMinArr[i] = (int) Utils.convertTempUnit(unitTemp, dailyItem.min_temp);
            mDateOfWeekStringArr[i].setText(Utils.getDayOfWeekStringShort(dailyItem.datetime, dailyReponse.timezone));
            mDateOfWeekArr[i].setText(Utils.getDateShort(dailyItem.datetime, dailyReponse.timezone));
            Utils.loadIcon(mIconArr[i], dailyItem.weather.code, "d");
            // Any nonzero chance is shown at full opacity, and a zero chance is dimmed to half;
            // for example, pop 0 shows "0%" at alpha 0.5, while pop 20 shows "20%" at alpha 1.
            mRainPercentArr[i].setAlpha(dailyItem.pop > 0 ? 1 : 0.5f);
            mRainPercentArr[i].setText(dailyItem.pop + "%");
        }
        // Both temperature arrays are set before invalidate, so the chart redraws once with the
        // max and min series for the same seven days.
        mCharView.setTempDay(mTempMaxArr);
        mCharView.setTempNight(mTempMinArr);
        mCharView.invalidate();
    }
}
