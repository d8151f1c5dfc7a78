/*
 * Binds each Hourly of the given list to a row: the time is cut from the local timestamp to hours
 * and minutes, the icon is chosen from the weather code and the day or night part, the temperature
 * is converted to the stored unit, and the rain chance is shown as a percent. The list is held by
 * reference, so whoever refills it must call a notify method for the rows to change.
 */
package com.ixrefen.weather365.hourly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.databinding.ViewItemHourlyBinding;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;

import java.util.ArrayList;

/**
 * The weather page's hourly strip: time, icon, temperature in the chosen unit and chance of rain.
 * It shows the list instance it was given, which the page refills.
 */
public class MyHourlyRecyclerViewAdapter extends RecyclerView.Adapter<MyHourlyRecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Hourly> mValues;

    public MyHourlyRecyclerViewAdapter(Context context, ArrayList<Hourly> items) {
        this.context = context;
        this.mValues = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewItemHourlyBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Hourly item = mValues.get(position);
        // The unit is read on every bind, with 0 as the default, so a changed setting appears as
        // rows are rebound.
        int unitTemp = Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
        // A timestamp whose time part is 14:00:00 is parsed with the full ISO-style pattern and
        // shown as "14:00".
        holder.binding.tvTime.setText(Utils.formatTime(item.timestamp_local, "", "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));
        Utils.loadIcon(holder.binding.ivWeatherIcon, item.weather.code, item.pod);
        holder.binding.tvTemp.setText(String.format("%s°", Utils.convertTempUnit(unitTemp, item.temp)));
        // %% prints a literal percent sign, so a pop of 40 shows as "40%".
        holder.binding.tvRainPercent.setText(String.format("%s%%", item.pop));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewItemHourlyBinding binding;

        ViewHolder(ViewItemHourlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
