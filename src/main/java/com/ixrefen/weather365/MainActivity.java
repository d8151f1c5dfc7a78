/*
 * Builds a pager of weather pages from the saved Current rows plus, once fine location is granted
 * and LocationRepository emits a fix, a page for the device position. onCreate wires the toolbar
 * buttons, schedules the background jobs, then either fetches the location or asks for the
 * permission. Both paths end in showPages, which refills places and rebuilds the pager, or opens
 * the place search when there is nothing to show. Search results and the reorder and delete events
 * then edit places, and each edit is followed by setPager. EventBus registration spans onStart to
 * onStop, and the location subscription lives in disposable until onDestroy.
 */
package com.ixrefen.weather365;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Location;
import com.ixrefen.weather365.arcgis.ArggisActivity;
import com.ixrefen.weather365.arcgis.Candidate;
import com.ixrefen.weather365.databinding.ContentMainBinding;
import com.ixrefen.weather365.databinding.FragmentMyLocationListBinding;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.dialog.BackgroundLocationPermissionDialog;
import com.ixrefen.weather365.dialog.ExitAppDialog;
import com.ixrefen.weather365.dialog.RatingDialog;
import com.ixrefen.weather365.eventbus.EventChangeWallpaper;
import com.ixrefen.weather365.eventbus.EventDeleteLocation;
import com.ixrefen.weather365.eventbus.EventSwapViewPager;
import com.ixrefen.weather365.job.MyDailyJob;
import com.ixrefen.weather365.job.MyTommorowDailyJob;
import com.ixrefen.weather365.job.SyncJob;
import com.ixrefen.weather365.main.MainFragment;
import com.ixrefen.weather365.mylocation.ItemTouchListener;
import com.ixrefen.weather365.mylocation.MyLocationRecyclerViewAdapter;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.tienich.XoSoActivity;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.LocationRepository;
import com.ixrefen.weather365.utils.Utils;
import com.ixrefen.weather365.utils.WorkerUtils;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a pager with one weather page per saved place, and the device location's page when
 * it is permitted and a fix is had. With no place at all it opens the place search.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Only REQUEST_LOCATION is acted on in onRequestPermissionsResult, and REQUEST_SEARCH in
     * onActivityResult. A REQUEST_BACKGROUND_LOCATION result passes through the early return and
     * changes nothing here.
     */
    private static final int REQUEST_LOCATION = 111;
    private static final int REQUEST_BACKGROUND_LOCATION = 112;
    private static final int REQUEST_SEARCH = 113;

    private ContentMainBinding binding;
    /**
     * Holds the location subscription so onDestroy can dispose it, after which no further fix
     * reaches showPages.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /** The pages' places, in the pager's order; the device page is a Current made from the fix. */
    private final List<Current> places = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadBackground and the click listeners, which all read its
        // views.
        binding = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBackground();
        binding.ivMenu.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        binding.ivstar.setOnClickListener(v -> showRatingDialog());
        binding.ivAppAd.setOnClickListener(v -> startActivity(new Intent(this, XoSoActivity.class)));
        binding.ivSearch.setOnClickListener(v -> startActivityForResult(new Intent(this, ArggisActivity.class), REQUEST_SEARCH));
        binding.ivMyLocation.setOnClickListener(v -> showMyLocations());
        // Each schedule keeps one request per tag, so every launch can call them.
        SyncJob.schedule();
        // The daily notice preference defaults to true, so both daily jobs are scheduled unless
        // the user has switched notices off.
        if (Prefs.read().content(Constant.SP_KEY_IS_NOTICE_DAILY, true)) {
            MyDailyJob.schedule();
            MyTommorowDailyJob.schedule();
        }
        WorkerUtils.startWork(this);

        // The permission dialog's answer arrives in onRequestPermissionsResult, which then follows
        // the same fetch-then-ask path as the granted branch.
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
        // Only the first result, fine location, is checked. An empty array (a cancelled request)
        // counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
            askBackgroundLocation();
        } else {
            // A null fix means only saved places are shown, or the search is opened if there are
            // none.
            showPages(null);
        }
    }

    private void loadBackground() {
        Utils.showWallpaper(this, binding.ivBG, binding.viewCover);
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
        // Registering delivers the sticky wallpaper event at once. The non-sticky swap and delete
        // events only arrive between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back always goes through this dialog: Yes finishes the activity, and No leaves it open.
        // super.onBackPressed is never called.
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
        // There is nothing to ask below API 29 or when the permission is already held.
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
        // Each fix emitted calls showPages and rebuilds every page. An error shows the saved
        // places without a device page.
        disposable.add(new LocationRepository(this).locationObservable()
                .subscribe(this::showPages, e -> showPages(null)));
    }

    /**
     * The device-location page (fix not null) takes the place of the stored device-location row, or
     * comes first when there is none yet.
     */
    private void showPages(android.location.Location fix) {
        // places is rebuilt from the database each time, so it only holds what has been saved.
        places.clear();
        places.addAll(DBHelpers.getAppDatabase(this).dao().getAllCurrent());
        if (fix != null) {
            Current device = new Current();
            device.lat = fix.getLatitude();
            device.lon = fix.getLongitude();
            device.isCurrentLocation = true;
            // stored ends at the first row flagged isCurrentLocation, or at size when there is
            // none. For rows [A, old device, B], stored is 1 and that row is replaced. For [A, B],
            // stored is 2, so the device page is inserted at index 0.
            int stored = 0;
            while (stored < places.size() && !places.get(stored).isCurrentLocation) stored++;
            if (stored < places.size()) places.set(stored, device);
            else places.add(0, device);
        }
        // This is empty only with no saved rows and no fix. The search result comes back through
        // onActivityResult, and a cancelled search leaves the pager without an adapter.
        if (places.isEmpty()) {
            startActivityForResult(new Intent(this, ArggisActivity.class), REQUEST_SEARCH);
            return;
        }
        setPager(0);
    }

    /** A new adapter, so that no page keeps another place's saved state. */
    private void setPager(int current) {
        // getItem reads places live, so places must never change under an existing adapter. Every
        // edit in this class is followed by a new setPager call. With this behaviour, only the
        // visible page is resumed.
        binding.pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Current place = places.get(position);
                // The device page has no city_name, so its Location is built with a null name.
                return MainFragment.newInstance(new Location(place.city_name, place.lat, place.lon), place.isCurrentLocation);
            }

            @Override
            public int getCount() {
                return places.size();
            }
        });
        binding.pager.setCurrentItem(current);
    }

    /** The searched place (ArggisActivity's Candidate) is saved and becomes the current page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled search, leaves the pages unchanged.
        if (requestCode != REQUEST_SEARCH || resultCode != RESULT_OK) return;
        Candidate candidate = (Candidate) data.getSerializableExtra("data");
        Current place = new Current();
        place.city_name = candidate.address;
        place.lat = candidate.location.y;
        place.lon = candidate.location.x;
        // The place is saved before it is added, so a later showPages rebuild still includes it.
        // It is appended last, and size - 1 makes it the page shown.
        DBHelpers.getAppDatabase(this).dao().insertCurrent(place);
        places.add(place);
        setPager(places.size() - 1);
    }

    /** The saved places in a dialog: a tap shows the place's page, a drag reorders, ivMore deletes. */
    private void showMyLocations() {
        // The dialog lists rows read fresh from the database, not places. A tap closes the dialog
        // and moves the pager to the tapped position.
        FragmentMyLocationListBinding list = FragmentMyLocationListBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(list.getRoot()).create();
        MyLocationRecyclerViewAdapter adapter = new MyLocationRecyclerViewAdapter(this,
                DBHelpers.getAppDatabase(this).dao().getAllCurrent(), position -> {
            dialog.dismiss();
            binding.pager.setCurrentItem(position);
        });
        list.list.setLayoutManager(new LinearLayoutManager(this));
        list.list.setAdapter(adapter);
        // ItemTouchListener receives the adapter for both of its parameters and attaches drag
        // handling to the list.
        new ItemTouchHelper(new ItemTouchListener(adapter, adapter)).attachToRecyclerView(list.list);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSwapViewPager event) {
        // The index after the removal is the insertion point. For [A, B, C] with current 0 and new
        // 2, removing A gives [B, C], and adding at 2 gives [B, C, A].
        places.add(event.newPosition, places.remove(event.currentPosition));
        setPager(event.newPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDeleteLocation event) {
        places.remove(event.position);
        // This keeps the page index unless it now points past the end. With three places, viewing
        // index 2 and deleting index 0 leaves size 2, so min(2, 1) shows index 1.
        setPager(Math.min(binding.pager.getCurrentItem(), places.size() - 1));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a late fix from rebuilding pages on a destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The ViewPump wrapper is applied here, like in the other activities, so its interceptors
        // apply to every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
