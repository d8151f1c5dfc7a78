/*
 * A RecyclerView adapter that lists Suggest entries, splitting each row's text at its first comma
 * into a title and a detail line. It reads the list it was given directly, so the owner changes
 * that list and then calls notifyDataSetChanged. A tap on a row hands the Suggest bound to it to
 * OnClickItemListenner.
 */
package com.ixrefen.weather365.arcgis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.weather365.databinding.ViewItemArcgisBinding;

import java.util.ArrayList;

public class MyArggisAdapter extends RecyclerView.Adapter<MyArggisAdapter.ViewHolder> {

    private ArrayList<Suggest> suggests;
    private Context context;
    private OnClickItemListenner listenner;

    public MyArggisAdapter(Context context, ArrayList<Suggest> suggests, OnClickItemListenner listenner) {
        this.context = context;
        this.suggests = suggests;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewItemArcgisBinding binding = ViewItemArcgisBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // holder.item is reset on every bind, so a recycled row reports the suggestion it
        // currently shows.
        holder.item = suggests.get(position);
        // "Paris, Île-de-France, FRA" shows "Paris" as the title and "Île-de-France, FRA" as the
        // detail. Text with no comma hides the detail line. Visibility is set in both branches
        // because holders are reused across rows.
        if (holder.item.text.contains(",")) {
            int commaIndex = holder.item.text.indexOf(",", 0);
            String text = holder.item.text.substring(0, commaIndex).trim();
            String textDetail = holder.item.text.substring(commaIndex + 1).trim();
            holder.binding.text.setText(text);
            holder.binding.textDetail.setVisibility(View.VISIBLE);
            holder.binding.textDetail.setText(textDetail);
        } else {
            holder.binding.text.setText(holder.item.text);
            holder.binding.textDetail.setVisibility(View.GONE);
        }


        // The listener reads holder.item at click time instead of capturing position, so it
        // follows later rebinds.
        holder.itemView.setOnClickListener(v -> {
            listenner.onClickItem(holder.item);

        });
    }

    @Override
    public int getItemCount() {
        return suggests.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ViewItemArcgisBinding binding;
        private Suggest item;

        public ViewHolder(ViewItemArcgisBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickItemListenner {
        void onClickItem(Suggest suggest);
    }
}
