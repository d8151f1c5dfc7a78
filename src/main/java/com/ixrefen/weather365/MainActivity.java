package com.ixrefen.weather365;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Location;
import com.ixrefen.weather365.arcgis.ArggisActivity;
import com.ixrefen.weather365.databinding.ContentMainBinding;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.dialog.BackgroundLocationPermissionDialog;
import com.ixrefen.weather365.dialog.ExitAppDialog;
import com.ixrefen.weather365.dialog.RatingDialog;
import com.ixrefen.weather365.eventbus.EventChangeWallpaper;
import com.ixrefen.weather365.job.MyDailyJob;
import com.ixrefen.weather365.job.MyTommorowDailyJob;
import com.ixrefen.weather365.job.SyncJob;
import com.ixrefen.weather365.main.MainFragment;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.tienich.XoSoActivity;
import com.ixrefen.weather365.utils.LocationRepository;
import com.ixrefen.weather365.utils.Utils;
import com.ixrefen.weather365.utils.WorkerUtils;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: a pager with one weather page per saved place, the device location first when it
 * is permitted and a fix is had. With no place at all it opens the place search.
 */
public class MainActivity extends AppCompatActivity {
    private static final int REQUEST_LOCATION = 111;
    private static final int REQUEST_BACKGROUND_LOCATION = 112;

    private ContentMainBinding binding;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBackground();
        binding.ivMenu.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        binding.ivstar.setOnClickListener(v -> showRatingDialog());
        binding.ivAppAd.setOnClickListener(v -> startActivity(new Intent(this, XoSoActivity.class)));
        // Each schedule keeps one request per tag, so every launch can call them.
        SyncJob.schedule();
        if (Prefs.read().content("SP_KEY_IS_NOTICE_DAILY", true)) {
            MyDailyJob.schedule();
            MyTommorowDailyJob.schedule();
        }
        WorkerUtils.startWork(this);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
            askBackgroundLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
            askBackgroundLocation();
        } else {
            showPages(null);
        }
    }

    private void loadBackground() {
        Utils.blurBackground(this, Prefs.read().content("SP_KEY_WALLPAPER_V2", "bg_default_v2.webp"), binding.ivBG);
        // A blur level of 0 shows the cover view instead, as on the detail screens.
        binding.viewCover.setVisibility(Prefs.read().content("SP_KEY_BLUR_BG_V2", 10) == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Posted sticky by WallpaperActivity while this screen is stopped behind the settings, so it
     * arrives when the screen starts again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEventChangeWallpaper(EventChangeWallpaper ev) {
        loadBackground();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        new ExitAppDialog(this, new ExitAppDialog.IOnClickListenner() {
            @Override
            public void onClickYes() {
                finish();
            }

            @Override
            public void onClickNo() {
            }
        }).show();
    }

    private void showRatingDialog() {
        new RatingDialog(this, new RatingDialog.IOnClickListenner() {
            @Override
            public void onClickRateNow() {
                Utils.goToStore(MainActivity.this, getPackageName());
            }

            @Override
            public void onClickLate() {
            }
        }).show();
    }

    /** Location is granted; background location (asked for on its own since Android 10) may not be. */
    private void askBackgroundLocation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        new BackgroundLocationPermissionDialog(this, new BackgroundLocationPermissionDialog.IOnClickListenner() {
            @Override
            public void onClickAllow() {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_BACKGROUND_LOCATION);
            }

            @Override
            public void onClickIgnore() {
            }
        }).show();
    }

    private void fetchLocation() {
        disposable.add(new LocationRepository(this).locationObservable()
                .subscribe(this::showPages, e -> showPages(null)));
    }

    /**
     * The device-location page (fix not null) stands for the stored device-location row, which is
     * then not shown again.
     */
    private void showPages(android.location.Location fix) {
        List<Fragment> pages = new ArrayList<>();
        if (fix != null) {
            pages.add(MainFragment.newInstance(new Location(null, fix.getLatitude(), fix.getLongitude()), true));
        }
        for (Current current : DBHelpers.getAppDatabase(this).dao().getAllCurrent()) {
            if (fix == null || !current.isCurrentLocation) {
                pages.add(MainFragment.newInstance(new Location(current.city_name, current.lat, current.lon), current.isCurrentLocation));
            }
        }
        if (pages.isEmpty()) {
            startActivity(new Intent(this, ArggisActivity.class));
            return;
        }
        binding.pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
