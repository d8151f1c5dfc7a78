/*
 * Lets the user pick an icon set. onCreate places a RecyclerView between the toolbar and the ad
 * slot and loads a small native ad unless the VIP flag is set. The adapter reads
 * MyApp.iconCollections for both the row count and each row's icons, and compares the stored index
 * to show the check. A tap writes the new index, rebinds every row so the check moves, and posts a
 * sticky EventUpdateSetting. The stored value is a row position, so the order of iconCollections
 * decides what a saved value means.
 */
package com.ixrefen.weather365.icon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.databinding.ActivityIconCollectionBinding;
import com.ixrefen.weather365.databinding.ViewItemIconCollectionBinding;
import com.ixrefen.weather365.eventbus.EventUpdateSetting;
import com.ixrefen.weather365.main.MyApp;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the icon sets of MyApp.iconCollections, one row each. A tap stores the row's index under
 * SP_KEY_ICON_COLLECTION and moves the check to it.
 */
public class IconCollectionActivity extends AppCompatActivity {
    private ActivityIconCollectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIconCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar here is the
        // toolbar and is not null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The layout holds only the toolbar and the ad slot, so the list goes in between them.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new IconCollectionAdapter());
        ((LinearLayout) binding.adView.getParent()).addView(list, 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (!Prefs.read().content(Constant.SP_KEY_VIP_VERSION, false)) {
            // The list is already in place, so the ad is loaded after the layout is complete.
            new NativeManager(this).refreshAdSmall(binding.adView, isDestroyed(), isFinishing(), isChangingConfigurations(), null);
        } else {
            binding.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back. The method returns true for every item, marking each one
            // as handled.
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    class IconCollectionAdapter extends RecyclerView.Adapter<IconCollectionAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ViewItemIconCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IconCollection item = MyApp.iconCollections.get(position);
            Utils.loadIcon(holder.binding.icon1, item.clearDay);
            Utils.loadIcon(holder.binding.icon2, item.clearNight);
            Utils.loadIcon(holder.binding.icon3, item.stormDay);
            Utils.loadIcon(holder.binding.icon4, item.stormNight);
            Utils.loadIcon(holder.binding.icon5, item.windmill);
            // The stored index defaults to ICON_DEFAULT. Rows other than the selected one use
            // INVISIBLE rather than GONE, so the check keeps its space and every row stays
            // aligned.
            int selected = Prefs.read().content(Constant.SP_KEY_ICON_COLLECTION, Constant.ICON_DEFAULT);
            holder.binding.check.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens rather than captured at bind time, so
                // it is right for the row as it stands then.
                Prefs.write().content(Constant.SP_KEY_ICON_COLLECTION, holder.getAdapterPosition()).apply();
                // A full rebind is needed because both the old row and the new row change their
                // check.
                notifyDataSetChanged();
                // The open weather pages redraw their icons from the new set.
                EventBus.getDefault().postSticky(new EventUpdateSetting());
            });
        }

        @Override
        public int getItemCount() {
            return MyApp.iconCollections.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ViewItemIconCollectionBinding binding;

            ViewHolder(ViewItemIconCollectionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
