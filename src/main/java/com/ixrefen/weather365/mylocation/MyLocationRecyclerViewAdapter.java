/*
 * Shows the saved places (Current rows) as list items with city, temperature in the stored unit,
 * description and icon, each on a background that cycles through MyApp.arrBgItemCity. It holds the
 * caller's list by reference and edits it directly. Delete removes a place from the list and the
 * database and posts an event carrying the removed place and its old position. ItemTouchListener
 * calls onMove during a drag and onClearView when the drag ends, at which point the whole Current
 * table is rewritten from the list. A tap reports the adapter position to the listener.
 */
package com.ixrefen.weather365.mylocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.databinding.ViewItemMyLocationBinding;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.eventbus.EventDeleteLocation;
import com.ixrefen.weather365.eventbus.EventSwapViewPager;
import com.ixrefen.weather365.main.MyApp;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The saved places, in the order of the pager's pages. A drag (ItemTouchListener) posts
 * EventSwapViewPager for each move and stores the new order when it ends; ivMore deletes the
 * place and posts EventDeleteLocation.
 */
public class MyLocationRecyclerViewAdapter extends RecyclerView.Adapter<MyLocationRecyclerViewAdapter.ViewHolder>
        implements ItemTouchListener.OnClearViewListenner {
    private final Context context;
    private final List<Current> data;
    private final OnClickItemListenner listenner;

    public interface OnClickItemListenner {
        void onClickItem(int position);
    }

    public MyLocationRecyclerViewAdapter(Context context, List<Current> data, OnClickItemListenner listenner) {
        this.context = context;
        this.data = data;
        this.listenner = listenner;
    }

    public List<Current> getData() {
        return data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewItemMyLocationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Current item = data.get(position);
        int unitTemp = Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
        // Backgrounds cycle by position: with three backgrounds, position 4 gets the one at index
        // 1.
        holder.itemView.setBackgroundResource(MyApp.arrBgItemCity[position % MyApp.arrBgItemCity.length]);
        holder.binding.tvCityName.setText(item.city_name);
        holder.binding.tvTemp.setText(String.format("%s°", Utils.convertTempUnit(unitTemp, item.temp)));
        holder.binding.tvWeatherDes.setText(Utils.getWeatherDes().get(item.weather.code));
        Utils.loadIcon(holder.binding.ivWeatherIcon, item.weather.code, item.pod);
        // The position is read when the click happens, so it stays right after earlier rows have
        // been removed or moved.
        holder.itemView.setOnClickListener(v -> listenner.onClickItem(holder.getAdapterPosition()));
        holder.binding.ivMore.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // The row is removed from the list first, so that the count matches when
            // notifyItemRemoved runs; the database row is then deleted by its lat and lon key.
            Current removed = data.remove(pos);
            DBHelpers.getAppDatabase(context).dao().deleteCurrent(removed.lat, removed.lon);
            notifyItemRemoved(pos);
            // The old position goes with the event so that subscribers can drop the matching page.
            EventBus.getDefault().post(new EventDeleteLocation(removed, pos));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onMove(int fromPos, int toPos) {
        // This method only posts the move; it does not reorder data itself.
        EventBus.getDefault().post(new EventSwapViewPager(fromPos, toPos));
    }

    /** getAllCurrent returns rows in insertion order, so rewriting the rows keeps the new order. */
    @Override
    public void onClearView() {
        DBHelpers.getAppDatabase(context).dao().deleteAllCurrent();
        // Inserts every Current still in data, after any deletions, so the table ends up holding
        // exactly the list's places in its order.
        DBHelpers.getAppDatabase(context).dao().insertAllCurrents(data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewItemMyLocationBinding binding;

        ViewHolder(ViewItemMyLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
