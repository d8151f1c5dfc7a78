/*
 * Opens IconCollectionActivity with cleared default preferences and checks how an icon set is
 * picked. The row at index 4 is checked at first. A tap on the first row stores 0 under
 * SP_KEY_ICON_COLLECTION, moves the check, and changes what Utils.getIcon returns for code 800 by
 * day. tearDown removes every sticky EventBus event after the test, so none is left for later
 * tests.
 */
package com.ixrefen.weather365.icon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ixrefen.weather365.R;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconCollectionActivityTest {

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The check starts on the default set; a tap on the first set stores 0 and the icons follow. */
    @Test
    public void pickIconSet() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The preferences are cleared with commit before the activity starts, so the screen opens
        // on the default set.
        ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        IconCollectionActivity activity = Robolectric.setupActivity(IconCollectionActivity.class);
        // Idling the main looper lets the RecyclerView bind and lay out its rows before their
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list is taken as the child at index 1 of the ad view's parent, so it depends on that
        // layout order.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.ad_view).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.check).getVisibility());
        // Before the tap, code 800 with "d" gives avd_800d_v5.
        assertEquals(R.drawable.avd_800d_v5, Utils.getIcon(800, "d"));

        list.getChildAt(0).performClick();
        // Idling again runs the work the click posted before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The read default is 4, so reading 0 proves the tap wrote the value.
        assertEquals(0, Prefs.read().content("SP_KEY_ICON_COLLECTION", 4));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(4).findViewById(R.id.check).getVisibility());
        // After the tap the same code gives avd_800_d, so getIcon follows the stored set.
        assertEquals(R.drawable.avd_800_d, Utils.getIcon(800, "d"));
    }
}
