/*
 * Shows the settings screen, with a version label, an optional upgrade view and a prompt for
 * background-location permission. Two switches persist their state in prefs. The notification
 * switch shows or clears the custom notification, and the daily switch schedules or cancels
 * MyDailyJob and MyTommorowDailyJob. Fields are filled by ButterKnife.bind in onCreate, and
 * nothing may touch them before that call. Between onStart and onStop the activity listens on
 * EventBus for a sticky EventPurchase that switches the screen to VIP. The static showNotification
 * needs only a Context and rebuilds the notification from stored rows.
 */
package com.ixrefen.weather365.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ixrefen.weather365.R;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.eventbus.EventPurchase;
import com.ixrefen.weather365.icon.IconCollectionActivity;
import com.ixrefen.weather365.job.MyDailyJob;
import com.ixrefen.weather365.job.MyTommorowDailyJob;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.NotificationController;
import com.ixrefen.weather365.utils.Utils;
import com.ixrefen.weather365.vip.VipActivity;
import com.ixrefen.weather365.wallpaper.WallpaperActivity;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends AppCompatActivity {
    /**
     * Package-private because the view binder in this package assigns and clears these fields
     * directly.
     */
    TextView tvVersion;
    SwitchCompat scNoti;
    TextView tvUnitVal;
    View viewVip;
    FrameLayout adView;
    SwitchCompat scAlarm;
    LinearLayout view_permission;


    void onClickAllowPermission() {
        Utils.logEvent(SettingActivity.this, "click_background_location_permission");

        // Request code 112 is the value onRequestPermissionsResult checks before refreshing the
        // banner.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 112);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if( requestCode == 112) {
            // Runs whether the permission was granted or denied, and re-checks the actual state to
            // decide on the banner.
            loadViewPermission();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must come after setContentView, because the required views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The flag defaults to false, so the screen shows FREE until onGetEventPurchase has
        // written it.
        if( Prefs.read().content("SP_KEY_VIP_VERSION", false) ) {
            tvVersion.setText( String.format("v%s", "22.06.28-build_01".concat("-VIP")));
            viewVip.setVisibility(View.GONE);
        } else {

            tvVersion.setText( String.format("v%s", "22.06.28-build_01".concat("-FREE")));
            viewVip.setVisibility(View.VISIBLE);
        }

        loadViewPermission();



        // Both defaults are true, matching the default that showNotification and MyWorker3 use.
        // The checked state is set before the listeners are attached, so restoring it writes
        // nothing and schedules nothing.
        scNoti.setChecked(Prefs.read().content(Constant.SP_KEY_IS_SHOW_NOTIFICATION, true));
        scAlarm.setChecked(Prefs.read().content(Constant.SP_KEY_IS_NOTICE_DAILY, true));

        scNoti.setOnCheckedChangeListener((buttonView, isChecked) -> {
           // The preference is written first, because showNotification reads it again and returns
           // early when it is false.
           Prefs.write().content(Constant.SP_KEY_IS_SHOW_NOTIFICATION, isChecked).apply();
            if(isChecked)
                showNotification(SettingActivity.this);
            else {

                    NotificationController.getInstance(SettingActivity.this).clearNotification();
            }
        });

        scAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Prefs.write().content(Constant.SP_KEY_IS_NOTICE_DAILY, isChecked).apply();

            if(isChecked ) {
                MyDailyJob.schedule();
                MyTommorowDailyJob.schedule();
            } else {
                MyDailyJob.cancelJob();
                MyTommorowDailyJob.cancelJob();
            }
        });
    }

    private void loadViewPermission() {
        // The banner stays visible while background location is not granted, and it hides once a
        // later check finds the permission granted.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            view_permission.setVisibility(View.VISIBLE);
        } else {
            view_permission.setVisibility(View.GONE);
        }
    }

    public static void showNotification(Context context) {
        // Any exception, such as a failed database read, is caught and ignored, so the
        // notification is simply not shown.
        try {
            if( !Prefs.read().content(Constant.SP_KEY_IS_SHOW_NOTIFICATION, true) ) {
                return;
            }
            Current current = getFirstCurrentItemInDB(context);
            if( current != null ) {
                // Daily data is looked up by the current row's lat/lon. MyWorker3 stamps the same
                // coordinates on both rows.
                DailyReponse dailyReponse = DBHelpers.getAppDatabase(context).dao().getDaily(current.lat, current.lon);
                if( dailyReponse != null ) {
                    if (dailyReponse.data.size() > 0) {

                        NotificationController.getInstance(context).showCustomNotification(current, dailyReponse.data);
                    }
                }
            }
        }
        catch (Exception ex) {

        }
    }

    public static com.ixrefen.weather365.api.model.Current getFirstCurrentItemInDB(Context context) {
        // Returns null when the list is null or empty, and otherwise the first row in the order
        // the DAO returns.
        List<com.ixrefen.weather365.api.model.Current> dbDAOCurrents = DBHelpers.getAppDatabase(context).dao().getAllCurrent();
        com.ixrefen.weather365.api.model.Current item = null;

        if( dbDAOCurrents != null && dbDAOCurrents.size() > 0 ) {
            item = dbDAOCurrents.get(0);
        }

        return item;
    }

    public void onClickUnit(View v) {
        startActivity(new Intent(this, UnitSettingActivity.class));
    }

    public void onClickUpgrade(View v) {
        Utils.logEvent(SettingActivity.this, "click_vip");

        startActivity(new Intent(this, VipActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so every menu selection counts as handled.
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump interceptors act on views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void onClickRating(View v) {
        Utils.goToStore(this, getPackageName());
    }

    public void onClickFanpage(View v) {

        Utils.gotoFanpage(this);
    }

    public void onClickIconCollection(View v) {
        Utils.logEvent(SettingActivity.this, "click_icon_collection");

        gotoIconAct();
    }

    void gotoIconAct() {
        startActivity(new Intent(this, IconCollectionActivity.class));
    }

    public void onClickSendMail(View v) {
        Utils.sendMail(this);
    }

    public void onClickShare(View v) {
        Utils.share(this);
    }

    public void onClickWallpaper(View v) {
        Utils.logEvent(SettingActivity.this, "click_wallpapers");

        startActivity(new Intent(this, WallpaperActivity.class));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart means a sticky EventPurchase posted while this screen was hidden
        // is delivered as soon as it becomes visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes views. It also writes the VIP flag, so a later
     * onCreate shows VIP without the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEventPurchase(EventPurchase ev) {
        if(ev != null) {
            Prefs.write().content("SP_KEY_VIP_VERSION", true).apply();

            tvVersion.setText( String.format("v%s", "22.06.28-build_01".concat("-VIP")));
            viewVip.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
    }
}
