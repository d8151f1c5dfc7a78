/*
 * Lists the asset names once in onCreate and builds the grid in code beside the ad slot from the
 * layout. WallpaperAdapter binds each name to a Glide load and sends taps to onPickWallpaper,
 * which saves the name, posts it and then opens the blur sheet. The name list is shared by the
 * adapter and the click handler, and it is filled before the adapter is set.
 */
package com.ixrefen.weather365.wallpaper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.databinding.BottomSheetSetBlurBinding;
import com.ixrefen.weather365.databinding.ContentWallpaperBinding;
import com.ixrefen.weather365.databinding.ViewItemWallpaperBinding;
import com.ixrefen.weather365.eventbus.EventChangeWallpaper;
import com.ixrefen.weather365.utils.Constant;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the backgrounds in assets/bg. A tap stores the file name under SP_KEY_WALLPAPER_V2 and
 * opens the blur sheet, whose seek bar stores SP_KEY_BLUR_BG_V2 (0 = no blur, the cover shows
 * instead). Both changes post EventChangeWallpaper so the main screen redraws its background.
 */
public class WallpaperActivity extends AppCompatActivity {
    private ContentWallpaperBinding binding;
    /**
     * Filled once in onCreate and not changed afterwards, so the grid's item count stays fixed.
     */
    private final ArrayList<String> mWallpapers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A failed asset listing is swallowed, and a null result is skipped, so either case leaves
        // the list empty and shows an empty grid instead of crashing.
        try {
            String[] names = getAssets().list("bg");
            if (names != null) {
                // Names keep the order the asset listing returns; nothing sorts them.
                Collections.addAll(mWallpapers, names);
            }
        } catch (IOException ignored) {
        }

        // The layout holds only the ad slot at the bottom, so the grid fills the space above it.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new WallpaperAdapter());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Pins the grid's bottom to the ad view's top, so the grid ends where the ad begins.
        params.addRule(RelativeLayout.ABOVE, R.id.ad_view);
        // Index 0 makes the grid the root's first child, so it is drawn beneath the views inflated
        // from the layout.
        binding.getRoot().addView(list, 0, params);

        if (!Prefs.read().content(Constant.SP_KEY_VIP_VERSION, false)) {
            // The ad is requested only when the VIP flag is off.
            new NativeManager(this).refreshAdSmall(binding.adView, isDestroyed(), isFinishing(), isChangingConfigurations(), null);
        } else {
            binding.adView.setVisibility(View.GONE);
        }
    }

    private void onPickWallpaper(String name) {
        Prefs.write().content(Constant.SP_KEY_WALLPAPER_V2, name).apply();
        // The write comes first, so a handler that reads SP_KEY_WALLPAPER_V2 instead of the event
        // gets the same name.
        EventBus.getDefault().postSticky(new EventChangeWallpaper(name));
        showBlurSheet();
    }

    private void showBlurSheet() {
        // Each pick builds a new dialog and binding; earlier sheets are not reused.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomSheetSetBlurBinding sheet = BottomSheetSetBlurBinding.inflate(getLayoutInflater());
        // Set before the listener, so showing the stored value writes nothing.
        sheet.seekbar.setProgress(Prefs.read().content(Constant.SP_KEY_BLUR_BG_V2, Constant.BG_BLUR_RADIUS_DEFAULT));
        sheet.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every step of a drag and ignores fromUser, so each step's value is
                // written and posted, not only the final one.
                Prefs.write().content(Constant.SP_KEY_BLUR_BG_V2, progress).apply();
                // The event carries the stored wallpaper name, or BG_DEFAULT if none is stored, so
                // the receiver redraws the current background with the new blur.
                EventBus.getDefault().postSticky(new EventChangeWallpaper(Prefs.read().content(Constant.SP_KEY_WALLPAPER_V2, Constant.BG_DEFAULT)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        dialog.setContentView(sheet.getRoot());
        dialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ViewItemWallpaperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String name = mWallpapers.get(position);
            // Loads the file straight from the asset folder by URI, so the name must match a file
            // under assets/bg exactly.
            Glide.with(WallpaperActivity.this).load(String.format("file:///android_asset/bg/%s", name)).centerCrop().into(holder.binding.iv);
            // The position is read when the tap happens, not captured at bind time, so a holder
            // that is later rebound to another row picks that row's name.
            holder.itemView.setOnClickListener(v -> onPickWallpaper(mWallpapers.get(holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return mWallpapers.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ViewItemWallpaperBinding binding;

            ViewHolder(ViewItemWallpaperBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
