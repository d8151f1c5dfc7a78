/*
 * Turns each Hourly of the "hourlies" extra into one bar, whose x is its list index and whose axis
 * label is its local hour, and styles the chart white over the wallpaper. valueOf and unit switch
 * on the same "type" string, so the bar values and the legend's unit match case by case. Any type
 * outside the five named ones falls to wind speed. The unit indexes come from Prefs, defaulting to
 * 0.
 */
package com.ixrefen.weather365.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.databinding.ActivityChartBinding;
import com.ixrefen.weather365.databinding.ContentChartBinding;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * A bar chart over the hours of the "hourlies" extra of the value the "type" extra names (uv, hum,
 * vis, dewpoint, press or wind), in the units chosen in the unit settings, with the hours as labels.
 */
public class ChartActivity extends AppCompatActivity {

    /**
     * This is set before the loop, because valueOf and unit both switch on it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChartBinding binding = ActivityChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists. The up
        // arrow is handled in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The content views are bound from the parent of viewChart, which is the included content
        // layout's root.
        ContentChartBinding content = ContentChartBinding.bind((View) findViewById(R.id.viewChart).getParent());

        Utils.showWallpaper(this, content.ivBG, content.viewCover);
        // The VIP preference decides who handles the ad slot: NativeManager for other users, or a
        // direct hide for VIP users.
        if (!Prefs.read().content(Constant.SP_KEY_VIP_VERSION, false))
            new NativeManager(this).refreshAdMedium(content.myTemplate, isDestroyed(), isFinishing(), isChangingConfigurations(), null, false);
        else content.myTemplate.setVisibility(View.GONE);

        type = getIntent().getStringExtra("type");
        ArrayList<BarEntry> yAxis = new ArrayList<>();
        ArrayList<String> xAxisLables = new ArrayList<>();
        // The extra must be an ArrayList of Hourly, and its order is the bar order.
        for (Hourly o : (ArrayList<Hourly>) getIntent().getSerializableExtra("hourlies")) {
            // Each label is timestamp_local reformatted from the full local timestamp pattern to
            // HH:mm, so a value ending T14:00:00 becomes 14:00.
            xAxisLables.add(Utils.formatTime(o.timestamp_local, "", "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));
            // yAxis.size() is read before the add, so the bars take x = 0, 1, 2 and so on,
            // matching the indexes in xAxisLables that the formatter reads.
            yAxis.add(new BarEntry(yAxis.size(), (float) valueOf(o)));
        }
        // The unit is the data set's label, shown in the legend.
        BarDataSet set1 = new BarDataSet(yAxis, unit());
        set1.setColors(getResources().getColor(R.color.light_blue_600));

        content.barChart.getDescription().setEnabled(false);
        content.barChart.setDrawGridBackground(false);
        // Only the left axis is drawn, in white like the x axis and the legend.
        content.barChart.getAxisRight().setEnabled(false);
        content.barChart.getAxisLeft().setTextColor(getResources().getColor(R.color.white));
        content.barChart.getXAxis().setTextColor(getResources().getColor(R.color.white));
        content.barChart.getLegend().setTextColor(getResources().getColor(R.color.white));
        content.barChart.getXAxis().setDrawGridLines(false);
        content.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        content.barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // value is a bar x position, used directly as the label index.
                return xAxisLables.get((int) value);
            }
        });
        content.barChart.setData(new BarData(set1));
        // invalidate redraws the chart with the data just set.
        content.barChart.invalidate();
    }

    /** The Hourly field the type names, converted to the chosen unit. */
    private double valueOf(Hourly o) {
        // For example, "vis" with SP_KEY_UNIT_VIS at its default 0 returns Utils.convertVisUnit(0,
        // o.vis). "uv", "hum" and "press" return the raw field.
        switch (type) {
            case "uv":
                return o.uv;
            case "hum":
                return o.rh;
            case "vis":
                return Utils.convertVisUnit(Prefs.read().content(Constant.SP_KEY_UNIT_VIS, 0), o.vis);
            case "dewpoint":
                return Utils.convertTempUnit(Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0), o.dewpt);
            case "press":
                return o.pres;
            default:
                // This covers "wind" and any type string not listed above.
                return Utils.convertWindSpdUnit(Prefs.read().content(Constant.SP_KEY_UNIT_WIND_SPD, 0), o.wind_spd);
        }
    }

    /**
     * Each case must stay in step with valueOf, since this label names the unit of those values.
     */
    private String unit() {
        switch (type) {
            case "uv":
                return "UV";
            case "hum":
                return "%";
            case "vis":
                return Utils.getVisUnitString(Prefs.read().content(Constant.SP_KEY_UNIT_VIS, 0));
            case "dewpoint":
                return Utils.getTempUnitString(Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0));
            case "press":
                return "mb";
            default:
                return Utils.getWindSpdUnitString(Prefs.read().content(Constant.SP_KEY_UNIT_WIND_SPD, 0));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
