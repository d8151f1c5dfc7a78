/*
 * Robolectric test of the upgrade flow started from SettingActivity. It opens VipActivity through
 * the viewVip row and presses upgrade twice, first with BillingService.paid false and then true.
 * After each press it restarts Settings and reads the version label, the viewVip visibility and
 * the SP_KEY_VIP_VERSION preference. The static paid flag and the default EventBus's sticky events
 * outlive a single test, so setUp and tearDown clear them, and setUp also empties the default
 * shared preferences file.
 */
package com.ixrefen.weather365.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixrefen.weather365.R;
import com.ixrefen.weather365.setting.SettingActivity;

import io.easyprefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Before
    public void setUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Clearing the package + "_preferences" file means no value written by an earlier test is
        // read when Settings first starts.
        ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // paid is static, so without this reset a paid state would carry into later tests.
        BillingService.paid = false;
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Settings → VIP → upgrade: unpaid keeps the app free; a paid answer turns Settings VIP. */
    @Test
    public void upgradeFromSettings() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView tvVersion = settings.get().findViewById(R.id.tvVersion);
        assertEquals("v22.06.28-build_01-FREE", tvVersion.getText().toString());

        VipActivity vip = openVip(settings);
        vip.findViewById(R.id.btnUpgrade).performClick();
        // Any work the click queued on the main thread runs here, before the status text and
        // isFinishing are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The purchase was not paid: the app stays free.",
                ((TextView) vip.findViewById(R.id.tvVipStatus)).getText().toString());
        assertFalse(vip.isFinishing());
        // restart() then resume() brings the same SettingActivity back, so tvVersion, found before
        // VipActivity opened, still belongs to the activity being checked.
        settings.restart().resume();
        assertEquals("v22.06.28-build_01-FREE", tvVersion.getText().toString());
        assertFalse(Prefs.read().content("SP_KEY_VIP_VERSION", false));

        BillingService.paid = true;
        vip = openVip(settings);
        vip.findViewById(R.id.btnUpgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isFinishing());
        settings.restart().resume();
        assertEquals("v22.06.28-build_01-VIP", tvVersion.getText().toString());
        assertEquals(View.GONE, settings.get().findViewById(R.id.viewVip).getVisibility());
        assertTrue(Prefs.read().content("SP_KEY_VIP_VERSION", false));
    }

    private VipActivity openVip(ActivityController<SettingActivity> settings) {
        settings.get().findViewById(R.id.viewVip).performClick();
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        // Settings is paused and stopped as it would be behind VipActivity, which leaves it in the
        // state that restart() later starts from.
        settings.pause().stop();
        return Robolectric.buildActivity(VipActivity.class, next).setup().get();
    }
}
