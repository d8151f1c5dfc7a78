/*
 * Lets the user pick the display unit for temperature, wind speed, visibility and rain, each as a
 * ToggleSwitch position. onCreate restores each stored position, with 0 as the default when none
 * is saved. Each change writes the new position to its pref key and posts a sticky
 * EventUpdateSetting. Because the event is sticky, screens that register with EventBus later still
 * receive it.
 */
package com.ixrefen.weather365.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.ButterKnife;

import com.ixrefen.weather365.R;
import com.ixrefen.weather365.eventbus.EventUpdateSetting;
import com.ixrefen.weather365.utils.Constant;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

public class UnitSettingActivity extends AppCompatActivity {

    /**
     * Package-private because the view binder writes and clears them directly.
     */
    ToggleSwitch toggleSwitchTemp;
    ToggleSwitch toggleSwitchVis;
    ToggleSwitch toggleSwitchWindSpd;
    ToggleSwitch toggleSwitchRain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Positions are restored before the listeners are attached, so restoring them writes no
        // prefs and posts no events.
        toggleSwitchTemp.setCheckedTogglePosition(Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0));
        toggleSwitchWindSpd.setCheckedTogglePosition(Prefs.read().content(Constant.SP_KEY_UNIT_WIND_SPD, 0));
        toggleSwitchVis.setCheckedTogglePosition(Prefs.read().content(Constant.SP_KEY_UNIT_VIS, 0));
        toggleSwitchRain.setCheckedTogglePosition(Prefs.read().content(Constant.SP_KEY_UNIT_RAIN, 0));

        toggleSwitchTemp.setOnToggleSwitchChangeListener((pos, isChecked) -> {
            // The selected index is stored, not a unit name. For example, choosing the second
            // option of the temperature toggle stores 1.
            Prefs.write().content(Constant.SP_KEY_UNIT_TEMP_2, pos).apply();
            // postSticky keeps only the latest EventUpdateSetting, so a subscriber that registers
            // after several changes receives one event.
            EventBus.getDefault().postSticky(new EventUpdateSetting());
        });
        toggleSwitchWindSpd.setOnToggleSwitchChangeListener((pos, isChecked) -> {
            Prefs.write().content(Constant.SP_KEY_UNIT_WIND_SPD, pos).apply();
            EventBus.getDefault().postSticky(new EventUpdateSetting());
        });
        toggleSwitchVis.setOnToggleSwitchChangeListener((pos, isChecked) -> {
            Prefs.write().content(Constant.SP_KEY_UNIT_VIS, pos).apply();
            EventBus.getDefault().postSticky(new EventUpdateSetting());
        });
        toggleSwitchRain.setOnToggleSwitchChangeListener((pos, isChecked) -> {
            Prefs.write().content(Constant.SP_KEY_UNIT_RAIN, pos).apply();
            EventBus.getDefault().postSticky(new EventUpdateSetting());
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up navigation goes through onBackPressed instead of finish, unlike SettingActivity.
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
