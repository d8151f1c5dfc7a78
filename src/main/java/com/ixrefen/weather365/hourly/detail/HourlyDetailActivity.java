/*
 * Shows an hour-by-hour detail list for the Hourly list passed in the "list" extra. onCreate sets
 * the wallpaper and loads a medium native ad unless the VIP flag is set. It then flattens the
 * hours into one list in which a weekday-name String comes before each run of hours that share a
 * date, and adds a RecyclerView for that list to the content layout. HourlyDetailAdapter tells the
 * two kinds of entry apart by their type and reads the temperature, wind and rain units from
 * preferences on each bind.
 */
package com.ixrefen.weather365.hourly.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrefen.weather365.R;
import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.databinding.ActivityHourlyDetailBinding;
import com.ixrefen.weather365.databinding.ContentHourlyDetailBinding;
import com.ixrefen.weather365.databinding.ViewItemHourlyDetailBinding;
import com.ixrefen.weather365.databinding.ViewItemHourlyDetailTitleBinding;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * The hours of the "list" extra, one row each, under a header row for each day, in the units
 * chosen in the unit settings.
 */
public class HourlyDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHourlyDetailBinding binding = ActivityHourlyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content layout is the activity root's first child, so it is bound from that child
        // rather than through the activity binding.
        ContentHourlyDetailBinding content = ContentHourlyDetailBinding.bind(binding.getRoot().getChildAt(0));

        Utils.showWallpaper(this, content.ivBG, content.viewCover);
        if (!Prefs.read().content(Constant.SP_KEY_VIP_VERSION, false))
            new NativeManager(this).refreshAdMedium(content.adView, isDestroyed(), isFinishing(), isChangingConfigurations(), null, false);
        else content.adView.setVisibility(View.GONE);

        // Each day's hours are preceded by a header naming the day.
        ArrayList<Object> items = new ArrayList<>();
        // day holds the date of the last header. A header is added whenever an hour's date differs
        // from it, so the dates A, A, B give header A, hour, hour, header B, hour.
        String day = "";
        // The cast is unchecked: the extra must be a serialized ArrayList of Hourly, or the loop
        // fails with a ClassCastException.
        for (Hourly hourly : (ArrayList<Hourly>) getIntent().getSerializableExtra("list")) {
            if (!hourly.datetime.equals(day)) {
                day = hourly.datetime;
                // The header text is the weekday name derived from the date, which is parsed as
                // yyyy-MM-dd.
                items.add(Utils.getDayOfWeekStringF(day, "yyyy-MM-dd"));
            }
            items.add(hourly);
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new HourlyDetailAdapter(items));
        // Inserted at index 2, after the content layout's first two children, so the list is drawn
        // above them and below any later children.
        content.getRoot().addView(list, 2, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that its inflation interceptors apply to every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * A String item is a day header (view_item_hourly_detail_title), an Hourly item an hour row.
     */
    static class HourlyDetailAdapter extends RecyclerView.Adapter<HourlyDetailAdapter.ViewHolder> {
        private final ArrayList<Object> mValues;

        HourlyDetailAdapter(ArrayList<Object> items) {
            mValues = items;
        }

        @Override
        public int getItemViewType(int position) {
            // 0 marks a header and 1 an hour row; onCreateViewHolder and onBindViewHolder rely on
            // this same String test.
            return mValues.get(position) instanceof String ? 0 : 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The holder keeps the binding only as a ViewBinding, so onBindViewHolder casts it
            // back using the same instanceof test.
            return new ViewHolder(viewType == 0 ? ViewItemHourlyDetailTitleBinding.inflate(inflater, parent, false)
                    : ViewItemHourlyDetailBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (mValues.get(position) instanceof String) {
                ((ViewItemHourlyDetailTitleBinding) holder.binding).tvTime.setText((String) mValues.get(position));
                return;
            }
            Hourly item = (Hourly) mValues.get(position);
            ViewItemHourlyDetailBinding b = (ViewItemHourlyDetailBinding) holder.binding;
            // All three units default to 0 and are read again for every row.
            int unitTemp = Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
            int unitWind = Prefs.read().content(Constant.SP_KEY_UNIT_WIND_SPD, 0);
            int unitRain = Prefs.read().content(Constant.SP_KEY_UNIT_RAIN, 0);
            b.tvTime.setText(Utils.formatTime(item.timestamp_local, "", "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));
            b.tvTemp.setText(String.format("%s°", Utils.convertTempUnit(unitTemp, item.temp)));
            b.tvWeatherDes.setText(Utils.getWeatherDes().get(item.weather.code));
            Utils.loadIcon(b.ivWeatherIcon, item.weather.code, item.pod);
            b.tvPop.setText(String.format("%s: %s%%", Utils.getString(R.string.pop), item.pop));
            // The converted rain amount keeps at most two decimals, so 1.5 shows as "1.5" and 2.0
            // as "2".
            b.tvPrecip.setText(String.format("%s %s", Utils.formatDecimal(Utils.convertRainUnit(unitRain, item.precip), "0.##"), Utils.getRainUnitString(unitRain)));
            b.tvHum.setText(String.format("%s: %s%%", Utils.getString(R.string.hum), Math.round(item.rh)));
            // UV is rounded once for the shown number and again, as an int, to pick its range
            // label.
            b.tvUV.setText(String.format("%s: %s (%s)", Utils.getString(R.string.uv), Math.round(item.uv), Utils.getUVRange((int) Math.round(item.uv))));
            // Direction comes first, then the converted speed with exactly two decimals (3.5 shows
            // as "3.50"), then the unit text.
            b.tvWind.setText(String.format("%s %s " + Utils.getWindSpdUnitString(unitWind), Utils.getWindDirString(item.wind_cdir), Utils.formatDecimal(Utils.convertWindSpdUnit(unitWind, item.wind_spd), "0.00")));
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ViewBinding binding;

            ViewHolder(ViewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
