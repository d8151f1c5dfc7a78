/*
 * Drives MainActivity through the settings screens and back. A temperature-unit toggle in
 * UnitSettingActivity is written to preferences, and the resumed page redraws in that unit; the
 * back key shows ExitAppDialog, whose buttons either keep or finish the activity. freshApp resets
 * preferences and the database before each test. EventBus sticky events are removed before and
 * after each test, so events posted in one test cannot reach an activity in the next.
 */
package com.ixrefen.weather365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.db.DAO;
import com.ixrefen.weather365.dialog.ExitAppDialog;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.setting.UnitSettingActivity;
import com.ixrefen.weather365.utils.Utils;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;
import io.easyprefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen with the settings it opens: units applied to the open page, and back. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingsTest {
    private DAO dao;

    @Before
    public void setUp() {
        dao = StandIn.freshApp();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static String temp(ActivityController<MainActivity> app) {
        TextView view = app.get().findViewById(R.id.tvCurrentTemp);
        // A view not yet inflated reads as empty, so idleUntil keeps waiting.
        return view == null ? "" : view.getText().toString();
    }

    /** Menu → Settings → Units → °F: stored, and the page shows °F on coming back. */
    @Test
    public void unitToggleRedrawsTheOpenPage() {
        // freshApp already started the server; StandIn starts it only once per run, so this call
        // changes nothing.
        StandIn.startServer();
        Current place = new Current();
        place.lat = 21.03;
        place.lon = 105.85;
        place.city_name = "Hanoi";
        dao.insertCurrent(place);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.idleUntil(() -> temp(app).length() > 0);
        // The expected text is built from the stored temperature, so it holds whatever value the
        // server sent.
        double celsius = dao.getCurrentByLatlon(21.03, 105.85).temp;
        assertEquals(Utils.convertTempUnit(0, celsius) + "°", temp(app));

        app.get().findViewById(R.id.ivMenu).performClick();
        Intent next = shadowOf(app.get()).getNextStartedActivity();
        // Main is paused and stopped as settings take over, so restart().resume() below follows
        // the real return path.
        app.pause().stop();
        // Robolectric only records started intents; the settings activity is built from the
        // recorded one.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        ((android.view.View) settings.findViewById(R.id.tvUnitVal).getParent()).performClick();
        next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnitSettingActivity.class.getName(), next.getComponent().getClassName());
        UnitSettingActivity units = Robolectric.buildActivity(UnitSettingActivity.class, next).setup().get();
        ToggleSwitch toggleTemp = units.findViewById(R.id.toggle_temp);
        // Child 1 is the toggle's second option; after the click the stored key reads 1.
        toggleTemp.getChildAt(1).performClick();
        assertEquals(1, Prefs.read().content("SP_KEY_UNIT_TEMP_2", 0));

        app.restart().resume();
        String fahrenheit = Utils.convertTempUnit(1, celsius) + "°";
        // The redraw comes through work posted after resume, so the test waits for the new text
        // instead of reading it at once.
        StandIn.idleUntil(() -> temp(app).equals(fahrenheit));
    }

    /** Back asks first: no stays, yes leaves. */
    @Test
    public void backShowsTheExitDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        // getLatestDialog returns the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitAppDialog);
        dialog.findViewById(R.id.btn_cancle).performClick();
        // Cancel dismisses the dialog and leaves the activity running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second back press shows a new dialog, which is fetched again before clicking OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
