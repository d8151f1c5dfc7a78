/*
 * Shows the "list" extra's Daily entries in a RecyclerView added into the content layout over the
 * wallpaper. Each row's temperature, wind and rain are converted with unit indexes read from Prefs
 * on every bind, so a changed unit shows on the next bind. DailyDetailAdapter keeps the list it is
 * given and fills one ViewItemDailyDetailBinding per row.
 */
package com.ixrefen.weather365.daily.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.weather365.R;
import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.databinding.ActivityDailyDetailBinding;
import com.ixrefen.weather365.databinding.ContentDailyDetailBinding;
import com.ixrefen.weather365.databinding.FragmentDailyDetailListBinding;
import com.ixrefen.weather365.databinding.ViewItemDailyDetailBinding;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * The days of the "list" extra, one row each, in the units chosen in the unit settings.
 */
public class DailyDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDailyDetailBinding binding = ActivityDailyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content layout is the first child of the activity root.
        ContentDailyDetailBinding content = ContentDailyDetailBinding.bind(binding.getRoot().getChildAt(0));

        Utils.showWallpaper(this, content.ivBG, content.viewCover);
        // VIP users get the ad slot hidden directly, and other users have it handled by
        // NativeManager.
        if (!Prefs.read().content(Constant.SP_KEY_VIP_VERSION, false))
            new NativeManager(this).refreshAdMedium(content.adView, isDestroyed(), isFinishing(), isChangingConfigurations(), null, false);
        else content.adView.setVisibility(View.GONE);

        // The list goes above the background and cover, below the ad slot.
        FragmentDailyDetailListBinding list = FragmentDailyDetailListBinding.inflate(getLayoutInflater(), content.getRoot(), false);
        list.list.setLayoutManager(new LinearLayoutManager(this));
        // The extra must be an ArrayList of Daily, in the order the days are shown.
        list.list.setAdapter(new DailyDetailAdapter((ArrayList<Daily>) getIntent().getSerializableExtra("list")));
        // Index 2 needs the content root to already hold at least two children. addView rejects an
        // index past the child count.
        content.getRoot().addView(list.getRoot(), 2);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    static class DailyDetailAdapter extends RecyclerView.Adapter<DailyDetailAdapter.ViewHolder> {
        private final ArrayList<Daily> mValues;

        DailyDetailAdapter(ArrayList<Daily> items) {
            // The adapter keeps the given list and reads it on each bind and count.
            mValues = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ViewItemDailyDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Daily item = mValues.get(position);
            ViewItemDailyDetailBinding b = holder.binding;
            // All three unit indexes default to 0 when never set.
            int unitTemp = Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
            int unitWind = Prefs.read().content(Constant.SP_KEY_UNIT_WIND_SPD, 0);
            int unitRain = Prefs.read().content(Constant.SP_KEY_UNIT_RAIN, 0);
            b.tvDate.setText(Utils.getDayOfWeekStringF(item.datetime, "yyyy-MM-dd"));
            // The large temperature is the day's maximum. The smaller text shows max then min.
            b.tvTemp.setText(String.format("%s°", Utils.convertTempUnit(unitTemp, item.max_temp)));
            b.tvMinmaxTemp.setText(String.format("%s°/%s°", Utils.convertTempUnit(unitTemp, item.max_temp), Utils.convertTempUnit(unitTemp, item.min_temp)));
            b.tvWeatherDes.setText(Utils.getWeatherDes().get(item.weather.code));
            // The same "d" is passed for every day's icon.
            Utils.loadIcon(b.ivWeatherIcon, item.weather.code, "d");
            // pop is already a whole percent, and %% prints the percent sign.
            b.tvPop.setText(String.format("%s: %s%%", Utils.getString(R.string.pop), item.pop));
            // The pattern "0.##" keeps up to two decimals, so 1.256 shows as 1.26 and 2.0 as 2.
            b.tvPrecip.setText(String.format("%s %s", Utils.formatDecimal(Utils.convertRainUnit(unitRain, item.precip), "0.##"), Utils.getRainUnitString(unitRain)));
            // Humidity is rounded to a whole percent, so 67.6 shows as 68.
            b.tvHum.setText(String.format("%s: %s%%", Utils.getString(R.string.hum), Math.round(item.rh)));
            // The daily forecast carries no UV index, so the row has none to show.
            b.tvUV.setVisibility(View.GONE);
            // The unit string is joined into the format pattern. The speed keeps two decimals, so
            // 3.5 shows as 3.50.
            b.tvWind.setText(String.format("%s %s " + Utils.getWindSpdUnitString(unitWind), Utils.getWindDirString(item.wind_cdir), Utils.formatDecimal(Utils.convertWindSpdUnit(unitWind, item.wind_spd), "0.00")));
            // The list carries no time zone, so sunrise and sunset are shown in the device's zone.
            b.tvSun.setText(String.format("%s - %s", Utils.formatTime(item.sunrise_ts * 1000L, "", "HH:mm"), Utils.formatTime(item.sunset_ts * 1000L, "", "HH:mm")));
            // Cloud cover is rounded to a whole percent, so 45.5 shows as 46.
            b.tvClouds.setText(String.format("Clouds: %s%%", Math.round(item.clouds)));
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Holds the row binding so onBindViewHolder can reach its views without lookups.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final ViewItemDailyDetailBinding binding;

            ViewHolder(ViewItemDailyDetailBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
